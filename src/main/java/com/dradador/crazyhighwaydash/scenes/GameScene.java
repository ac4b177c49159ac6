/*
 * Runs one round of the driving game through static state shared by every method here. run()
 * resets that state, reads the best score and coin total from settings, lays out tracks, houses,
 * the player, coins and enemies, and builds the HUD. It also registers a one-second timer that
 * scores and shows the tip, and a per-frame handler that runs the countdown and raises the
 * difficulty level by level. back() and justPause() lay a modal pause scene over the game, and
 * showOver() lays the game-over scene over it, which saves the score and coins. run() must come
 * before those three, because they use the scene and the tip it creates.
 */
package com.dradador.crazyhighwaydash.scenes;

import android.content.Context;
import android.opengl.GLES10;

import com.dradador.crazyhighwaydash.Main;
import com.dradador.crazyhighwaydash.customs.Coins;
import com.dradador.crazyhighwaydash.customs.Enemy;
import com.dradador.crazyhighwaydash.customs.House;
import com.dradador.crazyhighwaydash.customs.MySprite;
import com.dradador.crazyhighwaydash.customs.Player;
import com.dradador.crazyhighwaydash.customs.Speedometer;
import com.dradador.crazyhighwaydash.customs.Track;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.MathUtils;

public class GameScene {
	/**
	 * Set true on touch down and false on touch up; the one-second timer reads it to decide
	 * whether the tip is shown.
	 */
	public static boolean tapped = false;
	
	public static Enemy[] enemies;
	/**
	 * While true, the per-frame handler uses its padder branch, which raises levelCap by 3 and
	 * ends the padder through showNextLevel.
	 */
	private static boolean showingLevelPadder = false;
	/**
	 * Counts seconds, because the timer adds 1 each tick until game over. During the countdown the
	 * frame handler also bumps it past 0, 2, 4 and 6, so each message shows once.
	 */
	private static int levelRaiser = 0;
	/**
	 * Seconds one level lasts; it starts at 20 and grows by 2 or 3 with each level.
	 */
	private static int levelCap;
	public static int totalCoinsNum;
	public static int coinsNum;
	public static int currentLevel;
	public static boolean isGameOver = false;
	/**
	 * Ticks since the timer last saw a touch. It starts at 10, so the first untouched tick reaches
	 * 11 and shows the tip.
	 */
	static int timeSinceLastAccelerator;
	static House[] house ;
	static HUD hud;
	static AnimatedSprite tip;
	public static  float trackY = 800;
	  public static long distanceGone;
	/**
	 * Starts at -300 and is made more negative on each level: by 30 for the first level, then by
	 * 50.
	 */
	public static float velY;
	/**
	 * maxEnemyDist is the vertical gap between enemies placed by run(). It starts at 600 and
	 * shrinks by 50 per later level, down to 160; min and max bound the random gap between coins.
	 */
	public static int maxEnemyDist,min,max;
	private static int scoreNum=0,scoreX=0,bestNum;
	/**
	 * coinY and enemyY hold the y where the next coin or enemy goes; they fall as items are
	 * stacked upward.
	 */
	public static float coinY;
	public static float enemyY;
	public static float houseLY=800,houseRY=800;
	private static LayoutGameActivity context;
	
	public static void load(LayoutGameActivity context2) {
		context=context2;
	}

