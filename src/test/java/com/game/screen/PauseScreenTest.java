/*
 * Robolectric tests of pausing a level. The constructor stores top level 4, taps play and then the
 * second item, which leaves level 2 on screen. pause sends back and waits 2.3 s so the panel's
 * intro is over, then reads the panel, the group at index 2 of the pause stage.
 */
package com.game.screen;

import static com.game.screen.MainMenuScreenTest.*;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.game.audioManager.AudioMng;
import com.game.game.JewelsStarGame;
import com.game.ui.MyListItem;

@RunWith(RobolectricTestRunner.class)
public class PauseScreenTest {
	private final Host host;
	private final LevelScreen level;

	/** Starts on level 2 of 4. */
	public PauseScreenTest() throws Exception {
		storeTopLevel(4);
		host = new Host();
		host.tap(actors(host).get(1));
		// Level 4 has style (4 - 1) % 3 = 0, showing that styles wrap around the 3 backgrounds.
		assertEquals(0, ((MyListItem) items(host).get(3)).style);
		// Item 1 is level 2, with style 1.
		host.tap(items(host).get(1));
		level = (LevelScreen) host.screen();
	}

	/** Resume, retry, menu, sound, text and top, once the intro is over. */
	private Array<Actor> pause() throws Exception {
		host.back();
		// That is 69 frames of 1/30 s.
		host.pass(2.3f);
		return ((Group) actors(host).get(2)).getChildren();
	}

	@Test
	public void aLevelShowsItsStyle() {
		assertSame(assets().Trbg[1], region(level.stage.getActors().first()));
	}

	@Test
	public void backPausesWithTheButtonsInPlace() throws Exception {
		Array<Actor> panel = pause();
		assertTrue(host.screen() instanceof PauseScreen);
		// x, y and scale of resume, retry and menu once settled; scale is compared within 0.071.
		float[][] places = {{90, 460, 1}, {115, 330, 1.2f}, {115, 200, 1.2f}};
		for (int i = 0; i < 3; i++) {
			assertEquals(places[i][0], panel.get(i).getX(), 0);
			assertEquals(places[i][1], panel.get(i).getY(), 0);
			assertEquals(places[i][2], panel.get(i).getScaleX(), 0.071f);
		}
		assertEquals(80, panel.get(5).getY(), 0);
	}

	@Test
	public void retryAndMenuStretchToTheirScale() throws Exception {
		host.back();
		host.pass(1.3f);
		Array<Actor> panel = ((Group) actors(host).get(2)).getChildren();
		// At 1.3 s, retry is stretched to 1.15 times its 1.2 scale (about 1.38); menu reaches the
		// same stretch 0.8 s later, at 2.1 s.
		assertEquals(1.2f * 1.15f, panel.get(1).getScaleY(), 0.02f);
		host.pass(0.8f);
		assertEquals(1.2f * 1.15f, panel.get(2).getScaleY(), 0.02f);
	}

	@Test
	public void resumeAndBackReturnToTheLevel() throws Exception {
		List<String> played = host.listen();
		host.tap(pause().get(0));
		assertSame(level, host.screen());
		pause();
		PauseScreen overlay = (PauseScreen) host.screen();
		host.back();
		assertSame(level, host.screen());
		// A pause screen that is no longer current must ignore back: it returns false and leaves
		// the level on screen.
		assertFalse(overlay.keyUp(Keys.BACK));
		assertSame(level, host.screen());
		assertEquals(List.of("sfx_click.ogg", "sfx_click.ogg"), played);
	}

	@Test
	public void retryPutsTheLevelBack() throws Exception {
		Actor background = level.stage.getActors().first();
		host.tap(pause().get(1));
		assertSame(level, host.screen());
		// A new first actor shows that gameRetry rebuilt the same level screen, and the pause
		// count stays at 1.
		assertNotSame(background, level.stage.getActors().first());
		assertEquals(1, level.getPauseNum());
	}

	@Test
	public void menuGoesThroughTheLoadingScreen() throws Exception {
		JewelsStarGame game = JewelsStarGame.getGameInstance();
		LoadingScreen loading = game.mLoadingScreen;
		host.tap(pause().get(2));
		// The list screen reference is dropped and the game's single loading screen is reused; one
		// frame later the menu replaces it.
		assertNull(game.mListSeletorScreen);
		assertSame(loading, host.screen());
		host.frame();
		assertTrue(host.screen() instanceof MainMenuScreen);
	}

	@Test
	public void topShowsAndSubmitsTheLevel() throws Exception {
		Group top = (Group) pause().get(5);
		assertEquals("4", ((Label) top.getChildren().get(1)).getText().toString());
		host.tap(top);
		assertEquals(List.of("SDK.submitScore 4", "SDK.showLeaderboard 0"), logs("JewelsStarActivity"));
	}

	@Test
	public void soundToggleStartsFromTheSoundAndFlipsIt() throws Exception {
		// Sound is switched off before pausing, so the unchecked box shows the toggle starts from
		// the current sound state, and one tap turns sound on.
		AudioMng.getInstance().setbMusic(false);
		Array<Actor> panel = pause();
		assertFalse(((PauseScreen) host.screen()).btnSound.isChecked());
		host.tap(panel.get(3));
		assertTrue(AudioMng.getInstance().getbMusic());
	}

	private long logged(String line) {
		return logs("PauseScreen").stream().filter(line::equals).count();
	}

	@Test
	public void adsShowOnEveryOtherPause() throws Exception {
		long shown = 0;
		// Running totals over three pauses: the first logs no ad, the second logs SDK.showGameAd0
		// at back and SDK.showGameAd1 after the wait, and the third logs neither. The second back
		// in each round resumes the level.
		for (int ads : new int[] {0, 1, 1}) {
			host.back();
			assertEquals(ads, logged("SDK.showGameAd0"));
			assertEquals(shown, logged("SDK.showGameAd1"));
			host.pass(2.3f);
			assertEquals(shown = ads, logged("SDK.showGameAd1"));
			host.back();
		}
	}
}
