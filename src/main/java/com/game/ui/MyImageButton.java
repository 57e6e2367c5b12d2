/*
 * Takes up and down art either as regions, each wrapped in a drawable, or as drawables directly.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** A button sized to its art that shows down while pressed. It draws scaled, for the screens' intros. */
public class MyImageButton extends ImageButton {
	public MyImageButton(TextureRegion up, TextureRegion down) {
		this(new TextureRegionDrawable(up), new TextureRegionDrawable(down));
	}

	public MyImageButton(Drawable up, Drawable down) {
		super(up, down);
		// Without transform, a Group ignores its scale and rotation when drawing.
		setTransform(true);
	}
}
