/*
 * The stage holds only the main background at its own size.
 */
package com.game.screen;

import com.game.game.JewelsStarGame;
import com.game.ui.MyImage;

/**
 * Shown while the game starts and on the way back to the menu. It runs one phase a frame: the first
 * shows it, the last builds a new main menu and shows that.
 */
public class LoadingScreen extends BaseScreen {
	private static final int PHASES = 2;
	private JewelsStarGame game;
	private int phase;

	public LoadingScreen(JewelsStarGame game) {
		this.game = game;
		stage.addActor(new MyImage(game.assets.Trmainbg));
	}

	public void setPhase(int phase) {
		this.phase = phase;
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		stage.act();
		stage.draw();
		// With PHASES 2, phase 0 draws two frames before the menu is built and phase 1 draws only
		// one. The phase is never reset here, so a reused screen needs setPhase first.
		if (++phase >= PHASES) {
			game.setScreen(new MainMenuScreen(game));
		}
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
