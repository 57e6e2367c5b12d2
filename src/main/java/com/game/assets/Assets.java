/*
 * Loads every texture the screens draw when an Assets is built, one full-image region per internal
 * file, and holds the single label style they all share. The game builds it in create, after the
 * app has set up Gdx.files and GL. Screens and list items reach it through the game instance.
 */
package com.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/** The art of the screens, loaded from the assets, and the style of their labels. */
public class Assets {
	public TextureRegion Trmainbg = load("mainbg.png");
	public TextureRegion Trbtnplay = load("play.png");
	public TextureRegion Trbtnmore = load("more.png");
	public TextureRegion Trrate = load("rate.png");
	public TextureRegion Trpaihang = load("top.png");
	public TextureRegion Trmusicon = load("soundon.png");
	public TextureRegion Trmusicoff = load("soundoff.png");
	public TextureRegion Trshadow = load("shadow.png");
	public TextureRegion TrpauseText = load("paused.png");
	public TextureRegion Trresume = load("resume.png");
	public TextureRegion TrresumeClk = load("resume_down.png");
	public TextureRegion Trretry = load("retry.png");
	public TextureRegion TrretryClk = load("retry_down.png");
	public TextureRegion Trmenu = load("menu.png");
	public TextureRegion TrmenuClk = load("menu_down.png");
	/** One background per level style. */
	public TextureRegion[] Trbg = {load("bg0.png"), load("bg1.png"), load("bg2.png")};
	public LabelStyle labelStyle = new LabelStyle(new BitmapFont(), Color.WHITE);

	private static TextureRegion load(String name) {
		return new TextureRegion(new Texture(Gdx.files.internal(name)));
	}
}
