/*
 * At construction, builds a scrolling column with one item for each level from 1 to the stored top
 * level. A click on an item opens a new LevelScreen for it, so a level stored later appears only
 * in a newly built list.
 */
package com.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.data.MyLevelPre;
import com.game.game.JewelsStarGame;
import com.game.ui.MyListItem;

/** The scrolling list of the unlocked levels; a tap on one starts it. */
public class ListSeletorScreen extends BaseScreen {
	private JewelsStarGame game;

	public ListSeletorScreen(JewelsStarGame game) {
		this.game = game;
		Table list = new Table();
		int topLevel = MyLevelPre.getIntanse().getTopLevel();
		for (int level = 1; level <= topLevel; level++) {
			// Styles cycle through the backgrounds: with 3 of them, levels 1, 2, 3 and 4 get
			// styles 0, 1, 2 and 0.
			final MyListItem item = new MyListItem(level, (level - 1) % game.assets.Trbg.length);
			item.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					ListSeletorScreen.this.game.setScreen(new LevelScreen(ListSeletorScreen.this.game, item));
				}
			});
			// Each item takes its own row, padded by 10 units on every side.
			list.add(item).pad(10).row();
		}
		ScrollPane scroll = new ScrollPane(list);
		scroll.setSize(mScreenW, mScreenH);
		stage.addActor(scroll);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		stage.act();
		stage.draw();
	}

	@Override
	public boolean isLoad() {
		return false;
	}

	@Override
	public void unload() {
	}

	@Override
	public BaseScreen getInstance() {
		return this;
	}
}
