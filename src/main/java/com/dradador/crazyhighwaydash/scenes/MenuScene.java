/*
 * Builds the game's main menu as a scrolling road backdrop with a column of centred buttons and a
 * side column of small icons, laid out on a 480 by 800 canvas whose horizontal centre is x 240.
 * Each button is a sprite whose touch handler tints it grey on press and acts only on a release
 * that follows a press on that same sprite. run builds a fresh menu Scene on every call, while
 * back decides from Main.sceneName whether to close the app, rebuild the menu or offer a rating
 * dialog. The About, quit and promotion overlays are built as transparent scenes and set
 * Main.sceneName, so that back knows which overlay is showing.
 */
package com.dradador.crazyhighwaydash.scenes;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dradador.crazyhighwaydash.Main;
import com.dradador.crazyhighwaydash.customs.House;
import com.dradador.crazyhighwaydash.customs.MySprite;
import com.dradador.crazyhighwaydash.customs.Track;

import java.util.Random;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class MenuScene {
	
	/**
	 * The menu scene most recently built by run; the About button's handler attaches its child
	 * scene to this field.
	 */
	private static Scene scene;
	/**
	 * Set to true while the About overlay is built and reset to false at the start of each run.
	 */
	private static boolean isHowOn = false;
	private static Rectangle cameraPos;
	/**
	 * Raised by back while a rating dialog is being posted to the UI thread; while it is true,
	 * back ignores further calls.
	 */
	public static boolean waitForMe = false;
	/**
	 * Set just before Main.KillApp when back is called with the quit overlay showing.
	 */
	public static boolean closeGame = false;
	private static LayoutGameActivity context;
	/**
	 * Holds the overlay built by the most recent About press.
	 */
	private static Scene howScene;
	
	private static boolean isAdOn = false;
	private static Scene adScene;
	
	private static Scene quitScene;
	private static Scene promotionScene;

	
	/**
	 * Only stores the activity in the static context field.
	 */
	public static void load(LayoutGameActivity mContext)
	{
		context = mContext;
	}
	
	/**
	 * Rebuilds everything on each call, so the returned Scene holds no buttons or overlays from an
	 * earlier visit, and the menu music resumes if sound is on.
	 */
	public static Scene run()
	{
		
		Main.showAdmobBannder();
		
		scene = new Scene();
		scene.setBackground(new SpriteBackground(new Sprite(0,
				0, Main.bgRegion)));
		
		// back reads this name to choose its branch, so it must be set before any button can be
		// touched.
		Main.sceneName = "Menu";
		
		// Stop slow car sound
		if(Main.slowCarSound.isPlaying()){
			Main.slowCarSound.pause();
		}
		
		// play menu music if sound is on
		if(Main.soundOn){
			if(Main.MenuMusic.isPlaying() == false){
				Main.MenuMusic.play();
			}
		}

		isHowOn = false;
				
		// These shared GameScene values are reset before the Track and House objects below are
		// created, so every call to run starts them from the same value of 800.
		GameScene.houseRY = 800;
		GameScene.houseLY = 800;
		GameScene.trackY = 800;
		
		int i=0;	

		// Eleven track pieces and ten left/right house pairs, types 1 and 2, are added first so
		// they are drawn beneath the dim layer and the buttons.
		for (i = 0; i < 11; i++) {
			Track track = new Track();
			track.addToScene(scene);
		}

		for (i = 0; i < 10; i++) {
			House houseL = new House(1);
			houseL.addToScene(scene);
			House houseR = new House(2);
			houseR.addToScene(scene);
		}
		
		// A new, empty HUD replaces whatever HUD the camera carried from the previous scene.
		final HUD hud = new HUD();
		Main.camera.setHUD(hud);
		

		// A full-screen black rectangle at 40% opacity dims the road so the buttons stand out.
		Rectangle blurr = new Rectangle(0, 0, 480, 800);
		blurr.setColor(0f, 0f, 0f, .4f);
		scene.attachChild(blurr);
		
		
		final MySprite title = new MySprite(0, 0, Main.titleMenuRegion);
		// Centred horizontally: a title 300 wide gets x = 240 - 150 = 90.
		title.setPosition(240 - title.getWidth() / 2, 120);
		scene.attachChild(title);
		
		// In each button handler, down records that the press started on this sprite, so a finger
		// dragged onto a button and lifted there does nothing. Returning true reports the event as
		// handled.
		final MySprite btnPlay = new MySprite(0, 0, Main.btnPlayRegion){
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					this.setColor(.7f, .7f, .7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1f, 1f, 1f);
					down = false;
					if(Main.soundOn)Main.sTap.play();
					// Play leads to the shop scene rather than straight into a race.
					SceneManager.setScene(ShopScene.run());
				}
				return true;
			}
		};		
		btnPlay.setPosition(240-btnPlay.getWidth()/2, 280);
		scene.attachChild(btnPlay);
		scene.registerTouchArea(btnPlay);
		
		final MySprite btnScoreLoop = new MySprite(0, 0, Main.btnScoreLoopRegion){
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					this.setColor(.7f, .7f, .7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1f, 1f, 1f);
					down = false;
					if(Main.soundOn)Main.sTap.play();
					Main.showLeaderBoard();
				}
				return true;
			}
		};
		// Each centred button sits 22 pixels below the one above it: if btnPlay (top at 280) is 60
		// high, this one's top is at 280 + 60 + 22 = 362.
		btnScoreLoop.setPosition(240-btnScoreLoop.getWidth()/2, btnPlay.getY()+btnPlay.getHeight()+22);
		scene.attachChild(btnScoreLoop);
		scene.registerTouchArea(btnScoreLoop);
		
		
		
		final MySprite btnMore = new MySprite(0, 0, Main.btnMoreRegion){
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					this.setColor(.7f, .7f, .7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1f, 1f, 1f);
					down = false;
					if(Main.soundOn)Main.sTap.play();
					Main.showMoreGames();
				}
				return true;
			}
		};
		btnMore.setPosition(240-btnMore.getWidth()/2, btnScoreLoop.getY()+btnScoreLoop.getHeight()+22);
		scene.attachChild(btnMore);
		scene.registerTouchArea(btnMore);
		
		
		final MySprite btnAbout = new MySprite(0, 0, Main.btnAboutRegion){
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					this.setColor(.7f, .7f, .7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1f, 1f, 1f);
					down = false;
					
					if(Main.soundOn)Main.sTap.play();
					Main.showAdmobBannder();
					howScene = createAboutScene();
					// The About overlay is added as a child scene. With the AndEngine flags false,
					// true, true, the menu is still drawn beneath it, but its updates and touches
					// are blocked while the overlay is up.
					scene.setChildScene(howScene, false, true, true);
				}
				return true;
			}
		};
		btnAbout.setPosition(240-btnAbout.getWidth()/2, btnMore.getY()+btnMore.getHeight()+22);
		scene.attachChild(btnAbout);
		scene.registerTouchArea(btnAbout);
		
		
		final MySprite btnQuit = new MySprite(0, 0, Main.btnQuitRegion){
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					this.setColor(.7f, .7f, .7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1f, 1f, 1f);
					down = false;
					if(Main.soundOn)Main.sTap.play();
					// Quit goes through back, so it may show the rating dialog instead of closing
					// at once.
					MenuScene.back();
				}
				return true;
			}
		};		
		btnQuit.setPosition(240-btnQuit.getWidth()/2, btnAbout.getY()+btnAbout.getHeight()+22);
		scene.attachChild(btnQuit);
		scene.registerTouchArea(btnQuit);
		
		// The side icons share x = 240 - width/2 + 185. For an icon 50 wide that is 240 - 25 + 185
		// = 400, near the right edge of the 480-wide canvas.
		final MySprite sideBar = new MySprite(0,0,Main.btnRateUsRegion){
			
			boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
				
				if(event.isActionDown()){
					down = true;
					this.setColor(.7f, .7f, .7f);
				}
				else if(event.isActionUp() && down == true){
					down = false;
					this.setColor(1f, 1f, 1f);
					if(Main.soundOn)Main.sTap.play();
				}
				return true;
			}
		};
		// This sprite is attached without registerTouchArea, so its handler receives no touches
		// from the scene.
		sideBar.setPosition((240-sideBar.getWidth()/2)+160+25, btnPlay.getY()-10);
		scene.attachChild(sideBar);
		
		
		
		// The off icon has no handler of its own. It shows while sound is off, and the on sprite,
		// which is registered and placed over the same right-aligned spot, takes the taps.
		final MySprite btnSoundOff = new MySprite(0,0,Main.btnSoundOffRegion);
		btnSoundOff.setPosition((240-btnSoundOff.getWidth()/2)+160+28, btnPlay.getY()+10);
		
		
		final MySprite btnSoundOn = new MySprite(0,0,Main.btnSoundOnRegion){
			
			boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
				
				if(event.isActionDown()){
					down = true;
					this.setColor(.7f, .7f, .7f);
				}
				else if(event.isActionUp() && down == true){
					down = false;
					this.setColor(1f, 1f, 1f);
					
					// Toggles the global Main.soundOn flag and swaps which of the two icons is
					// visible. The menu music is paused or resumed to match.
					if(Main.soundOn){
						
						Main.soundOn = false;
						this.setVisible(false);
						btnSoundOff.setVisible(true);
						//manage menu music
						if(Main.MenuMusic.isPlaying()){
							Main.MenuMusic.pause();
						}

					}else{
						
						Main.soundOn = true;
						this.setVisible(true);
						btnSoundOff.setVisible(false);
						//manage menu music
						if(Main.MenuMusic.isPlaying() == false){
							Main.MenuMusic.play();
						}

					}
					// Checked after the toggle, so the tap sound plays only when sound has just
					// been turned on.
					if(Main.soundOn)Main.sTap.play();
				}				
				
				return true;
			}
		};
		// Right-aligns the on icon with the off icon: x = offX + offWidth - onWidth. Icons of
		// different widths therefore share a right edge.
		btnSoundOn.setPosition(btnSoundOff.getX()+btnSoundOff.getWidth()-btnSoundOn.getWidth(), btnPlay.getY()+10);
	
		// The initial visibility mirrors Main.soundOn, so the menu opens with the icon matching
		// the current setting.
		if(Main.soundOn){
			btnSoundOn.setVisible(true);
			btnSoundOff.setVisible(false);
		}else{
			btnSoundOn.setVisible(false);
			btnSoundOff.setVisible(true);
		}
		
		scene.attachChild(btnSoundOff);
		scene.attachChild(btnSoundOn);
		scene.registerTouchArea(btnSoundOn);
		
		final MySprite btnFB = new MySprite(0,0, Main.btnFBRegion){
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					this.setColor(.7f, .7f, .7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1f, 1f, 1f);
					down = false;
					if(Main.soundOn)Main.sTap.play();
					Main.LaunchFB();
				}
				return true;
			}
		};		
		btnFB.setPosition((240-btnFB.getWidth()/2)+160+25, btnScoreLoop.getY()-10);
		scene.attachChild(btnFB);
		scene.registerTouchArea(btnFB);

		final MySprite btnEmail = new MySprite(0,0,Main.btnEmailRegion){
			
			boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
				
				if(event.isActionDown()){
					down = true;
					this.setColor(.7f, .7f, .7f);
				}
				else if(event.isActionUp() && down == true){
					down = false;
					this.setColor(1f, 1f, 1f);
					if(Main.soundOn)Main.sTap.play();
					Main.LaunchEmail();
				}				
				
				return true;
			}
		};
		// Placed 35 pixels above btnMore's top, whereas the Facebook icon is 10 above
		// btnScoreLoop's top.
		btnEmail.setPosition((240-btnEmail.getWidth()/2)+160+25, btnMore.getY()-35);
		scene.attachChild(btnEmail);
		scene.registerTouchArea(btnEmail);
		
	
		
	// A hidden 2 by 2 rectangle whose centre is (240, 400), the middle of the layout. Having the
	// camera chase it keeps the view centred on the menu.
	cameraPos = new Rectangle(239, 399, 2, 2);
	cameraPos.setVisible(false);
	scene.attachChild(cameraPos);	
	Main.camera.setChaseEntity(cameraPos);
	
	// With binding enabled, a touch that starts on a button keeps going to that button until it
	// lifts, which the down flag in each handler relies on.
	scene.setTouchAreaBindingEnabled(true);
	return scene;
	}
	
	
	
	/**
	 * Handles both the back action and the Quit and Exit buttons. For "Quit" it closes the app.
	 * For "About" or "Promotion" it rebuilds the menu, which drops the overlay because run makes a
	 * new Scene. In any other scene it closes, with a chance of a rating prompt first.
	 */
	public static void back() {

		if (!waitForMe) {

			if (Main.sceneName == "Quit") {
				closeGame = true;
				Main.KillApp();
			} else if (Main.sceneName == "About" || Main.sceneName == "Promotion") {
				SceneManager.setScene(MenuScene.run());
			} else {
				// Once the user picks either button in the rating dialog, askRating is false, so
				// later calls close the app without asking.
				if (Main.askRating) {
					Random r = new Random();
					int low = 0;
					int high = 100;
					// nextInt(100) gives 0 to 99, so result > 50 holds for 51 to 99, which is 49
					// of 100 values: the rating prompt shows slightly less than half the time.
					int result = r.nextInt(high - low) + low;
					// When result is 50 or less, the app quits without prompting.
					if (result > 50) {
						// Set before the dialog is posted, so repeated back presses in the
						// meantime cannot queue a second dialog or close the app.
						waitForMe = true;
						// An Android AlertDialog must be built and shown on the UI thread, while
						// back runs from engine touch handlers, hence the posted Runnable.
						Main.myInstance.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								AlertDialog.Builder alert = new AlertDialog.Builder(Main.myInstance);
							      alert.setTitle("Had fun??");
							      alert.setMessage("Please rate this game on Play Store if you have not already done so!");
							      alert.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
							      public void onClick(DialogInterface arg0, int arg1) {
							    	  // Rate opens the store page and leaves the app running. Only
							    	  // Quit closes it.
							    	  Main.launchRateMe();
							    	  Main.askRating = false;

							      }
							      });
							      alert.setNegativeButton("Quit",
							              new DialogInterface.OnClickListener() {
							                  public void onClick(DialogInterface dialog,
							                          int which) {
							                	  Main.askRating = false;
							                	  Main.KillApp();
							                  }
							              });
							      alert.show();
							      // show returns without waiting for a choice, so the guard is
							      // lowered as soon as the dialog is on screen. The dialog itself
							      // then handles the next decision.
							      waitForMe = false;
							}
						});
					} else {
						Main.KillApp();
					}
				}
				else{
					Main.KillApp();
				}
				
			
			}
		}
	}

	
	
	/**
	 * Builds the About overlay with the background disabled, so the dimmed menu drawn beneath it
	 * stays visible.
	 */
	private static Scene createAboutScene() {

			Main.sceneName = "About";
			
			Scene hScene = new Scene();
			hScene.setBackgroundEnabled(false);
			
			MySprite bg = new MySprite(0, 0, Main.howToRegion);
			// Centred on (240, 400), the middle of the 480 by 800 layout.
			bg.setPosition(240 - bg.getWidth()/2, 400 - bg.getHeight()/2);
			hScene.attachChild(bg);
			
			// A full-width, 26-pixel strip at y 560 that acts as an invisible hit area over part
			// of the About image and opens a web page. Its colour is set with alpha 0 just below.
			Rectangle link = new Rectangle(0, 560, 480, 26){
				private boolean down = false;
				@Override
				public boolean onAreaTouched(TouchEvent event,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (event.isActionDown()) {
						this.setColor(.7f, .7f, .7f);
						down = true;
					} else if (down && event.isActionUp()) {
						this.setColor(1f, 1f, 1f);
						down = false;
						if(Main.soundOn)Main.sTap.play();
						Main.LaunchWeb();
					}
					return true;
				}
			};
			link.setColor(0, 0, 0,0);
			hScene.attachChild(link);
			hScene.registerTouchArea(link);
			
			// A second invisible strip, at y 650, that opens email instead.
			Rectangle link2 = new Rectangle(0, 650, 480, 26){
				private boolean down = false;
				@Override
				public boolean onAreaTouched(TouchEvent event,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (event.isActionDown()) {
						this.setColor(.7f, .7f, .7f);
						down = true;
					} else if (down && event.isActionUp()) {
						this.setColor(1f, 1f, 1f);
						down = false;
						if(Main.soundOn)Main.sTap.play();
						Main.LaunchEmail();
					}
					return true;
				}
			};
			link2.setColor(0, 0, 0,0);
			hScene.attachChild(link2);
			hScene.registerTouchArea(link2);
			
			final MySprite btnprivacy = new MySprite(0, 0, Main.btnPrivacyRegion){
				private boolean down = false;
				@Override
				public boolean onAreaTouched(TouchEvent event,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (event.isActionDown()) {
						this.setColor(.7f, .7f, .7f);
						down = true;
					} else if (down && event.isActionUp()) {
						this.setColor(1f, 1f, 1f);
						down = false;
						if(Main.soundOn)Main.sTap.play();
						Main.showPrivacyPolicy();
					}
					return true;
				}
			};		
			// The privacy button is centred horizontally at y 700, below both link strips.
			btnprivacy.setPosition(240-btnprivacy.getWidth()/2, 700);
			hScene.attachChild(btnprivacy);
			hScene.registerTouchArea(btnprivacy);
			
			
			
			
			
			isHowOn = true;
			
			hScene.setTouchAreaBindingEnabled(true);
			return hScene;

	}
		
	

		/**
		 * Builds an exit overlay over the promotion image with Download, Exit and Rate buttons in
		 * one row. Because it sets sceneName to "Quit", its Exit button makes back close the app.
		 */
		private static Scene createQuitScene() {

			Main.sceneName = "Quit";

			Scene hScene = new Scene();
			hScene.setBackgroundEnabled(false);
			
			// This overlay dims at 80% opacity, darker than the menu's 40%.
			Rectangle blurr = new Rectangle(0, 0, 480, 800);
			blurr.setColor(0f,0f,0f, .8f);
			hScene.attachChild(blurr);
			
			MySprite bg = new MySprite(0, 0, Main.promotionRegion);
			// The image is centred horizontally and shifted 40 pixels below the vertical centre.
			bg.setPosition(240 - bg.getWidth()/2, 400 - bg.getHeight()/2+40);
			hScene.attachChild(bg);
			
			
			final MySprite btnDownload = new MySprite(0, 0, Main.btnDownloadRegion){
				private boolean down = false;
				@Override
				public boolean onAreaTouched(TouchEvent event,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (event.isActionDown()) {
						this.setColor(.7f, .7f, .7f);
						down = true;
					} else if (down && event.isActionUp()) {						
						this.setColor(1f, 1f, 1f);
						down = false;
						if(Main.soundOn)Main.sTap.play();
						Main.launchJockeyDash();
						
					}
					return true;
				}
			};		
			btnDownload.setPosition(34, 550);
			hScene.attachChild(btnDownload);
			hScene.registerTouchArea(btnDownload);
			
			
			final MySprite btnExit = new MySprite(0, 0, Main.btnExitRegion){
				private boolean down = false;
				@Override
				public boolean onAreaTouched(TouchEvent event,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (event.isActionDown()) {
						this.setColor(.7f, .7f, .7f);
						down = true;
					} else if (down && event.isActionUp()) {						
						this.setColor(1f, 1f, 1f);
						down = false;
						if(Main.soundOn)Main.sTap.play();
						MenuScene.back();
					}
					return true;
				}
			};		
			// The row starts at x 34, and each next button begins 11 pixels after the previous
			// one's right edge.
			btnExit.setPosition(btnDownload.getX()+btnDownload.getWidth() + 11, btnDownload.getY());
			hScene.attachChild(btnExit);
			hScene.registerTouchArea(btnExit);
			
			final MySprite btnRate = new MySprite(0, 0, Main.btnRateRegion){
				private boolean down = false;
				@Override
				public boolean onAreaTouched(TouchEvent event,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (event.isActionDown()) {
						this.setColor(.7f, .7f, .7f);
						down = true;
					} else if (down && event.isActionUp()) {						
						this.setColor(1f, 1f, 1f);
						down = false;
						if(Main.soundOn)Main.sTap.play();
						Main.launchRateMe();
					}
					return true;
				}
			};		
			btnRate.setPosition(btnExit.getX()+btnExit.getWidth() + 11, btnExit.getY());
			hScene.attachChild(btnRate);
			hScene.registerTouchArea(btnRate);
			
			hScene.setTouchAreaBindingEnabled(true);
			return hScene;
		}
		
		// load promotion
		private static Scene createPromoteScene() {

					Main.sceneName = "Promotion";

					Scene hScene = new Scene();
					hScene.setBackgroundEnabled(false);
					
					Rectangle blurr = new Rectangle(0, 0, 480, 800);
					blurr.setColor(0f,0f,0f, .8f);
					hScene.attachChild(blurr);
					
					MySprite bg = new MySprite(0, 0, Main.promotionRegion);
					bg.setPosition(240 - bg.getWidth()/2, 400 - bg.getHeight()/2+40);
					hScene.attachChild(bg);
					
					// The strips are 339 by 21. The first starts 33 pixels in and 15 down from the
					// image's top-left. The second shares its x and sits 35 pixels above the
					// image's bottom edge.
					Rectangle blurrQuitPart = new Rectangle(bg.getX()+33, bg.getY()+15, 339, 21);
					blurrQuitPart.setColor(0f,0f,0f, 1f);
					hScene.attachChild(blurrQuitPart);
					
					Rectangle blurrBackPart = new Rectangle(blurrQuitPart.getX(), bg.getY()+bg.getHeight()-35, 339, 21);
					blurrBackPart.setColor(0f,0f,0f, 1f);
					hScene.attachChild(blurrBackPart);
					

					
					final MySprite btnDownload = new MySprite(0, 0, Main.btnDownloadRegion){
						private boolean down = false;
						@Override
						public boolean onAreaTouched(TouchEvent event,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							if (event.isActionDown()) {
								this.setColor(.7f, .7f, .7f);
								down = true;
							} else if (down && event.isActionUp()) {						
								this.setColor(1f, 1f, 1f);
								down = false;
								if(Main.soundOn)Main.sTap.play();
								Main.launchJockeyDash();
								// After opening the promoted game, back returns to a fresh menu,
								// so the overlay does not stay up.
								MenuScene.back();
								
							}
							return true;
						}
					};		
					btnDownload.setPosition(100,560);
					hScene.attachChild(btnDownload);
					hScene.registerTouchArea(btnDownload);
					
					
					// The variable is named btnExit, but it uses the Back image, and with
					// sceneName set to "Promotion" it leads back to the menu rather than closing
					// the app.
					final MySprite btnExit = new MySprite(0, 0, Main.btnBackRegion){
						private boolean down = false;
						@Override
						public boolean onAreaTouched(TouchEvent event,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							if (event.isActionDown()) {
								this.setColor(.7f, .7f, .7f);
								down = true;
							} else if (down && event.isActionUp()) {						
								this.setColor(1f, 1f, 1f);
								down = false;
								if(Main.soundOn)Main.sTap.play();
								MenuScene.back();
							}
							return true;
						}
					};		
					// Placed 20 pixels right of the Download button's right edge, at the same y.
					btnExit.setPosition(btnDownload.getX()+btnDownload.getWidth() +20, btnDownload.getY());
					hScene.attachChild(btnExit);
					hScene.registerTouchArea(btnExit);
	
					hScene.setTouchAreaBindingEnabled(true);
					return hScene;
					
		}
	}
