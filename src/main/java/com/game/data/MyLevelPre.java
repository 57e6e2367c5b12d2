/*
 * Reads the top level from the preferences named MyLevelPre, key topLevel; the tests write it
 * through Android's shared preferences of that name.
 */
package com.game.data;

import com.badlogic.gdx.Gdx;

/** The stored progress. Preferences are asked of the current app each time. */
public class MyLevelPre {
	private static final MyLevelPre intanse = new MyLevelPre();

	public static MyLevelPre getIntanse() {
		return intanse;
	}

	/** The highest unlocked level, 1 when nothing is stored. */
	public int getTopLevel() {
		return Gdx.app.getPreferences("MyLevelPre").getInteger("topLevel", 1);
	}
}
