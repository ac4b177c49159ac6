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

import com.dradador.crazyhighwaydash.scenes.MenuScene;

import java.time.Duration;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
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
		Main.soundOn = true;
		Main.askRating = false;
		Main.accX = 0;
		MenuScene.waitForMe = false;
		Context app = RuntimeEnvironment.getApplication();
		sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		surface = main.findViewById(R.id.render_surface_view);
		play(0.1f);
	}

	@After
	public void closeGame() {
		controller.pause().stop().destroy();
	}

	protected void play(float seconds) {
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

	/** Presses the screen at a point of the camera, 480 x 800. */
	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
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
		tap(centre[0] - (onHud ? 0 : Main.camera.getMinX()), centre[1] - (onHud ? 0 : Main.camera.getMinY()));
	}

	protected void pressBack() {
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
