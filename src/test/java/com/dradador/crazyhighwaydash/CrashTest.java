/*
 * Checks what a crash leads to: the game-over child scene with the score and best, the saved best
 * and coins, a restart into a new game scene, the way back to the menu, and the rating prompt that
 * a score above 100 sets.
 */
package com.dradador.crazyhighwaydash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.dradador.crazyhighwaydash.scenes.GameScene;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;

public class CrashTest extends GameHarness {
	@Test
	public void hittingACarEndsTheGameAndTheOverScreenSavesAndShowsTheScore() {
		SharedPreferences saved = main.getSharedPreferences(GameConstants.PREFS_NAME, 0);
		// A saved best of 3 lets the later check hold whether or not the crash beats it.
		saved.edit().putInt("best", 3).commit();
		startGame(7);
		crash();
		assertTrue(GameScene.isGameOver);
		int score = score();
		Scene over = scene().getChildScene();
		assertNotNull(text(over, "Score"));
		assertNotNull(text(over, "Best"));
		assertNotNull(text(over, score + ""));
		assertEquals(Math.max(3, score), saved.getInt("best", 0));
		// The 7 coins saved before the game plus those collected during it.
		assertEquals(7 + GameScene.coinsNum, saved.getInt("coins", 0));
		assertFalse(Main.askRating);

		Scene game = scene();
		tap(find(over, Main.btnRestartRegion));
		// Restarting builds a new game scene rather than reusing the old one.
		assertNotSame(game, scene());
		assertFalse(GameScene.isGameOver);

		crash();
		tap(find(scene().getChildScene(), Main.btnMenuRegion));
		assertEquals("Menu", Main.sceneName);
	}

	@Test
	public void aScoreOverAHundredAsksForARating() {
		startGame(8000);
		touch(MotionEvent.ACTION_DOWN, 240, 500);
		for (int i = 0; i < 60 && score() <= 100; i++) {
			drive(1, this::clearLane);
		}
		assertFalse(GameScene.isGameOver);
		touch(MotionEvent.ACTION_UP, 240, 500);
		crash();
		assertTrue(Main.askRating);
	}
}
