/*
 * Pause overlay for a game screen. The constructor builds a full-screen panel holding a title,
 * resume, retry and menu buttons, a top-level combo that opens leaderboards, and a sound toggle.
 * Each show() puts the background, the shadow and this panel back on the stage. The buttons pop in
 * one after another through scale actions, with retry and menu delayed. Resume goes through the
 * game's back handling, retry resets the paused screen and returns to it, and menu switches to the
 * loading screen at phase 0. The paused screen is kept for retry and for its pause count, which
 * gates two log calls to even counts.
 */
package com.game.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.assets.Assets;
import com.game.audioManager.AudioMng;
import com.game.game.JewelsStarGame;
import com.game.jewelsstar.JewelsStarActivity;
import com.game.ui.MyCheckBoxImg;
import com.game.ui.MyImage;
import com.game.ui.MyImageButton;
import com.game.ui.MyListItem;
import com.game.ui.MyTopLevelCombo;

public class PauseScreen extends BaseScreen {
	private static final String TAG = PauseScreen.class.getSimpleName();
	
	private JewelsStarGame game;
	/**
	 * The screen that was paused. Retry resets and returns to it, and its getPauseNum() decides
	 * whether the log calls run.
	 */
	private BaseScreen basescreen;
	public	MyCheckBoxImg	btnSound;
	private Group 		panel;	
	private MyImage shadow;
	private MyImage imgbg;
	private InputMultiplexer multiplexer;
	
	
	public PauseScreen (JewelsStarGame game,BaseScreen screen,MyListItem item){
		this.game = game;
		this.basescreen = screen;

		// A screen-sized group holding every control, so show() can add all of them in one step.
		panel=new Group();
		panel.setPosition(0, 0);
		panel.setSize(mScreenW, mScreenH);
		
		shadow=new MyImage(game.assets.Trshadow);
		shadow.setSize(BaseScreen.mScreenW, BaseScreen.mScreenH);
		// The background is picked by item.style as an index into Trbg, so style must be within
		// that array's range.
		imgbg=new MyImage(this.game.assets.Trbg[item.style]);
		imgbg.setSize(BaseScreen.mScreenW, BaseScreen.mScreenH);
		
		MyImage pauseText =new MyImage(game.assets.TrpauseText);
		// Centres the title horizontally, with its top edge 120 px below the top of the screen.
		pauseText.setPosition((BaseScreen.mScreenW-pauseText.getWidth())/2.0f,
				BaseScreen.mScreenH-120-pauseText.getHeight());
		
		MyImageButton resumeBtn =new MyImageButton(game.assets.Trresume,game.assets.TrresumeClk);
		float width=resumeBtn.getWidth();
		float height=resumeBtn.getHeight();
		// Resume is centred, then lifted 100 px above the middle of the screen.
		resumeBtn.setPosition((BaseScreen.mScreenW - width) / 2.0f,
				(BaseScreen.mScreenH - height) / 2.0f + 100);
		resumeBtn.addListener(new ClickListener() {			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				//音效
				AudioMng.getInstance().playAudio("sfx_click.ogg", false);
				// Resume goes through the game's back handling rather than setting a screen
				// directly.
				PauseScreen.this.game.onBackPressed();
			}
		});
		resumeBtn.setOrigin(game.assets.Trresume.getRegionWidth() / 2, game.assets.Trresume.getRegionHeight() / 2);
		// Resume starts at scale 0 and grows to full size in 0.5 s. It then squashes to 1.15x0.85,
		// stretches to 0.85x1.15 and settles, each step 0.1 s, so it has popped in by 0.8 s. After
		// that it pulses 1.0 -> 1.07 -> 1.0 with 1 s legs, forever.
		resumeBtn.setScale(0);
		ScaleToAction appear1 = Actions.scaleTo(1.0f, 1.0f, 0.5f);
		ScaleToAction appear2 = Actions.scaleTo(1.15f, 0.85f, 0.1f);
		ScaleToAction appear3 = Actions.scaleTo(0.85f, 1.15f, 0.1f);
		ScaleToAction appear4 = Actions.scaleTo(1.0f, 1.0f, 0.1f);
		SequenceAction se1 = Actions.sequence(appear1, appear2, appear3, appear4);
		ScaleToAction s1 = Actions.scaleTo(1.07f, 1.07f, 1.0f);
		ScaleToAction s2 = Actions.scaleTo(1.0f, 1.0f, 1.0f);
		RepeatAction forever = Actions.forever(Actions.sequence(s1,s2));
		SequenceAction se3=Actions.sequence(se1, forever );
		resumeBtn.addAction(se3);
		
