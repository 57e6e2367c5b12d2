/*
 * Builds a row of the top image with the given level as text 10 units to its right, then sizes the
 * table to that content. The level is passed in, not read.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.assets.Assets;
import com.game.game.JewelsStarGame;

/** The leaderboard button with the top level beside it. */
public class MyTopLevelCombo extends Table {
	public MyTopLevelCombo(int topLevel) {
		Assets assets = JewelsStarGame.getGameInstance().assets;
		add(new Image(assets.Trpaihang));
		add(new Label(String.valueOf(topLevel), assets.labelStyle)).padLeft(10);
		setSize(getPrefWidth(), getPrefHeight());
	}
}
