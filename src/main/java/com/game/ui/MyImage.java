/*
 * Used for the backgrounds of the loading and level screens.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** An image sized to its region. */
public class MyImage extends Image {
	public MyImage(TextureRegion region) {
		super(region);
	}
}