	private static Scene scene;
	private static boolean level1,level2;
	public static boolean level3,level4,level5;
	public static  float currentPlayerSpeed;
	public static Enemy lastEnemy;
	public static Coins lastCoin;
	/**
	 * Resets all per-round fields before creating any entity, so a restart from the game-over
	 * scene starts from level 0 with an empty score. Returns the new scene for the caller to show.
	 */
	public static Scene run()
	{
		// check if main menu music is still playing
		if(Main.MenuMusic.isPlaying())
		Main.MenuMusic.pause();
	
		// Set GameScene
		scene=new Scene();
		scene.setBackground(new SpriteBackground(new Sprite(0, 0,
				Main.bgRegion)));
		Main.sceneName="Game";
		if(Main.soundOn)Main.slowCarSound.play();
		tapped = false;
		trackY = 800;
		 houseLY = 800;
		houseRY = 800;
		enemyY=-400;
		coinY=-400;
		velY = -300;
		distanceGone = 0;
		levelRaiser=0;levelCap=20;
		scoreNum=0;scoreX=0;coinsNum=0;
		min=50;max=100;
		maxEnemyDist = 600;
        level1=false;level2=false;level3=false;level4=false;level5=false;
        currentLevel = 0;
        showingLevelPadder=false;
		isGameOver=false;
		isPaused=false;
		timeSinceLastAccelerator = 10;
		// Main.settings must already be loaded here, because the best score and the coin total are
		// read from it.
		bestNum=Main.settings.getInt("best", 0);
		totalCoinsNum=Main.settings.getInt("coins", 0);
	
		//add Tracks
		for (int i = 0; i < 10; i++) {
			Track track = new Track();
			track.addToScene(scene);
		}

		//add Houses
		house = new House[4];
		for (int i = 0; i < 4; i++) {
			// Passes 1, 2, 1, 2 to the four houses in turn.
			house[i] = new House(i%2+1);
			house[i].addToScene(scene);
		}

		Player player = new Player();
		player.addToScene(scene);
		
		//add Coins
	      for (int i = 0; i < 6; i++) {
	         
	            // Coins are laid upward from -400 with a random gap of 50 to 100 plus the coin
	            // height. The last coin is kept so that recycled coins are placed above it.
	            Coins coin=new Coins(coinY, false, player);
	            coin.addToScene(scene);
	            if(i==5)lastCoin=coin;
	            coinY -= coin.getCoin().getHeight()+ MathUtils
					.random(min, max);
	         }

		// add Enemies
	      enemies=new Enemy[12];
		// The enemies go every maxEnemyDist upward from -400: -400, -1000, up to -7000 for the
		// twelfth, which is kept as lastEnemy. enemyY ends at -7600.
		for (int i = 0; i < 12; i++) {
			enemies[i]=new Enemy(enemyY, false, player);
			enemies[i].addToScene(scene);
			if(i==11)lastEnemy=enemies[i];
			enemyY -= maxEnemyDist;
			
			
		}
		
		
		
		// every second: toggle the tip, raise the level counter and add score by speed
		scene.registerUpdateHandler(new TimerHandler(1f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (tapped) {
							timeSinceLastAccelerator = 0;
							tip.setVisible(false);
						} else {
							timeSinceLastAccelerator++;
							if (timeSinceLastAccelerator > 10) {
								tip.setVisible(true);
							} else {
								tip.setVisible(false);
							}
						}
						// Besides player.scoreIncrementer, speed adds 1 to 7 points per second. At
						// 80 mph the score gains 4 and scoreX becomes 4; at 140 or more it gains
						// 7. After game over the timer removes itself, so the tip also stops
						// changing.
						if (!isGameOver) {
							levelRaiser += 1;
							scoreNum += player.scoreIncrementer;
							int mph = (int) Speedometer.speed;
							if (mph < 50) {
								scoreNum += 1;
								scoreX = 1;
							} else if (mph < 60) {
								scoreNum += 2;
								scoreX = 2;
							} else if (mph < 75) {
								scoreNum += 3;
								scoreX = 3;
							} else if (mph < 90) {
								scoreNum += 4;
								scoreX = 4;
							} else if (mph < 120) {
								scoreNum += 5;
								scoreX = 5;
							} else if (mph < 140) {
								scoreNum += 6;
								scoreX = 6;
							} else {
								scoreNum += 7;
								scoreX = 7;
							}
						} else {
							scene.unregisterUpdateHandler(pTimerHandler);
						}
					}
				}));

		// Holding a finger swaps the slow engine sound for the fast one and sets tapped; lifting
		// it swaps them back.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent event) {
				if (event.isActionDown()) {
					tapped = true;
					if (Main.soundOn)Main.speedCarSound.play();
					Main.slowCarSound.pause();
				} else if (event.isActionUp()) {
					tapped = false;
					if (Main.soundOn)Main.slowCarSound.play();
					Main.speedCarSound.pause();
				}
				return false;
			}
		});

		// create HUD
		hud = new HUD();

		// The tip lives in the HUD, so it stays at (0, 300) on screen while the camera moves, and
		// changes frame every 200 ms.
		tip = new AnimatedSprite(0, 300, Main.tipRegion);
		tip.setPosition(0, 300);
		tip.animate(200);
		hud.attachChild(tip);
		//create hud for speedometer
		Speedometer speedo = new Speedometer();
		speedo.addToScene(hud);

		//add level raiser to arrange the difficulty
		scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// check if the level padder is called or not
				if (!showingLevelPadder) {
					
					
					//Timer 3...2...1...Go
					if (levelRaiser == 0 && currentLevel == 0) {
						levelRaiser += 1;
						showLevelUp(hud, "3..");

					}
					if (levelRaiser == 2 && currentLevel == 0) {
						levelRaiser += 1;
						showLevelUp(hud, "2..");

					}
					if (levelRaiser == 4 && currentLevel == 0) {
						levelRaiser += 1;
						showLevelUp(hud, "1..");

					}
					if (levelRaiser == 6 && currentLevel == 0) {
						levelRaiser += 1;
						showLevelUp(hud, ".. Go ..");
					}
					
					
					
					//Show speed up
					if (levelRaiser >= 20 && currentLevel == 0) {
						showLevelUp(hud);
						currentLevel = 1;
						showLevelPadder();
						levelRaiser = 0;

						velY -= 30;

					}
					
				// make the levels change
				else if (levelRaiser >= levelCap) {
						showLevelUp(hud);
						levelCap += 2;
						levelRaiser = 0;
						
					currentLevel += 1;
						maxEnemyDist -= 50;
						if (maxEnemyDist < 160) {
							maxEnemyDist = 160;
						}
						
						 velY -= 50;
						showLevelPadder();
					}
					
				} else {
					if (levelRaiser >= levelCap) {
						showLevelUp(hud);
						levelCap += 3;
						levelRaiser = 0;
						currentLevel += 1;
						maxEnemyDist -= 50;
						if (maxEnemyDist < 160) {
							maxEnemyDist = 160;
						}
						velY -= 50;
						showNextLevel();
					}
				}
			}

			// Marks every house killed and sets the padder flag, which sends the next level change
			// through the padder branch.
			private void showLevelPadder() {
				showingLevelPadder = true;
				for (int i = 0; i < 4; i++) {
					house[i].killed = true;

				}

			}

			// Lowers the player's top speed by 30, leaves padder mode and marks every house killed
			// again.
			private void showNextLevel() {

				player.topSpeed-=30;
				showingLevelPadder = false;
				for (int i = 0; i < 4; i++) {
					house[i].killed = true;

				}
			} @Override
			public void reset() {
				
			}
		});
		
		MySprite bg=new MySprite(0,0, Main.titleBarRegion);
		hud.attachChild(bg);
		// Greys while pressed; only a release that follows a press on this button calls back().
		MySprite btnPause=new MySprite(0,0, Main.btnPauseRegion){
			private boolean down=false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()){
					setColor(0.7f, 0.7f, 0.7f);down=true;
				}else if(down && event.isActionUp()){
					setColor(1f, 1f, 1f);down=false;
					if(Main.soundOn)Main.sTap.play();
					back();
				}
				return true;
			}
		};
		btnPause.setPosition(410,100);
		hud.attachChild(btnPause);
		hud.registerTouchArea(btnPause);
		
		//display current score
		ChangeableText scoreText=new ChangeableText(0, 0, Main.textFont, "", 10){
			// The text is reset only when the score changes, not every frame. It holds at most 10
			// characters: "Score " plus four digits.
			private int tmpScore=scoreNum;
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
			      if(tmpScore != scoreNum)
			         {
			        	 tmpScore = scoreNum;
			        	 setText("Score "+scoreNum);
			        	 setPosition(-10, 90);
			         }
			      super.onManagedUpdate(pSecondsElapsed);
			}
		};
		scoreText.setText("Score "+scoreNum);
		scoreText.setPosition(-10, 90);
		hud.attachChild(scoreText);
        scoreText.setScale(0.75f);
        
        //display scoreX times
		ChangeableText scoreXText=new ChangeableText(0, 0, Main.textFont, "", 10){
			// scoreX changes only in the timer tick that also raises scoreNum, so watching
			// scoreNum is enough to refresh the multiplier.
			private int tmpScore=scoreNum;
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
			      if(tmpScore != scoreNum)
			         {
			        	 tmpScore = scoreNum;
			        	 setText(scoreX+"X");
			        	 setPosition(5, 120);
			         }
			      super.onManagedUpdate(pSecondsElapsed);
			}
		};
		scoreXText.setText(scoreX+"X");
		scoreXText.setPosition(5,120);
		hud.attachChild(scoreXText);
        scoreXText.setScale(0.75f);
        
        //display coin icon to show total coins gathered
		AnimatedSprite coinIcon=new AnimatedSprite(0, 175, Main.coinRegion.deepCopy());
		coinIcon.stopAnimation(0);
		hud.attachChild(coinIcon);
		
		//display number of coins gathered
		ChangeableText coinsText=new ChangeableText(0, 0, Main.textFont, " ", "    0123456789".length()){
			private int tmpScore=coinsNum;
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
			      if(tmpScore != coinsNum)
			         {
			        	 tmpScore = coinsNum;
			        	 setText(""+coinsNum);
			        	 setPosition(40, 160);
			         }
			      super.onManagedUpdate(pSecondsElapsed);
			}
		};
		coinsText.setText(""+coinsNum);
		coinsText.setPosition(40, 160);
		hud.attachChild(coinsText);
		coinsText.setScale(0.75f);
		
		Main.camera.setHUD(hud);
		// Keeps a touch bound to the area that received its down event, so a finger sliding off
		// the pause button still sends its release there.
		scene.setTouchAreaBindingEnabled(true);
		return scene;
	}
	private static  Scene pausedScene;
	private static  boolean isPaused=false;
	/**
	 * Has no effect after game over. Pausing builds a new pause scene, which also sets isPaused.
	 * Resuming removes that child scene and restarts the slow engine sound.
	 */
	public static void back(){
		if(!isGameOver){
		if(isPaused){
			Main.sceneName = "Game";
			pausedScene.back();
			isPaused=false;
			if(Main.soundOn)Main.slowCarSound.play();
		}else{
			pausedScene=createPausedScene();
			// The child scene is drawn over the game, and with modal update and touch on, the game
			// scene stops updating and taking touches until it is removed.
			scene.setChildScene(pausedScene,false,true, true);
		}
		}
	}
	
	/**
	 * Unlike back(), this ignores isPaused and isGameOver and always adds a new pause scene.
	 */
	public static void justPause()
	{
		pausedScene=createPausedScene();
		scene.setChildScene(pausedScene,false,true, true);
	}
	/**
	 * "Speed Up!" stays for 10 seconds; the countdown messages are removed after 0.5 seconds.
	 */
	private static void showLevelUp(HUD hud){
		showLevelUp(hud, "Speed Up!",10);
	}
	private static void showLevelUp(HUD hud,String message) {
		showLevelUp(hud, message,0.5f);
	}
	/**
	 *  shows messages at the start and between levels to inform player about game status
	 */
	private static void showLevelUp(HUD hud,String message,float time){
		// The text is centred on (240, 400), the middle of a 480 by 800 screen. It grows from 0.5
		// to 2 times its size and fades out over 0.5 seconds. Removal runs once on the update
		// thread, not inside the timer callback.
		final Text level=new Text(0, 0, Main.textFont, message);
		level.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE);
		level.setPosition(240-level.getWidth()/2,400-level.getHeight()/2);
		level.registerEntityModifier(new ScaleModifier(0.5f, 0.5f, 2f));
		level.registerEntityModifier(new AlphaModifier(0.5f, 1, 0));
		hud.attachChild(level);
		
		scene.registerUpdateHandler(new TimerHandler(time, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				scene.unregisterUpdateHandler(pTimerHandler);
				Main.context.runOnUpdateThread(new Runnable() {
		            @Override
		            public void run() {
		            	level.detachSelf();
		            }
		    });
			}
		}));
	}
	
	/**
	 * Menu that is shown when game is paused by the user
	 */
	
	private static Scene createPausedScene(){
		// Hides the tip, pauses whichever engine sound is playing and darkens a 480 by 800 area
		// centred on the camera.
		tip.setVisible(false);
		Scene hScene=new Scene();
		hScene.setBackgroundEnabled(false);
		if(Main.slowCarSound.isPlaying())
		Main.slowCarSound.pause();
		else if(Main.speedCarSound.isPlaying())
		Main.speedCarSound.pause();
		Rectangle blurr=new Rectangle(0, Main.camera.getCenterY()-400,480,800);
		blurr.setColor(0f, 0.f, 0f,0.6f);
		hScene.attachChild(blurr);
	
		MySprite btnResume=new MySprite(0,0, Main.btnResumeRegion){
				private boolean down=false;
				@Override
				public boolean onAreaTouched(TouchEvent event,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(event.isActionDown()){
						setColor(0.7f, 0.7f, 0.7f);down=true;
					}else if(down && event.isActionUp()){
						setColor(1f, 1f, 1f);down=false;
						if(Main.soundOn)Main.sTap.play();
						back();
					}
					return true;
				}
			};
		btnResume.setPosition(240-btnResume.getWidth()/2, (Main.camera.getCenterY()-btnResume.getHeight()));
		hScene.attachChild(btnResume);
		hScene.registerTouchArea(btnResume);
		
		// Only the sound-on sprite is a touch area. It stays registered while hidden, so one touch
		// spot toggles Main.soundOn and swaps which of the two sprites is visible.
		final MySprite btnSoundOff=new MySprite(0,0, Main.btnSoundOffRegion);
		btnSoundOff.setPosition(240-btnSoundOff.getWidth()/2+160+28,btnResume.getY()-50);
		
		MySprite btnSoundOn=new MySprite(0,0, Main.btnSoundOnRegion){
			boolean down=false;
			@Override
			public boolean onAreaTouched(TouchEvent event, float touchX,
					float touchY) {
				if(event.isActionDown()){
					down=true;
					setColor(0.7f, 0.7f, 0.7f);
				}else if(event.isActionUp() && down){
					down=false;
					setColor(1f, 1f, 1f);
					if(Main.soundOn){
						Main.soundOn=false;
						setVisible(false);
						btnSoundOff.setVisible(true);
					}else {
						Main.soundOn=true;
						setVisible(true);
						btnSoundOff.setVisible(false);
					}
					if(Main.soundOn)Main.sTap.play();
				}
				return true;
			}
		};
		// Aligns the right edges of the two sound sprites so they share one spot.
		btnSoundOn.setPosition(btnSoundOff.getX()+btnSoundOff.getWidth()-btnSoundOn.getWidth(),btnResume.getY()-50);
		if(Main.soundOn){
			btnSoundOn.setVisible(true);
			btnSoundOff.setVisible(false);
		}else {
			btnSoundOn.setVisible(false);
			btnSoundOff.setVisible(true);
		}
		hScene.attachChild(btnSoundOff);
		hScene.attachChild(btnSoundOn);
		hScene.registerTouchArea(btnSoundOn);
		
		MySprite btnMenu=new MySprite(0,0, Main.btnMenuRegion){
			private boolean down=false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()){
					setColor(0.7f, 0.7f, 0.7f);down=true;
				}else if(down && event.isActionUp()){
					setColor(1f, 1f, 1f);down=false;
					if(Main.soundOn)Main.sTap.play();
					SceneManager.setScene(MenuScene.run());
				}
				return true;
			}
		};
		// Leaving for the menu does not clear isPaused; run() resets it on the next round.
		btnMenu.setPosition(240-btnMenu.getWidth()/2,btnResume.getY()+btnResume.getHeight()+40);
		hScene.attachChild(btnMenu);
		hScene.registerTouchArea(btnMenu);
		isPaused=true;
		hScene.setTouchAreaBindingEnabled(true);
		return hScene;
	}
	
	/**
	 * Shows the scene that is shown when player crashes
	 */
