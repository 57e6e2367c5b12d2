/*
 * Android entry point: onCreate stores the activity as the static instance and starts the game
 * through the libGDX Android backend with default settings. getTopLevel reads the stored progress.
 * The leaderboard calls only log a line under the class's simple name, which the tests read back.
 */
package com.game.jewelsstar;

import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.data.MyLevelPre;
import com.game.game.JewelsStarGame;

/**
 * The start: runs the game. The leaderboard service is not part of this code; its calls are stand-ins
 * that log one line each.
 */
public class JewelsStarActivity extends AndroidApplication {
	private static final String TAG = JewelsStarActivity.class.getSimpleName();
	private static JewelsStarActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		initialize(new JewelsStarGame(this), new AndroidApplicationConfiguration());
	}

	public static JewelsStarActivity getInstance() {
		return instance;
	}

	public int getTopLevel() {
		return MyLevelPre.getIntanse().getTopLevel();
	}

	public void pushAccomplishments() {
		// The logged text carries the stored top level, for example "SDK.submitScore 5" when
		// topLevel is 5.
		Log.i(TAG, "SDK.submitScore " + getTopLevel());
	}

	public void onShowLeaderboardsRequested(int board) {
		Log.i(TAG, "SDK.showLeaderboard " + board);
	}
}
