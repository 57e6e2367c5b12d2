/*
 * Builds a Host and prints the first screen. It then passes each non-blank, comma-separated step
 * of the steps system property to Host.step, which prints the screen after that step.
 */
package com.game.screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game and plays the steps of -Dsteps, separated by commas: "tap X Y" on the 480x800
 * surface (y down), "back", or "wait S" seconds. The test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws ReflectiveOperationException {
		Host host = new Host();
		System.out.println("start -> " + host.screen().getClass().getSimpleName());
		for (String step : System.getProperty("steps", "").split(",")) {
			if (!step.isBlank()) {
				host.step(step);
			}
		}
	}
}
