/*
 * Two-image toggle: off is the up image and on is the checked image, with no separate down image.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Shows on while checked and off otherwise. A click flips it and fires a change event. */
public class MyCheckBoxImg extends ImageButton {
	public MyCheckBoxImg(TextureRegion on, TextureRegion off, boolean checked) {
		super(new TextureRegionDrawable(off), null, new TextureRegionDrawable(on));
		// No listener is attached yet, so any change event fired here reaches no one.
		setChecked(checked);
	}
}
