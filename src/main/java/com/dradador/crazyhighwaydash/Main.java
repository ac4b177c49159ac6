/*
 * Runs the whole game as one Android activity on AndEngine and keeps what the scenes share in
 * static fields. onCreate stores the activity and sets up the banner, full-screen and video ads.
 * The engine then calls onLoadEngine, onLoadResources and onLoadScene, which build the camera,
 * load the textures, font and sounds, open the preferences, load the four scenes and return the
 * menu. The scenes call the static methods to show ads, submit scores and open other apps. The
 * back key, the accelerometer and pausing a running game reach the scenes through sceneName and
 * accX.
 */
package com.dradador.crazyhighwaydash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dradador.crazyhighwaydash.scenes.GameScene;
import com.dradador.crazyhighwaydash.scenes.LeaderBoardScene;
import com.dradador.crazyhighwaydash.scenes.MenuScene;
import com.dradador.crazyhighwaydash.scenes.SceneManager;
import com.dradador.crazyhighwaydash.scenes.ShopScene;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * The game's activity. It loads the art, the font and the sounds that the scenes share, opens the
 * menu, and hands the back key, the accelerometer, the ads, the leaderboard and the links to other
 * apps to the scenes.
 */
public class Main extends LayoutGameActivity implements GameConstants, SensorEventListener,
		AdColonyV4VCListener {

	/** Coins added to the saved total for each video ad watched. */
	public static final int VIDEO_REWARD_COINS = 100;
	/**
	 * Request code that showLeaderBoard passes to startActivityForResult for the Play Games
	 * leaderboard screen.
	 */
	private static final int REQUEST_LEADERBOARD = 1;

	/**
	 * Both fields hold this activity from the start of onCreate. Every static method below goes
	 * through myInstance, so calling one before that throws a NullPointerException.
	 */
	public static Main context;
	public static Main myInstance;
	public static Camera camera;
	/**
	 * Opened in onLoadScene, so both are null until the scenes load. The video reward reads and
	 * writes the "coins" key through them.
	 */
	public static SharedPreferences settings;
	public static SharedPreferences.Editor editor;

	/**
	 * onPause and onKeyDown compare this with "Game", "Shop" and "Leaderboard". Any other value,
	 * null included, sends the back key to the menu.
	 */
	public static String sceneName;
	public static boolean soundOn = true;
	public static boolean askRating = false;
	/**
	 * Set on each accelerometer event while the activity is resumed. After onPause it keeps its
	 * last value.
	 */
	public static float accX;
	public static int playerCarIndex;

	public static Font textFont;
	public static Sound sTap, sCoin, sBlast;
	public static Music MenuMusic, slowCarSound, speedCarSound;

	public static TextureRegion bgRegion, stripRegion, titleMenuRegion, titleBarRegion,
			speedometerRegion, speedometerNeedleRegion, bangRegion, carLockRegion, howToRegion,
			promotionRegion;
	public static TextureRegion enemy1Region, enemy2Region, enemy3Region, enemy4Region,
			enemy5Region, enemy6Region, enemy7Region, enemy8Region;
	/**
	 * The loading loops run to these lengths, so the sizes decide which files load: house0 to
	 * house6, player0 to player5 and carbio0 to carbio5. carBioRegion is filled in the loop over
	 * playerRegion, so it must be at least as long.
	 */
	public static TextureRegion[] treeRegion = new TextureRegion[7];
	public static TextureRegion[] playerRegion = new TextureRegion[6];
	public static TextureRegion[] carBioRegion = new TextureRegion[6];
	public static TiledTextureRegion coinRegion, tipRegion;
	public static TextureRegion btnPlayRegion, btnScoreLoopRegion, btnMoreRegion, btnAboutRegion,
			btnQuitRegion, btnRateUsRegion, btnSoundOnRegion, btnSoundOffRegion, btnFBRegion,
			btnEmailRegion, btnPrivacyRegion, btnDownloadRegion, btnExitRegion, btnRateRegion,
			btnBackRegion, btnNextRegion, btnPreviousRegion, btnFreeCoinsRegion, btnPauseRegion,
			btnResumeRegion, btnMenuRegion, btnRestartRegion, btnShareRegion;

	AnalyticsManager analyticsManager;
	private SensorManager sensorManager;
	private GoogleApiClient apiClient;
	private AdView adView;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so that code reached from the base class's onCreate can
		// already find the activity.
		context = this;
		myInstance = this;
		super.onCreate(savedInstanceState);
		analyticsManager = new AnalyticsManager(this);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		apiClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();

		// The banner goes into the layout's ad_container, which exists only once super.onCreate
		// has set the layout from getLayoutID. It starts hidden but still loads, so
		// showAdmobBannder can reveal an ad that is ready.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(GameIDs.ADMOB_BANNER_ID);
		adView.setVisibility(View.GONE);
		((ViewGroup) findViewById(R.id.ad_container)).addView(adView);
		adView.loadAd(newAdRequest());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(GameIDs.ADMOB_FULLSCREEN_ID);
		// An interstitial shows only once, so each close requests the next one for
		// showFullScreenAd.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				interstitialAd.loadAd(newAdRequest());
			}
		});
		interstitialAd.loadAd(newAdRequest());

		// Registers this activity for the rewards that onAdColonyV4VCReward handles. onDestroy
		// removes the listener.
		AdColony.configure(this, "version:1.0,store:google", GameIDs.ADCOLONY_APP_ID,
				GameIDs.ADCOLONY_ZONE_ID);
		AdColony.addV4VCListener(this);
	}

	@Override
	public Engine onLoadEngine() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The ratio policy fits the camera to the screen and keeps its aspect ratio. Sound and
		// music are enabled here because the SoundFactory and MusicFactory calls in
		// onLoadResources need the engine's sound and music managers.
		return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera)
				.setNeedsSound(true).setNeedsMusic(true));
	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.render_surface_view;
	}

	@Override
	public void onLoadResources() {
		// Must be set before the first loadRegion call, since every image name below is relative
		// to the gfx asset folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		bgRegion = loadRegion("bg.png", 512, 1024);
		stripRegion = loadRegion("strip.png", 512, 256);
		for (int i = 0; i < treeRegion.length; i++) {
			treeRegion[i] = loadRegion("house" + i + ".png", 128, 512);
		}
		for (int i = 0; i < playerRegion.length; i++) {
			playerRegion[i] = loadRegion("player" + i + ".png", 64, 128);
			carBioRegion[i] = loadRegion("carbio" + i + ".png", 512, 128);
		}
		enemy1Region = loadRegion("enemy1.png", 64, 128);
		enemy2Region = loadRegion("enemy2.png", 64, 128);
		enemy3Region = loadRegion("enemy3.png", 64, 128);
		enemy4Region = loadRegion("enemy4.png", 64, 128);
		enemy5Region = loadRegion("enemy5.png", 64, 128);
		enemy6Region = loadRegion("enemy6.png", 64, 128);
		enemy7Region = loadRegion("enemy7.png", 64, 128);
		enemy8Region = loadRegion("enemy8.png", 64, 128);
		// These are cut into a 1 by 1 grid, so each is one tile covering the whole image.
		coinRegion = loadTiledRegion("coin.png", 64, 64);
		tipRegion = loadTiledRegion("tip.png", 512, 64);
		speedometerRegion = loadRegion("speedometer.png", 128, 128);
		speedometerNeedleRegion = loadRegion("needle.png", 128, 128);
		titleBarRegion = loadRegion("titlebar.png", 512, 128);
		titleMenuRegion = loadRegion("title_menu.png", 512, 128);
		bangRegion = loadRegion("bang.png", 128, 128);
		carLockRegion = loadRegion("carlock.png", 128, 128);
		howToRegion = loadRegion("howto.png", 512, 1024);
		promotionRegion = loadRegion("promotion.png", 512, 512);

		btnPlayRegion = loadRegion("play.png", 256, 128);
		btnScoreLoopRegion = loadRegion("leaderboard.png", 256, 128);
		btnMoreRegion = loadRegion("more.png", 256, 128);
		btnAboutRegion = loadRegion("about.png", 256, 128);
		btnQuitRegion = loadRegion("quit.png", 256, 128);
		btnResumeRegion = loadRegion("resume.png", 256, 128);
		btnMenuRegion = loadRegion("menu.png", 256, 128);
		btnRestartRegion = loadRegion("restart.png", 256, 128);
		btnFreeCoinsRegion = loadRegion("freecoins.png", 256, 128);
		btnPrivacyRegion = loadRegion("privacy.png", 256, 64);
		btnDownloadRegion = loadRegion("download.png", 256, 64);
		btnExitRegion = loadRegion("exit.png", 256, 64);
		btnRateRegion = loadRegion("rate.png", 256, 64);
		btnBackRegion = loadRegion("back.png", 256, 64);
		btnRateUsRegion = loadRegion("rateus.png", 128, 256);
		btnSoundOnRegion = loadRegion("sound_on.png", 64, 64);
		btnSoundOffRegion = loadRegion("sound_off.png", 64, 64);
		btnFBRegion = loadRegion("fb.png", 64, 64);
		btnEmailRegion = loadRegion("email.png", 64, 64);
		btnNextRegion = loadRegion("next.png", 64, 64);
		btnPreviousRegion = loadRegion("previous.png", 64, 64);
		btnPauseRegion = loadRegion("pause.png", 64, 64);
		btnShareRegion = loadRegion("share.png", 64, 64);

		// The font gets its own atlas. Both the atlas and the font must be loaded into their
		// managers before any text can draw with them.
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textFont = new Font(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40,
				true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(fontTexture);
		mEngine.getFontManager().loadFont(textFont);

		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		// A missing or unreadable sound stops startup with an IllegalStateException that carries
		// the IOException, instead of leaving a field null for the scenes.
		try {
			sTap = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "tap.wav");
			sCoin = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "coin.wav");
			sBlast = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "blast.wav");
			MenuMusic = loadMusic("menu.wav");
			slowCarSound = loadMusic("slowcar.wav");
			speedCarSound = loadMusic("speedcar.wav");
		} catch (IOException e) {
			throw new IllegalStateException("The game's sounds are missing", e);
		}
	}

	/**
	 * Gives each image its own atlas and places the image at the atlas's corner, so the given size
	 * must be at least the image's size. AndEngine also requires both sides to be powers of two,
	 * as every call above uses. The atlas goes to the texture manager so the region can be drawn.
	 */
	private TextureRegion loadRegion(String file, int atlasWidth, int atlasHeight) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(atlasWidth, atlasHeight,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this,
				file, 0, 0);
		mEngine.getTextureManager().loadTexture(atlas);
		return region;
	}

	private TiledTextureRegion loadTiledRegion(String file, int atlasWidth, int atlasHeight) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(atlasWidth, atlasHeight,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				atlas, this, file, 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(atlas);
		return region;
	}

	private Music loadMusic(String file) throws IOException {
		Music music = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, file);
		// Every track loops until it is paused or stopped.
		music.setLooping(true);
		return music;
	}

	@Override
	public Scene onLoadScene() {
		// The preferences are opened before any scene loads, so settings and editor are in place
		// when the scenes use them.
		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		editor = settings.edit();
		MenuScene.load(this);
		ShopScene.load(this);
		GameScene.load(this);
		LeaderBoardScene.load(this);
		return MenuScene.run();
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	protected void onStart() {
		super.onStart();
		analyticsManager.startedActivity();
		// Connects on every start and disconnects on every stop. submitScore and showLeaderBoard
		// skip the Play Games calls while the client is not connected.
		apiClient.connect();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on each resume at the game rate and dropped again in onPause, so no tilt
		// arrives while the activity is in the background.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		// A running game is paused with the activity. A game that has ended is left alone.
		if ("Game".equals(sceneName) && !GameScene.isGameOver) {
			GameScene.justPause();
		}
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		analyticsManager.endedActivity();
		apiClient.disconnect();
	}

	@Override
	protected void onDestroy() {
		AdColony.removeV4VCListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if ("Game".equals(sceneName)) {
			GameScene.back();
		} else if ("Shop".equals(sceneName)) {
			ShopScene.back();
		} else if ("Leaderboard".equals(sceneName)) {
			LeaderBoardScene.back();
		} else {
			MenuScene.back();
		}
		// Returning true marks the back key as handled here, so the scene's back method decides
		// what happens.
		return true;
	}

	/**
	 * Tilting the phone to the right gives a positive accX, which steers the car to the right.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		accX = -event.values[0];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Finishes the activity; the process is left to Android.
	 */
	public static void KillApp() {
		myInstance.finish();
	}

	// ADS

	private static AdRequest newAdRequest() {
		// Every request names the test device, so ads loaded on that device are test ads.
		return new AdRequest.Builder().addTestDevice(GameIDs.DEVICE_ID_TEST_ADS).build();
	}

	public static void showAdmobBannder() {
		setBannerVisibility(View.VISIBLE);
	}

	public static void HideAdmobBannder() {
		setBannerVisibility(View.GONE);
	}

	/**
	 * The banner is a view, so its visibility changes on the UI thread. This lets the scenes call
	 * the show and hide methods from the engine's threads.
	 */
	private static void setBannerVisibility(final int visibility) {
		myInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				myInstance.adView.setVisibility(visibility);
			}
		});
	}

	/**
	 * Shows the full-screen ad if one has loaded; the next one loads when it is closed.
	 */
	public static void showFullScreenAd() {
		myInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If no ad has loaded yet, nothing is shown and the request is not kept for later.
				if (myInstance.interstitialAd.isLoaded()) {
					myInstance.interstitialAd.show();
				}
			}
		});
	}

	public static void showVideoAd() {
		myInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A new ad object for the zone is built on each call. Any reward comes back
				// through onAdColonyV4VCReward.
				new AdColonyV4VCAd(GameIDs.ADCOLONY_ZONE_ID).show();
			}
		});
	}

	/**
	 * A watched video adds VIDEO_REWARD_COINS to the saved coins, and the shop shows the new total.
	 */
	@Override
	public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
		// A reward that did not succeed adds no coins.
		if (!reward.success()) {
			return;
		}
		// Runs on the engine's update thread because it changes the shop's text entity. The base
		// is the saved count, not the value in memory: with 40 saved, the total becomes 140, is
		// committed at once and then shown.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameScene.totalCoinsNum = settings.getInt("coins", 0) + VIDEO_REWARD_COINS;
				editor.putInt("coins", GameScene.totalCoinsNum);
				editor.commit();
				ShopScene.coinsText.setText(GameScene.totalCoinsNum + "");
			}
		});
	}

	// LEADERBOARD

	public static void submitScore(int score) {
		// A score sent while the client is not connected is dropped, not queued.
		if (myInstance.apiClient.isConnected()) {
			Games.Leaderboards.submitScore(myInstance.apiClient, GameIDs.LEADERBOARD_ID, score);
		}
	}

	public static void showLeaderBoard() {
		// The leaderboard scene is shown even without a connection. The Play Games screen opens
		// over it only when connected.
		SceneManager.setScene(LeaderBoardScene.run());
		if (myInstance.apiClient.isConnected()) {
			myInstance.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
					myInstance.apiClient, GameIDs.LEADERBOARD_ID), REQUEST_LEADERBOARD);
		}
	}

	// LINKS TO OTHER APPS

	public static void shareIt(String message) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, EMAIL_SUBJECT);
		// The score message comes first, and EMAIL_MESSAGE follows it directly with no separator
		// added here.
		share.putExtra(Intent.EXTRA_TEXT, message + EMAIL_MESSAGE);
		launch(Intent.createChooser(share, "Share your score"));
	}

	public static void LaunchEmail() {
		// ACTION_SENDTO with a bare mailto: URI lets only mail apps answer, leaving the recipient
		// for the player to fill in.
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		mail.putExtra(Intent.EXTRA_SUBJECT, EMAIL_SUBJECT);
		mail.putExtra(Intent.EXTRA_TEXT, EMAIL_MESSAGE);
		launch(mail);
	}

	public static void LaunchFB() {
		openPage(GameIDs.FACEBOOK_URL);
	}

	public static void LaunchWeb() {
		openPage(GameIDs.WEBSITE_URL);
	}

	public static void showPrivacyPolicy() {
		openPage(GameIDs.PRIVACY_POLICY_URL);
	}

	public static void launchRateMe() {
		// The store link uses this app's own package name, so it follows whatever package the app
		// is built with.
		openPage(GameIDs.STORE_URL + "/details?id=" + myInstance.getPackageName());
	}

	public static void showMoreGames() {
		// Uri.encode escapes characters such as spaces in the publisher name, so the query stays
		// valid.
		openPage(GameIDs.STORE_URL + "/developer?id=" + Uri.encode(GameIDs.PUBLISHERNAME));
	}

	public static void launchJockeyDash() {
		openPage(GameIDs.STORE_URL + "/details?id=" + GameIDs.JOCKEY_DASH_PACKAGE);
	}

	private static void openPage(String url) {
		launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	private static void launch(Intent intent) {
		// An intent that no installed app can handle is logged as a warning instead of crashing
		// the game.
		try {
			myInstance.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.w("Main", "No app can open " + intent, e);
		}
	}
}
