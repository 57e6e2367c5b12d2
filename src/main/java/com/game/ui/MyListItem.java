/*
 * Built from the assets of the game instance, which must already exist. It keeps the level and
 * style for the LevelScreen that a click opens.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.assets.Assets;
import com.game.game.JewelsStarGame;

/** One level of the list: its number on its style's background. */
public class MyListItem extends Table {
	public int level;
	/** Indexes Assets.Trbg. */
	public int style;

	public MyListItem(int level, int style) {
		this.level = level;
		this.style = style;
		Assets assets = JewelsStarGame.getGameInstance().assets;
		TextureRegionDrawable background = new TextureRegionDrawable(assets.Trbg[style]);
		// The background's minimum size is the table's least size, so every item is at least
		// 400x100 whatever the background image measures.
		background.setMinSize(400, 100);
		setBackground(background);
		add(new Label("Level " + level, assets.labelStyle));
		setSize(getPrefWidth(), getPrefHeight());
		// A Table is otherwise childrenOnly, so without this a tap would need to land on the
		// label.
		setTouchable(Touchable.enabled);
	}
}
