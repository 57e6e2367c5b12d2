/*
 * Builds the main menu: a background, a play button, a more button and a one-row table holding a
 * sound toggle, btnPaihang and a rate button. All actors are created once in the constructor and
 * put back on the inherited stage on each show(). Click handlers post their work to the Android UI
 * thread through the game's activity. Play clears the static normal-mode flag and opens a new list
 * selector screen, rate opens the store page for this app, and btnPaihang pushes accomplishments
 * and then requests the leaderboards. Input reaches the stage first and then this screen, which
 * watches for the back key.
 */
package com.game.screen;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.assets.Assets;
import com.game.audioManager.AudioMng;
import com.game.data.MyLevelPre;
import com.game.game.JewelsStarGame;
import com.game.jewelsstar.JewelsStarActivity;
import com.game.ui.MyCheckBoxImg;
import com.game.ui.MyImage;
import com.game.ui.MyImageButton;

import java.util.ArrayList;

public class MainMenuScreen extends BaseScreen {
	private static final String TAG = MainMenuScreen.class.getSimpleName();
	private JewelsStarGame game;

	private MyImage btnPlay;
	private MyImage btnRate;
	private MyImage btnMore;
	private MyImageButton btnPaihang;
	public MyCheckBoxImg btnSound;
	private Table tableCtr;
	private MyImage menuBg;
	private InputMultiplexer multiplexer;
	/**
	 * Static, so it is shared by every instance. It starts true, play sets it to false before the
	 * list selector opens, and other code reads it through getNormalGameMode().
	 */
	private static boolean bNormalMode		= true;
	