public static void showOver(){
	// Adds the game-over scene as a modal child, so the game underneath stops updating and taking
	// touches.
	scene.setChildScene(createOverScene(),false,true, true);
}

/**
 * Menu that is shown when the game is over
 */
private static Scene createOverScene(){
	// Shows a full-screen ad for scores above 30, pauses the engine sound and shows the banner
	// before building the panel.
	tip.setVisible(false);
	// Show full screen ad when score is greater than 30
	if(scoreNum>30)
	Main.showFullScreenAd();
	
	// Pause car sounds
	if(Main.slowCarSound.isPlaying())
		Main.slowCarSound.pause();
	else if(Main.speedCarSound.isPlaying())
	Main.speedCarSound.pause();
	
	//Show banner Ads
	Main.showAdmobBannder();
	Scene oScene=new Scene();
	oScene.setBackgroundEnabled(false);
	if(Main.slowCarSound.isPlaying())
	Main.slowCarSound.pause();
	else if(Main.speedCarSound.isPlaying())
	Main.speedCarSound.pause();
	
	//Show Black Background
	Rectangle blurr=new Rectangle(0, Main.camera.getCenterY()-400,480,800);
	blurr.setColor(0f, 0.f, 0f,0.8f);
	oScene.attachChild(blurr);
	
	// show score and best titles and the score
	ChangeableText scoreTitle=new ChangeableText(0, 0, Main.textFont, "Score");
	ChangeableText bestTitle=new ChangeableText(0, 0, Main.textFont, "Best");
	// Puts the two titles side by side, centred as a pair around x 240 and 200 pixels above the
	// camera centre.
	scoreTitle.setPosition(240-(scoreTitle.getWidth()+bestTitle.getWidth()+60)/2,Main.camera.getCenterY()-200);
	bestTitle.setPosition(scoreTitle.getX()+scoreTitle.getWidth()+66,scoreTitle.getY());
	oScene.attachChild(scoreTitle);
	oScene.attachChild(bestTitle);
	Text score=new Text(0, 0, Main.textFont, scoreNum+"");
	score.setPosition(scoreTitle.getX()+scoreTitle.getWidth()/2-score.getWidth()/2, scoreTitle.getY()+scoreTitle.getHeight()+15);
	oScene.attachChild(score);
	
	// Check and Save Highscore
	Main.settings=Main.context.getSharedPreferences(Main.PREFS_NAME, Context.MODE_PRIVATE);
	Main.editor=Main.settings.edit();
	Main.submitScore(scoreNum);
	if(scoreNum>bestNum){
		bestNum=scoreNum;
		Main.editor.putInt("best", scoreNum);
	}
	// if score is greater than 100 so ask player to rate our app
	if (scoreNum>100) Main.askRating = true;
	totalCoinsNum+=coinsNum;
	
	// Commit changes to DataFile in persistent storage
	Main.editor.putInt("coins", totalCoinsNum);
	Main.editor.commit();
	
	//display Best Score
	Text best=new Text(0, 0, Main.textFont, bestNum+"");
	best.setPosition(bestTitle.getX()+bestTitle.getWidth()/2-best.getWidth()/2, bestTitle.getY()+bestTitle.getHeight()+15);
	oScene.attachChild(best);
	
	//Button Restart
	MySprite btnRestart=new MySprite(0,0, Main.btnRestartRegion){
		private boolean down=false;
		@Override
		public boolean onAreaTouched(TouchEvent event,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if(event.isActionDown()){
				setColor(0.7f, 0.7f, 0.7f);down=true;
			}else if(down && event.isActionUp()){
				setColor(1f, 1f, 1f);down=false;
				if(Main.soundOn)Main.sTap.play();
				// A restart calls run() again, which resets every per-round field and builds a new
				// scene.
				SceneManager.setScene(GameScene.run());
			}
			return true;
		}
	};
	btnRestart.setPosition(240-btnRestart.getWidth()/2,score.getY()+score.getHeight()+20);
	oScene.attachChild(btnRestart);
	oScene.registerTouchArea(btnRestart);
	
	//Button menu
	MySprite btnMenu=new MySprite(0,0, Main.btnMenuRegion){
		private boolean down=false;
		@Override
		public boolean onAreaTouched(TouchEvent event,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if(event.isActionDown()){
				setColor(0.7f, 0.7f, 0.7f);down=true;
			}else if(down && event.isActionUp()){
				setColor(1f, 1f, 1f);down=false;
				if(Main.soundOn)Main.sTap.play();
				SceneManager.setScene(MenuScene.run());
			}
			return true;
		}
	};
	btnMenu.setPosition(240-btnMenu.getWidth()/2,btnRestart.getY()+btnRestart.getHeight()+20);
	oScene.attachChild(btnMenu);
	oScene.registerTouchArea(btnMenu);
	
	//button Share
	ChangeableText titleShare=new ChangeableText(0, 0, Main.textFont, "Share Score");
	MySprite btnShare=new MySprite(0,0, Main.btnShareRegion){
		private boolean down=false;
		@Override
		public boolean onAreaTouched(TouchEvent event,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()){
					setColor(0.7f, 0.7f, 0.7f);down=true;
				}else if(down && event.isActionUp()){
					setColor(1f, 1f, 1f);down=false;
					if(Main.soundOn)Main.sTap.play();
					// The message carries this round's score.
					Main.shareIt("I just got a score of "+scoreNum);
				}
			return true;
		}
	};
	titleShare.setPosition(240-(titleShare.getWidth()+btnShare.getWidth()+15)/2,btnMenu.getY()+btnMenu.getHeight()+25);
	btnShare.setPosition(titleShare.getX()+titleShare.getWidth()+15,titleShare.getY()-2);
	oScene.attachChild(titleShare);
	oScene.attachChild(btnShare);
	oScene.registerTouchArea(btnShare);
	
	oScene.setTouchAreaBindingEnabled(true);
	return oScene;
}
}
