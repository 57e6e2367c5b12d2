/*
 * Runs the real activity under Robolectric: the constructor gives its graphics the GL20 from
 * StandIns.gl and fires the surface callbacks at 480x800, and the game's create runs there. Every
 * input helper dispatches Android events to the GL view and then draws one frame, because libGDX
 * hands queued input to the screens while drawing. pass controls frame time, step parses text
 * commands for Play, and listen records sounds played.
 */
package com.game.screen;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.game.JewelsStarGame;
import com.game.jewelsstar.JewelsStarActivity;
import com.game.stubs.StandIns;

/**
 * The host's part under Robolectric: it starts the activity and plays the GL thread, the
 * touchscreen (480x800, y down), the back key and the speaker.
 */
public class Host {
	public final JewelsStarActivity activity;
	private final AndroidGraphics graphics;
	private final GL20 gl = StandIns.gl();

	/** Starts the game and draws its first frames. */
	public Host() throws ReflectiveOperationException {
		ShadowLog.stream = System.out;
		activity = Robolectric.buildActivity(JewelsStarActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.setGL20(gl);
		graphics.onSurfaceCreated((GL10) gl, null);
		graphics.onSurfaceChanged((GL10) gl, BaseScreen.mScreenW, BaseScreen.mScreenH);
		// Three frames: the loading screen renders twice and switches to the main menu, which
		// draws the third.
		pass(0.1f);
	}

	public void frame() {
		graphics.onDrawFrame((GL10) gl);
	}

	public void touch(int action, float x, float y) {
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		frame();
	}

	/** Touches the middle of an actor of the current stage. */
	public void touch(int action, Actor actor) {
		Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		// Stage y grows upward and touch y downward, so y is flipped against the height of 800;
		// this relies on the 480x800 surface mapping 1:1 onto the viewport.
		touch(action, middle.x, BaseScreen.mScreenH - middle.y);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(Actor actor) {
		touch(MotionEvent.ACTION_DOWN, actor);
		touch(MotionEvent.ACTION_UP, actor);
	}

	public void back() {
		// Both down and up are sent, since BaseScreen acts on keyUp.
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** Lets the seconds pass in frames of 1/30 s, the most that a stage acts in one frame. */
	public void pass(float seconds) throws ReflectiveOperationException {
		// AndroidGraphics takes each frame's delta from the gap since lastFrameTime, which is
		// private. Backdating it by 1/30 s before each frame makes every frame last 1/30 s
		// whatever the real time.
		Field lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
		lastFrameTime.setAccessible(true);
		// Rounded: 2.3 s runs 69 frames and 0.1 s runs 3.
		for (int i = 0; i < Math.round(seconds * 30); i++) {
			lastFrameTime.setLong(graphics, System.nanoTime() - 1000000000L / 30);
			frame();
		}
	}

	/** Runs one step, "tap X Y", "back" or "wait S", and prints the screen after it. */
	public void step(String step) throws ReflectiveOperationException {
		String[] words = step.trim().split("\\s+");
		if (words[0].equals("tap")) {
			tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
		} else if (words[0].equals("back")) {
			back();
		} else {
			// Any other first word is taken as wait, with the second word as the seconds.
			pass(Float.parseFloat(words[1]));
		}
		System.out.println(step.trim() + " -> " + screen().getClass().getSimpleName());
	}

	public BaseScreen screen() {
		return (BaseScreen) JewelsStarGame.getGameInstance().getScreen();
	}

	/** From now on, the names of the sounds played are added to the list. */
	public List<String> listen() {
		List<String> played = new ArrayList<String>();
		Audio audio = Gdx.audio;
		// Every call passes through to the previous audio, and each Sound from newSound is wrapped
		// again so that every play adds its file name to the list. AudioMng then sees a new
		// Gdx.audio and drops its cache, so sounds loaded earlier are made again through this
		// proxy.
		Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] {Audio.class}, (proxy, method, args) -> {
			Object made = method.invoke(audio, args);
			if (!method.getName().equals("newSound")) {
				return made;
			}
			String name = ((FileHandle) args[0]).name();
			return Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class}, (sound, call, values) -> {
				if (call.getName().equals("play")) {
					played.add(name);
				}
				return call.invoke(made, values);
			});
		});
		return played;
	}
}
