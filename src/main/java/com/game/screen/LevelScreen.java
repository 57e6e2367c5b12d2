/*
 * The stage shows the level's style background with its number centred near the top. Back adds one
 * to the pause count and opens a PauseScreen that holds this same instance, so the level is kept
 * as it stands while paused.
 */
package com.game.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.game.JewelsStarGame;
import com.game.ui.MyImage;
import com.game.ui.MyListItem;

/**
 * One level: its style's background and its number. The board is not part of this code. The back
 * key pauses it.
 */
public class LevelScreen extends BaseScreen {
	private JewelsStarGame game;
	private MyListItem item;
	private int pauseNum;

	public LevelScreen(JewelsStarGame game, MyListItem item) {
		this.game = game;
		this.item = item;
		gameRetry();
	}

	/** Builds the level as it was when it was chosen. The pause count stays. */
	@Override
	public void gameRetry() {
		// Clearing first keeps a retry from stacking a second background and label over the old
		// ones.
		stage.clear();
		MyImage bg = new MyImage(game.assets.Trbg[item.style]);
		bg.setSize(mScreenW, mScreenH);
		stage.addActor(bg);
		Label number = new Label("Level " + item.level, game.assets.labelStyle);
		// Centres the label across the 480 width and places it at y 720, 80 units below the top (y
		// grows upward).
		number.setPosition((mScreenW - number.getWidth()) / 2, mScreenH - 80);
		stage.addActor(number);
	}

	@Override
	public boolean back() {
		pauseNum++;
		game.setScreen(new PauseScreen(game, this, item));
		return true;
	}

	@Override
	public int getPauseNum() {
		return pauseNum;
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
