/*
 * Keeps one on/off switch for all sound and a cache of loaded sounds keyed by file name. playAudio
 * ignores every call while the switch is off, and loads a file only the first time that file is
 * played.
 */
package com.game.audioManager;

import java.util.HashMap;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

/** Plays the sounds in the assets while sound is on. Sound is on at start. */
public class AudioMng {
	private static final AudioMng instance = new AudioMng();
	private boolean bMusic = true;
	private final HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	// The audio that the cached sounds belong to; a new app brings its own.
	private Audio audio;

	public static AudioMng getInstance() {
		return instance;
	}

	public boolean getbMusic() {
		return bMusic;
	}

	public void setbMusic(boolean bMusic) {
		this.bMusic = bMusic;
	}

	public void playAudio(String name, boolean loop) {
		if (!bMusic) {
			return;
		}
		// Compared by identity: when Gdx.audio is replaced, as the tests' listen does, the cache
		// is emptied so that later sounds are made from the new audio.
		if (audio != Gdx.audio) {
			audio = Gdx.audio;
			sounds.clear();
		}
		Sound sound = sounds.get(name);
		if (sound == null) {
			sound = Gdx.audio.newSound(Gdx.files.internal(name));
			sounds.put(name, sound);
		}
		if (loop) {
			sound.loop();
		} else {
			sound.play();
		}
	}
}
