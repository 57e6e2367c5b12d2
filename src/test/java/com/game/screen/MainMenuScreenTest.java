/*
 * Robolectric tests of the main menu, each on a fresh Host, with static helpers that
 * PauseScreenTest imports. The helpers store the top level, get a region out of an Image, read log
 * lines by tag, and reach actors by their index in the current stage. The indexes fix the menu's
 * layout: background, play, more, then at index 3 the row of sound, top and rate.
 */
package com.game.screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.stream.Collectors;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.game.assets.Assets;
import com.game.audioManager.AudioMng;
import com.game.game.JewelsStarGame;

@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {
	static void storeTopLevel(int level) {
		// Committed before the Host starts, with the same name and key that MyLevelPre reads, so
		// the game sees the value at once.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyLevelPre", 0).edit().putInt("topLevel", level).commit();
	}

	static Assets assets() {
		return JewelsStarGame.getGameInstance().assets;
	}

	static TextureRegion region(Actor image) {
		// Throws ClassCastException unless the actor is an Image drawing a TextureRegionDrawable.
		return ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion();
	}

	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	static Array<Actor> actors(Host host) {
		return host.screen().stage.getActors();
	}

	/** The row of sound, top and rate. */
	static Array<Actor> row(Host host) {
		return ((Group) actors(host).get(3)).getChildren();
	}

	static Array<Actor> items(Host host) {
		// On the list screen, the first actor is a ScrollPane over the Table of items.
		return ((Group) ((ScrollPane) actors(host).first()).getActor()).getChildren();
	}

	@Test
	public void startShowsTheMenu() throws Exception {
		Host host = new Host();
		MainMenuScreen menu = (MainMenuScreen) host.screen();
		assertSame(assets().Trmainbg, region(actors(host).get(0)));
		assertSame(assets().Trbtnplay, region(actors(host).get(1)));
		assertSame(assets().Trbtnmore, region(actors(host).get(2)));
		assertSame(menu.btnSound, row(host).get(0));
		assertSame(assets().Trrate, region(row(host).get(2)));
		// With nothing stored, the top level is the default of 1.
		assertEquals(1, host.activity.getTopLevel());
	}

	@Test
	public void playListsTheUnlockedLevelsAndBackReturns() throws Exception {
		storeTopLevel(3);
		// Starting from true shows that play sets the normal game mode to false.
		MainMenuScreen.setNormalGameMode(true);
		Host host = new Host();
		host.tap(actors(host).get(1));
		assertFalse(MainMenuScreen.getNormalGameMode());
		assertSame(JewelsStarGame.getGameInstance().mListSeletorScreen, host.screen());
		assertEquals(3, items(host).size);
		// Back from the list returns to the screen before it, the menu.
		host.back();
		assertTrue(host.screen() instanceof MainMenuScreen);
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {
		Host host = new Host();
		host.tap(row(host).get(2));
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.game.jewelsstar", intent.getDataString());
	}

	@Test
	public void topSubmitsTheLevelAndShowsBoardZero() throws Exception {
		storeTopLevel(5);
		Host host = new Host();
		host.tap(row(host).get(1));
		// The top button submits first and then shows board 0; both the order and the count of log
		// lines are checked.
		assertEquals(List.of("SDK.submitScore 5", "SDK.showLeaderboard 0"), logs("JewelsStarActivity"));
	}

	@Test
	public void soundToggleSwitchesTheSound() throws Exception {
		Host host = new Host();
		List<String> played = host.listen();
		MainMenuScreen menu = (MainMenuScreen) host.screen();
		host.tap(menu.btnSound);
		assertFalse(AudioMng.getInstance().getbMusic());
		assertSame(assets().Trmusicoff, region(menu.btnSound.getImage()));
		AudioMng.getInstance().playAudio("sfx_click.ogg", false);
		// An empty list shows that the call made while sound was off reached no Sound.
		assertEquals(List.of(), played);
		host.tap(menu.btnSound);
		assertSame(assets().Trmusicon, region(menu.btnSound.getImage()));
		AudioMng.getInstance().playAudio("sfx_click.ogg", false);
		// Only the call after switching back on is recorded, so the two toggle taps played
		// nothing.
		assertEquals(List.of("sfx_click.ogg"), played);
	}

	@Test
	public void buttonsShrinkWhilePressedAndFadeInTurn() throws Exception {
		Host host = new Host();
		MainMenuScreen menu = (MainMenuScreen) host.screen();
		Actor play = actors(host).get(1);
		Actor rate = row(host).get(2);
		// Play goes last, since its click leaves the menu.
		for (Actor button : new Actor[] {actors(host).get(2), rate, play}) {
			host.touch(MotionEvent.ACTION_DOWN, button);
			// The scale must be exactly 0.85 while pressed and exactly 1 after release; each touch
			// helper draws one frame after its event.
			assertEquals(0.85f, button.getScaleX(), 0);
			host.touch(MotionEvent.ACTION_UP, button);
			assertEquals(1f, button.getScaleX(), 0);
		}
		// getFadaoutTime gives each actor's intro delay: 0.6 s for play and sound, 0.2 s for rate,
		// and 0 for the row itself.
		assertEquals(0.6f, menu.getFadaoutTime(play), 1e-6);
		assertEquals(0.2f, menu.getFadaoutTime(rate), 1e-6);
		assertEquals(0f, menu.getFadaoutTime(menu.stage.getActors().get(3)), 1e-6);
		assertEquals(0.6f, menu.getFadaoutTime(menu.btnSound), 1e-6);
	}
}