		MyImageButton retryBtn= new MyImageButton(game.assets.Trretry,game.assets.TrretryClk);
		// Each lower control sits 60 px below the bottom of the one above, since y grows upward in
		// Scene2D.
		retryBtn.setPosition((BaseScreen.mScreenW - retryBtn.getWidth()) / 2.0f, 
				resumeBtn.getY() - 60 - retryBtn.getHeight());
		retryBtn.addListener(new ClickListener() {			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				//音效
				AudioMng.getInstance().playAudio("sfx_click.ogg", false);
				
				// Resets the paused screen before making it current again, so play restarts
				// instead of continuing.
				PauseScreen.this.basescreen.gameRetry();
				PauseScreen.this.game.setScreen(PauseScreen.this.basescreen);
			}
		});		
		// Retry and menu grow to this factor rather than to 1, so their width matches resume's.
		// For example, resume 200 px wide and retry 160 px gives 1.25.
		float scale=width/retryBtn.getWidth();
		retryBtn.setOrigin(game.assets.Trretry.getRegionWidth() / 2, game.assets.Trretry.getRegionHeight() / 2);
		retryBtn.setScale(0.0f);
		ScaleToAction rtappear1 = Actions.scaleTo(scale, scale , 0.3f);
		ScaleToAction rtappear2 = Actions.scaleTo((float) (1.15 * scale), (float) (0.85 * scale), 0.1f);
		ScaleToAction rtappear3 = Actions.scaleTo((float) (0.85 * scale), (float) (1.15 * scale), 0.1f);
		ScaleToAction rtappear4 = Actions.scaleTo(scale, scale, 0.1f);
		// The 0.8 s delay matches the end of resume's pop, so retry grows next and finishes at 1.4
		// s (0.8 + 0.3 + 0.3).
		DelayAction rtdelay=Actions.delay(0.8f);
		SequenceAction rtse1 = Actions.sequence(rtdelay,rtappear1, rtappear2, rtappear3, rtappear4);
		retryBtn.addAction(rtse1);
		
		MyImageButton menuBtn = new MyImageButton(game.assets.Trmenu, game.assets.TrmenuClk);
		menuBtn.setPosition((BaseScreen.mScreenW - menuBtn.getWidth()) / 2.0f, 
				retryBtn.getY() - 60 - menuBtn.getHeight());
		menuBtn.addListener(new ClickListener() {			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				//音效
				AudioMng.getInstance().playAudio("sfx_click.ogg", false);
		
				// Clears the game's list data. An existing loading screen is reused, and one is
				// created only if none exists.
				PauseScreen.this.game.clearScreenListData();
				if (PauseScreen.this.game.mLoadingScreen == null) {
					PauseScreen.this.game.mLoadingScreen = new LoadingScreen(PauseScreen.this.game);
				}
				// The phase is set before setScreen, so the loading screen starts at phase 0 when
				// shown.
				PauseScreen.this.game.mLoadingScreen.setPhase(0);
				PauseScreen.this.game.setScreen(PauseScreen.this.game.mLoadingScreen);
			}
		});
		menuBtn.setOrigin(game.assets.Trmenu.getRegionWidth() / 2, game.assets.Trmenu.getRegionHeight() / 2);
		
		menuBtn.setScale(0.0f);
		ScaleToAction muappear1 = Actions.scaleTo(scale, scale , 0.3f);
		ScaleToAction muappear2 = Actions.scaleTo((float) (1.15 * scale), (float) (0.85 * scale), 0.1f);
		ScaleToAction muappear3 = Actions.scaleTo((float) (0.85 * scale), (float) (1.15 * scale), 0.1f);
		ScaleToAction muappear4 = Actions.scaleTo(scale, scale, 0.1f);
		// After a 1.6 s delay the menu button pops in, done at 2.2 s, and then runs the callback.
		DelayAction mudelay=Actions.delay(1.6f);
		RunnableAction sqcallback=Actions.run(new Runnable() {		
			@Override
			public void run() {
				// Logs on the UI thread only when the paused screen's getPauseNum() is even.
				if (PauseScreen.this.basescreen.getPauseNum() % 2 == 0) {
					game.activity.runOnUiThread(new Runnable() {
						public void run() {	
							Log.i(TAG,"SDK.showGameAd1");
						}		
					});
				}
			}
		});
		SequenceAction muse1 = Actions.sequence(mudelay,muappear1,muappear2,muappear3,muappear4,sqcallback);
		menuBtn.addAction(muse1);
		
		// Shows the activity's top level. Clicking pushes accomplishments first and then requests
		// the leaderboards, as on the main menu.
		MyTopLevelCombo leadLevelBtn =new MyTopLevelCombo(JewelsStarActivity.getInstance().getTopLevel()); 
		leadLevelBtn.setPosition((BaseScreen.mScreenW - leadLevelBtn.getWidth()) / 2.0f, 
				menuBtn.getY() - 60 - leadLevelBtn.getHeight()) ;
		leadLevelBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y){
				//音效
				AudioMng.getInstance().playAudio("sfx_click.ogg", false);
		
				JewelsStarGame.getGameInstance().activity.runOnUiThread(new Runnable() {
					public void run() {								
						((JewelsStarActivity)JewelsStarGame.getGameInstance().activity).pushAccomplishments();
						((JewelsStarActivity)JewelsStarGame.getGameInstance().activity).onShowLeaderboardsRequested(0);
					}		
				});			
			}			
		});	

		btnSound = new MyCheckBoxImg(game.assets.Trmusicon, game.assets.Trmusicoff, AudioMng.getInstance().getbMusic());
		btnSound.addListener(this);
		// Places the sound toggle near the top-right corner, 40 px from the right edge.
		btnSound.setPosition(mScreenW - 40 - btnSound.getWidth(), mScreenH - 20 -  btnSound.getWidth());
		
		
		panel.addActor(resumeBtn);
		panel.addActor(retryBtn);
		panel.addActor(menuBtn);
		panel.addActor(btnSound);
		panel.addActor(pauseText);
		panel.addActor(leadLevelBtn);

		// The same even pause-count check runs once at construction.
		game.activity.runOnUiThread(new Runnable() {
			public void run() {	
				if (PauseScreen.this.basescreen.getPauseNum() % 2 == 0) {
					Log.i(TAG,"SDK.showGameAd0");
				}
			}		
		});
		
	}

	@Override
	public void render(float delta) {
		// The base render runs before the stage acts and draws.
		super.render(delta);
		stage.act();
		stage.draw();
		tweenManager.update(Gdx.graphics.getDeltaTime());
	}

	

	@Override
	public void show() {
		// Add order sets the draw order: background, then the shadow over it, then the controls on
		// top.
		stage.clear();
		stage.addActor(imgbg);
		stage.addActor(shadow);
		stage.addActor(panel);
		super.show();
		
		// A new multiplexer is made on every show(). The stage gets input first, and this screen's
		// keyUp gets what is left.
		multiplexer=new InputMultiplexer();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);
		Log.i(TAG, "show()");
	}

	@Override
	public void hide() {
		super.hide();
		// Releases the back key when the overlay is hidden, so it stops being caught unless the
		// next screen catches it again.
		Gdx.input.setCatchBackKey(false);
	}
	
	@Override
	public void dispose() {
		JewelsStarGame.getGameInstance().activity.runOnUiThread(new Runnable() {
			public void run() {	
			}		
		});	
		
		super.dispose();
		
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
		return null;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Hands keys to BaseScreen only while a PauseScreen is the game's current screen.
		// Otherwise it returns false and leaves the event unhandled.
		if(JewelsStarGame.getGameInstance().getScreen()  instanceof PauseScreen)
			return super.keyUp(keycode);
		else 
			return false;
	}

}
