/*
 * The constructor publishes the game as the static instance that other classes read, and create
 * builds the assets before the first screen, which needs them. Each setScreen records the outgoing
 * screen, so onBackPressed steps back once, and a second back call swaps the same two screens
 * again.
 */
package com.game.game;

import android.app.Activity;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.game.assets.Assets;
import com.game.screen.ListSeletorScreen;
import com.game.screen.LoadingScreen;

/**
 * The game: it loads the art, starts on the loading screen and remembers the screen before the
 * current one for the back path.
 */
public class JewelsStarGame extends Game {
	private static JewelsStarGame gameInstance;
	public Activity activity;
	public Assets assets;
	public LoadingScreen mLoadingScreen;
	public ListSeletorScreen mListSeletorScreen;
	private Screen lastScreen;

	public JewelsStarGame(Activity activity) {
		this.activity = activity;
		gameInstance = this;
	}

	public static JewelsStarGame getGameInstance() {
		return gameInstance;
	}

	@Override
	public void create() {
		assets = new Assets();
		mLoadingScreen = new LoadingScreen(this);
		setScreen(mLoadingScreen);
	}

	@Override
	public void setScreen(Screen screen) {
		// Read before super replaces the current screen; on the very first call it is null.
		lastScreen = getScreen();
		super.setScreen(screen);
	}

	public void setListSeletorScreen(ListSeletorScreen screen) {
		mListSeletorScreen = screen;
	}

	public void clearScreenListData() {
		mListSeletorScreen = null;
	}

	/** Shows the screen that was current before this one. */
	public void onBackPressed() {
		setScreen(lastScreen);
	}
}
