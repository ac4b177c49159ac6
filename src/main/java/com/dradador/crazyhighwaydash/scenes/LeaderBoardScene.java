/*
 * Builds the leaderboard screen as a fresh Scene on each run() call and returns it. The static
 * load() keeps the activity. run() resets GameScene's shared Y counters, then lays tracks and left
 * and right houses. It installs a new HUD, adds a quit button that returns to the menu, and sets
 * the camera to chase a hidden marker.
 */
package com.dradador.crazyhighwaydash.scenes;

import com.dradador.crazyhighwaydash.Main;
import com.dradador.crazyhighwaydash.customs.House;
import com.dradador.crazyhighwaydash.customs.MySprite;
import com.dradador.crazyhighwaydash.customs.ShapeScrollContainer;
import com.dradador.crazyhighwaydash.customs.Track;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class LeaderBoardScene {
	private static Rectangle cameraPos;

	private static Scene scene;
	private static LayoutGameActivity context;

	public static void load(LayoutGameActivity context) {
		LeaderBoardScene.context = context;
	}

	public static Scene run() {
		scene = new Scene();
		scene.setBackground(new SpriteBackground(new Sprite(0, 0,
				Main.bgRegion)));
		Main.sceneName = "Leaderboard";
		if (Main.slowCarSound.isPlaying()) {
			Main.slowCarSound.pause();
		}

		// The GameScene static counters are reset before any Track or House below is constructed.
		GameScene.houseRY = 800;
		GameScene.houseLY = 800;
		GameScene.trackY = 800;
		Track track;
		int i;
		// This gives 11 tracks, then 10 pairs of houses (20 in all), one left and one right.
		for (i = 0; i < 11; i++) {
			track = new Track();
			track.addToScene(scene);
		}
		for (i = 0; i < 10; i++) {
			House houseL = new House(1);
			houseL.addToScene(scene);
			House houseR = new House(2);
			houseR.addToScene(scene);
		}

		HUD hud = new HUD();
		Main.camera.setHUD(hud);

		// Back To Menu Button
		MySprite btnQuit = new MySprite(0, 0, Main.btnQuitRegion) {
			// The release only acts when the press also started on this button.
			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					setColor(0.7f, 0.7f, 0.7f);
					down = true;
				} else if (down && event.isActionUp()) {
					setColor(1, 1, 1);
					down = false;

					if (Main.soundOn) {
						Main.sTap.play();
					}
					SceneManager.setScene(MenuScene.run());
					back();
				}

				// Returning true consumes every touch on the button.
				return true;
			}
		};
		// This centres the button on x = 240; a 200-pixel-wide button lands at x = 140.
		btnQuit.setPosition(240 - btnQuit.getWidth() / 2, 280);

		scene.attachChild(btnQuit);
		scene.registerTouchArea(btnQuit);

		new ShapeScrollContainer(5, 250, 470, 500, null);

		// CameraPos
		cameraPos = new Rectangle(239, 399, 2, 2);
		cameraPos.setVisible(false);
		scene.attachChild(cameraPos);
		// The 2x2 marker's centre is (240, 400), so the chased view settles there.
		Main.camera.setChaseEntity(cameraPos);

		// With binding on, the button's own touch handler also receives moves and releases outside
		// it after a press on it.
		scene.setTouchAreaBindingEnabled(true);

		return scene;
	}

	public static void back() {
		Main.HideAdmobBannder();
		SceneManager.setScene(MenuScene.run());
	}

}
