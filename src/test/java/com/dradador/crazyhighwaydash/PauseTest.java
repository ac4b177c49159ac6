/*
 * Checks that the pause button, the back key and leaving the activity all pause a running game,
 * and that resume, the pause screen's sound button and its menu button work. assertPaused and
 * assertRunning measure motion by the camera's centre before and after playing.
 */
package com.dradador.crazyhighwaydash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class PauseTest extends GameHarness {
	private void assertPaused() {
		assertNotNull(find(top(), Main.btnResumeRegion));
		float centre = Main.camera.getCenterY();
		play(1);
		assertEquals("the game stands still", centre, Main.camera.getCenterY(), 0);
		assertFalse(Main.slowCarSound.isPlaying());
	}

	private void assertRunning() {
		assertSame(scene(), top());
		float centre = Main.camera.getCenterY();
		play(0.5f);
		// Fails unless the centre has moved by more than one unit in half a second.
		assertNotEquals(centre, Main.camera.getCenterY(), 1);
	}

	@Test
	public void thePauseButtonAndTheBackKeyPauseTheGameAndResumeGoesOn() {
		startGame(0);
		drive(1, this::clearLane);
		tap(find(hud(), Main.btnPauseRegion));
		assertPaused();
		tap(find(top(), Main.btnResumeRegion));
		assertRunning();
		assertTrue(Main.slowCarSound.isPlaying());

		pressBack();
		assertPaused();
		pressBack();
		assertRunning();
	}

	@Test
	public void thePauseScreensSoundButtonAndMenuWorkAndTheNextGamePausesToo() {
		startGame(0);
		tap(find(hud(), Main.btnPauseRegion));
		Sprite sound = find(top(), Main.btnSoundOnRegion);
		tap(sound);
		assertFalse(Main.soundOn);
		assertNotNull(find(top(), Main.btnSoundOffRegion));
		tap(sound);
		assertTrue(Main.soundOn);

		tap(find(top(), Main.btnMenuRegion));
		assertEquals("Menu", Main.sceneName);

		startGame(0);
		tap(find(hud(), Main.btnPauseRegion));
		assertPaused();
	}

	@Test
	public void leavingTheScreenDuringAGamePausesIt() {
		startGame(0);
		drive(1, this::clearLane);
		// Drives the activity through leaving and coming back, as happens when the user switches
		// away from it.
		controller.pause().stop().start().resume();
		assertPaused();
		tap(find(top(), Main.btnResumeRegion));
		assertRunning();
	}

	@Test
	public void leavingTheScreenAfterACrashKeepsTheOverScreen() {
		startGame(0);
		crash();
		controller.pause().stop().start().resume();
		// After a crash the over screen stays with its restart button and no resume button.
		assertNull(find(top(), Main.btnResumeRegion));
		assertNotNull(find(top(), Main.btnRestartRegion));
	}
}
