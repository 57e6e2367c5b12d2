/*
 * Each screen owns a stage on a stretched 480x800 viewport. The base render only clears to black,
 * so subclasses draw after calling it. A subclass that adds itself as a listener to a
 * MyCheckBoxImg gets the sound switch set from that box. The back key ends in back, which a level
 * overrides to pause.
 */
package com.game.screen;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.game.audioManager.AudioMng;
import com.game.game.JewelsStarGame;
import com.game.ui.MyCheckBoxImg;

/**
 * A screen with its own stage on the 480x800 virtual screen. It takes the keys after the stage, and
 * the change events of a sound toggle that it listens to.
 */
public abstract class BaseScreen extends InputAdapter implements Screen, EventListener {
	public static final int mScreenW = 480;
	public static final int mScreenH = 800;
	protected Stage stage = new Stage(new StretchViewport(mScreenW, mScreenH));
	protected TweenManager tweenManager = new TweenManager();

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		// The stage sees input first; a key it leaves unhandled reaches keyUp here. Because this
		// is set in show, the screen shown last owns input.
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, this));
		// Without catching it, Android would handle BACK itself instead of passing it to keyUp.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public boolean handle(Event event) {
		// Only change events whose listener actor is a sound box count. The box's checked state
		// after the click becomes the sound switch, so checked means sound on.
		if (event instanceof ChangeEvent && event.getListenerActor() instanceof MyCheckBoxImg) {
			AudioMng.getInstance().setbMusic(((MyCheckBoxImg) event.getListenerActor()).isChecked());
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode == Keys.BACK) {
			return back();
		}
		return false;
	}

	/** Clicks, as the screens' buttons do, and goes back. */
	public boolean back() {
		AudioMng.getInstance().playAudio("sfx_click.ogg", false);
		JewelsStarGame.getGameInstance().onBackPressed();
		return true;
	}

	/** Puts a level back as it was chosen; only a level screen has one. */
	public void gameRetry() {
	}

	public int getPauseNum() {
		return 0;
	}

	public abstract boolean isLoad();

	public abstract void unload();

	public abstract BaseScreen getInstance();
}
