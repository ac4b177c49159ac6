/*
 * Drives real frames through the game to check the countdown, the road and houses scrolling ahead
 * of the car, speed, mph and points per second while the screen is held or let go, the rise in
 * road speed with each level, steering by tilt up to the road edges, and that a coin counts only
 * once.
 */
package com.dradador.crazyhighwaydash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dradador.crazyhighwaydash.scenes.GameScene;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class DriveTest extends GameHarness {
	@Test
	public void theCountdownRunsAndTheRoadScrollsByAsTheCarDrives() {
		startGame(0);
		assertNotNull(text(hud(), "3.."));
		drive(3.2f, this::clearLane);
		assertNotNull(text(hud(), ".. Go .."));

		// Records the smallest y, the one furthest up the road, among the first 14 children, which
		// are the 10 road strips and 4 houses.
		float top = Float.MAX_VALUE;
		for (int i = 0; i < 14; i++) {
			top = Math.min(top, ((Sprite) scene().getChild(i)).getY());
		}
		drive(10, this::clearLane);
		float centre = Main.camera.getCenterY();
		// After 10 seconds the camera's centre must be above y 400 minus 3600.
		assertTrue("the camera follows the car up the road", centre < 400 - 300 * 12);
		boolean roadUnderCamera = false;
		for (int i = 0; i < 10; i++) {
			Sprite strip = (Sprite) scene().getChild(i);
			roadUnderCamera |= strip.getY() <= centre && centre < strip.getY() + strip.getHeight();
		}
		assertTrue("road strips are moved up ahead of the car", roadUnderCamera);
		assertTrue("houses are moved up ahead of the car", ((Sprite) scene().getChild(12)).getY() < top);
	}

	@Test
	public void holdingTheScreenSpeedsTheCarUpToItsTopSpeedAndLettingGoSlowsItBack() {
		startGame(0);
		drive(2, this::clearLane);
		// Speeds are negative because the car drives towards smaller y. -300 shows as 29mph.
		assertEquals(-300, GameScene.currentPlayerSpeed, 0);
		assertEquals("29mph", text(hud(), "2").getText());
		int score = score();
		drive(2, this::clearLane);
		assertEquals("one point a second at 29mph", score + 2, score());

		touch(MotionEvent.ACTION_DOWN, 240, 500);
		drive(11, this::clearLane);
		assertEquals(-700, GameScene.currentPlayerSpeed, 0);
		assertEquals("67mph", text(hud(), "6").getText());
		score = score();
		drive(2, this::clearLane);
		assertEquals("three points a second at 67mph", score + 6, score());
		assertNotNull(text(hud(), "3X"));

		touch(MotionEvent.ACTION_UP, 240, 500);
		drive(1, this::clearLane);
		assertEquals("back to the road's speed", GameScene.velY, GameScene.currentPlayerSpeed, 0);
		assertFalse(GameScene.isGameOver);
	}

	@Test
	public void theLevelsSpeedUpAsTimePasses() {
		startGame(0);
		drive(17, this::clearLane);
		assertEquals(1, GameScene.currentLevel);
		assertEquals(-330, GameScene.velY, 0);
		assertNotNull(text(hud(), "Speed Up!"));

		drive(23, this::clearLane);
		assertEquals(2, GameScene.currentLevel);
		assertEquals(-380, GameScene.velY, 0);
		assertFalse(GameScene.isGameOver);
	}

	@Test
	public void tiltingThePhoneSteersTheCarAndTheRoadEdgesHoldIt() {
		startGame(0);
		float x = car().getX();
		tilt(-5);
		play(0.2f);
		assertTrue("tilted right, the car goes right", car().getX() > x + 40);
		assertTrue(car().getRotation() > 0);
		play(2);
		// 5 * 60 / 60f is 5, so the edges are checked to within 5 pixels.
		float step = 5 * 60 / 60f;
		assertEquals("held at the right edge", 399, car().getX() + car().getWidth(), step);

		tilt(5);
		play(0.2f);
		assertTrue("tilted left, the car goes left", car().getRotation() < 0);
		play(2);
		assertEquals("held at the left edge", 82, car().getX(), step);
	}

	/**
	 * Treats every visible AnimatedSprite above the car as a coin and returns the centre x of the
	 * nearest one, the one with the greatest y.
	 */
	private double nextCoin() {
		Sprite next = null;
		for (int i = 0; i < scene().getChildCount(); i++) {
			IEntity child = scene().getChild(i);
			if (child instanceof AnimatedSprite && ((Sprite) child).isVisible() && child.getY() < car().getY()
					&& (next == null || child.getY() > next.getY())) {
				next = (Sprite) child;
			}
		}
		return next.getX() + next.getWidth() / 2;
	}

	@Test
	public void drivingIntoACoinCollectsItOnce() {
		startGame(0);
		// Steers for the next coin in steps of 0.1 seconds, for at most 10 seconds, until one is
		// counted.
		for (int i = 0; i < 100 && GameScene.coinsNum == 0; i++) {
			drive(0.1f, this::nextCoin);
		}
		assertEquals(1, GameScene.coinsNum);
		// Another 0.1 seconds after the pickup must not count the same coin again.
		play(0.1f);
		assertEquals("a coin is counted once", 1, GameScene.coinsNum);
		assertNotNull(text(hud(), "1"));
	}
}
