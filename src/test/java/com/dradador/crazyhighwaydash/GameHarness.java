package com.dradador.crazyhighwaydash;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dradador.crazyhighwaydash.customs.Enemy;
import com.dradador.crazyhighwaydash.scenes.GameScene;
import com.dradador.crazyhighwaydash.scenes.MenuScene;

import java.time.Duration;
import java.util.function.DoubleSupplier;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Starts the game from Main and drives it as a player would: touches, the back key, tilts, time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
	protected ActivityController<Main> controller;
	protected Main main;
	private View surface;
	private ShadowSensorManager sensors;

	@Before
	public void startGame() {
		// Main's and MenuScene's static fields outlive each test, so they are reset here. Seed 7
		// makes the traffic and coins the same on every run.
		Main.soundOn = true;
		Main.askRating = false;
		Main.accX = 0;
		MenuScene.waitForMe = false;
		MathUtils.RANDOM.setSeed(7);
		Context app = RuntimeEnvironment.getApplication();
		// Robolectric's sensor manager has no accelerometer until one is added. Main.onResume asks
		// for the default one.
		sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		open();
	}

	private void open() {
		// setup() takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		surface = main.findViewById(R.id.render_surface_view);
		play(0.1f);
	}

	@After
	public void closeGame() {
		// Pausing, stopping and destroying unregister the sensor, disconnect the Games client and
		// remove the video listener.
		controller.pause().stop().destroy();
	}

	/** Closes the activity and starts it again, as Android does after the app has quit. */
	protected void reopen() {
		closeGame();
		open();
	}

	protected void play(float seconds) {
		// This moves the main looper's clock on and runs whatever falls due. The cast truncates,
		// so 1/60 s becomes 16 ms and 60 frames last 960 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene scene() {
		return main.getEngine().getScene();
	}

	/** The shown scene's open child scene, or the scene itself. */
	protected Scene top() {
		Scene scene = scene();
		while (scene.getChildScene() != null) {
			scene = scene.getChildScene();
		}
		return scene;
	}

	protected HUD hud() {
		return Main.camera.getHUD();
	}

	/** The first visible sprite in the entity showing the region's image. */
	protected Sprite find(Entity parent, TextureRegion region) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			IEntity child = parent.getChild(i);
			if (child instanceof Sprite && ((Sprite) child).isVisible()
					&& ((Sprite) child).getTextureRegion().getTexture() == region.getTexture()) {
				return (Sprite) child;
			}
		}
		return null;
	}

	/** The first text in the entity that starts with the prefix. */
	protected Text text(Entity parent, String prefix) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			IEntity child = parent.getChild(i);
			if (child instanceof Text && ((Text) child).getText().startsWith(prefix)) {
				return (Text) child;
			}
		}
		return null;
	}

	/** Opens the shop from the menu, with the coins saved. */
	protected void openShop(int savedCoins) {
		main.getSharedPreferences(GameConstants.PREFS_NAME, 0).edit().putInt("coins", savedCoins).commit();
		tap(find(scene(), Main.btnPlayRegion));
	}

	/** Opens the shop and starts a game with the car that it shows first. */
	protected void startGame(int savedCoins) {
		openShop(savedCoins);
		tap(find(scene(), Main.btnPlayRegion));
	}

	/** The score on the game's HUD. */
	protected int score() {
		// "Score " is 6 characters long, so "Score 42" gives 42.
		return Integer.parseInt(text(hud(), "Score ").getText().substring(6));
	}

	/** Player.addToScene attaches the car right after the game's 10 road strips and 4 houses. */
	protected Sprite car() {
		return (Sprite) scene().getChild(14);
	}

	/** Plays on frame by frame, tilting the phone so that the car heads for the x that the driver picks. */
	protected void drive(float seconds, DoubleSupplier driver) {
		// There are 60 frames per second of play. Example: 0.1 seconds is 6 frames.
		for (int frame = 0; frame < seconds * 60; frame++) {
			double offset = driver.getAsDouble() - (car().getX() + car().getWidth() / 2);
			// The tilt is a quarter of the offset, capped at 9, with the sign flipped because a
			// negative x turns right. Example: a target 100 px to the right gives 25, capped to a
			// tilt of -9.
			tilt((float) -Math.max(-9, Math.min(9, offset / 4)));
			play(1 / 60f);
		}
	}

	/** A driver that keeps to the lane with the most room ahead before the next car. */
	protected double clearLane() {
		Sprite car = car();
		double centre = car.getX() + car.getWidth() / 2;
		double bestRoom = -1e9;
		double bestX = centre;
		// The car tries 11 positions, from x 110 to 370 in steps of 26.
		for (int x = 110; x <= 370; x += 26) {
			// A quarter of the sideways distance is taken off the room, so nearer positions win
			// ties.
			double room = 2000 - Math.abs(x - centre) / 4;
			for (Enemy enemy : GameScene.enemies) {
				Sprite other = enemy.getEnemy();
				// Only cars within 60 px sideways and not wholly behind this car count.
				if (Math.abs(other.getX() + other.getWidth() / 2 - x) < 60
						&& other.getY() < car.getY() + car.getHeight()) {
					// The room is the gap from the other car's bottom edge to this car's top edge.
					room = Math.min(room, car.getY() - other.getY() - other.getHeight() - Math.abs(x - centre) / 4);
				}
			}
			if (room > bestRoom) {
				bestRoom = room;
				bestX = x;
			}
		}
		return bestX;
	}

	/** A driver that heads for the nearest car ahead. */
	protected double nearestCar() {
		Sprite nearest = null;
		for (Enemy enemy : GameScene.enemies) {
			Sprite other = enemy.getEnemy();
			// There must be a car ahead, or this fails when it reads nearest.
			if (other.getY() < car().getY() && (nearest == null || other.getY() > nearest.getY())) {
				nearest = other;
			}
		}
		return nearest.getX() + nearest.getWidth() / 2;
	}

	/** Holds the screen and drives into the traffic until the game is over. */
	protected void crash() {
		touch(MotionEvent.ACTION_DOWN, 240, 500);
		// The car drives for at most 30 seconds (60 x 0.5).
		for (int i = 0; i < 60 && !GameScene.isGameOver; i++) {
			drive(0.5f, this::nearestCar);
		}
		touch(MotionEvent.ACTION_UP, 240, 500);
		play(0.1f);
	}

	/** Presses the screen at a point of the camera, 480 x 800. */
	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Camera units (480 x 800) are scaled to the surface's pixels.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * surface.getWidth() / 480f,
				y * surface.getHeight() / 800f, 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		play(0.05f);
	}

	/** Taps the middle of a shape of the shown scene, its child scenes or the HUD. */
	protected void tap(Shape shape) {
		IEntity root = shape;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		float[] centre = shape.getSceneCenterCoordinates();
		boolean onHud = root instanceof HUD;
		// Scene shapes are shifted by the camera's offset. HUD shapes already sit in screen space.
		tap(centre[0] - (onHud ? 0 : Main.camera.getMinX()), centre[1] - (onHud ? 0 : Main.camera.getMinY()));
	}

	protected void pressBack() {
		// Both down and up are sent, as a real press would be. Main.onKeyDown acts on the down.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		play(0.05f);
	}

	/** Tilts the phone: a negative x lowers its right edge. */
	protected void tilt(float x) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, 9.8f, 0 }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}
}