	public MainMenuScreen(JewelsStarGame game) {
		this.game = game;
		MyLevelPre.getIntanse();
		// Right margin: play and more end 40 px from the right edge, because x = mScreenW -
		// regionWidth - 40.
		float leftgap = 40;
		btnPlay = new MyImage(game.assets.Trbtnplay);
		btnPlay.setPosition(mScreenW - game.assets.Trbtnplay.getRegionWidth() - leftgap, mScreenH / 2);
		btnPlay.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				// Posted to the Android UI thread through the activity instead of running directly
				// inside the click handler.
				JewelsStarGame.getGameInstance().activity.runOnUiThread(new Runnable() {
					public void run() {
						setNormalGameMode(false);
						game.setListSeletorScreen(new ListSeletorScreen(game));
						game.setScreen(game.mListSeletorScreen);
					}		
				});
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Press feedback: the button shrinks to 85% on touch down, and touchUp restores it
				// to full size.
				event.getTarget().setScale(0.85f);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				event.getTarget().setScale(1.0f);
				super.touchUp(event, x, y, pointer, button);
			}	
		});
		
		// Centres the origin so the 0.85 press scale shrinks play around its middle, not around
		// the lower-left corner that Scene2D uses by default.
		btnPlay.setOrigin(game.assets.Trbtnplay.getRegionWidth() / 2, game.assets.Trbtnplay.getRegionHeight() / 2);
		
		btnRate = new MyImage(game.assets.Trrate);

		btnRate.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				JewelsStarGame.getGameInstance().activity.runOnUiThread(new Runnable() {
					public void run() {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						intent.setData(Uri.parse("market://details?id=" + JewelsStarGame.getGameInstance().activity.getPackageName()));
						JewelsStarGame.getGameInstance().activity.startActivity(intent);
					}		
				});				
			
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				event.getTarget().setScale(0.85f);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				event.getTarget().setScale(1.0f);
				// Draws a frame right away after the scale is restored. render ignores its delta
				// argument, so passing 0 is enough.
				render(0);
				super.touchUp(event, x, y, pointer, button);
			}	
		});
		
		btnMore = new MyImage(game.assets.Trbtnmore);
		// Places more 90 px below the screen's vertical middle (-140 + 50), under play, whose
		// bottom sits at mScreenH / 2.
		btnMore.setPosition(mScreenW - game.assets.Trbtnmore.getRegionWidth() - leftgap, mScreenH /2 - 140 + 50);
		btnMore.setOrigin(btnMore.getWidth() / 2, btnMore.getHeight() / 2);
		btnMore.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				JewelsStarGame.getGameInstance().activity.runOnUiThread(new Runnable() {
					public void run() {					
					}		
				});
			}
				
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				event.getTarget().setScale(0.85f);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				event.getTarget().setScale(1.0f);
				super.touchUp(event, x, y, pointer, button);
			}	
		});	
		
		// The same region is used for the up and down images, so pressing gives no visual change.
		btnPaihang 		= new MyImageButton(new TextureRegionDrawable(game.assets.Trpaihang), new TextureRegionDrawable(game.assets.Trpaihang));
		btnPaihang.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				JewelsStarGame.getGameInstance().activity.runOnUiThread(new Runnable() {
					public void run() {
						((JewelsStarActivity)JewelsStarGame.getGameInstance().activity).pushAccomplishments();
						((JewelsStarActivity)JewelsStarGame.getGameInstance().activity).onShowLeaderboardsRequested(0);
					}		
				});			
			}
			
		});
		
		btnSound = new MyCheckBoxImg(game.assets.Trmusicon, game.assets.Trmusicoff, AudioMng.getInstance().getbMusic());
		// The screen itself is added as the listener, so it receives the toggle's events.
		btnSound.addListener(this);
	
		tableCtr = new Table();
		tableCtr.setPosition(btnMore.getX() - 20, mScreenW - game.assets.Trbtnmore.getRegionWidth() - leftgap - 140 + 70);
		tableCtr.setSize(220, 60);
		// A single row of three cells: the sound toggle with 20 px right padding, btnPaihang
		// centred, and rate with 20 px left padding. Both outer cells also get 5 px top padding.
		tableCtr.row().fillX();
		tableCtr.add(btnSound).padRight(20).padTop(5);
		tableCtr.add(btnPaihang).center();
		tableCtr.add(btnRate).padLeft(20).padTop(5);

		menuBg = new MyImage(game.assets.Trmainbg);
		
		multiplexer=new InputMultiplexer();
		// The stage is added first, so actors handle touches before the screen does. Events the
		// stage does not handle, such as the back key, then reach keyUp.
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(this);
	}
	
	@Override
	public void dispose() {

	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (stage != null) {
			stage.act();
			stage.draw();
			
			// Tweens advance by Gdx.graphics frame time, not by the delta argument.
			tweenManager.update(Gdx.graphics.getDeltaTime());
		}
	}

	public void cleanMoveTo(){
		btnPlay.clearActions();
		
	}
	@Override
	public void show() {
		// Clearing first lets repeated show() calls add each actor once. The background goes in
		// first so it draws beneath the buttons.
		stage.clear();
		stage.addActor(menuBg);
		stage.addActor(btnPlay);
		stage.addActor(btnMore);
		stage.addActor(tableCtr);
		super.show();

		Gdx.input.setInputProcessor(multiplexer);
		// Catching the back key keeps Android from acting on it and routes it to keyUp instead.
		Gdx.input.setCatchBackKey(true);
	}
	
	public static void setNormalGameMode(boolean ret) {
		bNormalMode	= ret;
	}
	
	public static boolean getNormalGameMode() {
		return bNormalMode;
	}
	
	@Override
	public boolean isLoad() {
		return false;
	}

	@Override
	public void unload() {
		
	}

	@Override
	public BaseScreen getInstance() {
		return this;
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode == Keys.BACK) {
			back();
        }
		// Returns false even for BACK, so the event is not marked as handled.
		return false;
	}
	
	@Override
	public boolean back() {
		JewelsStarGame.getGameInstance().activity.runOnUiThread(new Runnable(){
			public void run() {
				
			}		
		});	
		return true;
	}

	private Actor clickedActor = null;
	/**
	 * Delay grows by 0.2 s for each position between dst and clickedActor, in the order play,
	 * more, rate, table. A dst not found counts as index 0, and an unmatched clickedActor counts
	 * as 3. Example: clickedActor null, dst btnMore gives |1 - 3| * 0.2 = 0.4 s.
	 */
	public float getFadaoutTime(Actor dst) {
		int indexDst = 0;
		int clickedDst = 3;
		float timeGap = 0.2f;
		
		ArrayList<Actor> list = new ArrayList<Actor>(); 
		list.add(btnPlay); 
		list.add(btnMore); 
		list.add(btnRate);
		list.add(tableCtr);
		
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) == dst) {
				indexDst = i;
			}
			
			if (list.get(i) == clickedActor) {
				clickedDst = i;
			}
		}	
		return (Math.abs(indexDst - clickedDst)) * timeGap;
	}
}
