/*
 * Checks the menu's buttons, the rule that a button acts only on a release after a press on it,
 * and the back key on the menu and about screens. The rating tests press back repeatedly, because
 * a press either quits or asks for a rating, and they need to see both outcomes.
 */
package com.dradador.crazyhighwaydash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends GameHarness {
	@Test
	public void playOpensTheShop() {
		tap(find(scene(), Main.btnPlayRegion));
		assertEquals("Shop", Main.sceneName);
		assertNotNull(find(scene(), Main.btnNextRegion));
	}

	@Test
	public void aButtonActsOnlyOnAReleaseThatFollowsAPressOnIt() {
		Sprite play = find(scene(), Main.btnPlayRegion);
		// The press starts at (20, 20), off the button, and only moves onto it, so the release
		// there must not open the shop.
		touch(MotionEvent.ACTION_DOWN, 20, 20);
		touch(MotionEvent.ACTION_MOVE, 240, 315);
		touch(MotionEvent.ACTION_UP, 240, 315);
		assertEquals("Menu", Main.sceneName);

		touch(MotionEvent.ACTION_DOWN, 240, 315);
		// Holding the press tints the sprite's red channel to 0.7.
		assertEquals("pressed, it darkens", 0.7f, play.getRed(), 0);
		touch(MotionEvent.ACTION_UP, 240, 315);
		assertEquals("Shop", Main.sceneName);
	}

	@Test
	public void aboutOpensOverTheMenuAndTheBackKeyReturnsToANewMenu() {
		Scene menu = scene();
		tap(find(menu, Main.btnAboutRegion));
		assertEquals("About", Main.sceneName);
		assertNotNull(find(top(), Main.howToRegion));

		// The menu scene stays underneath, but its play button must do nothing while the about
		// screen is open.
		tap(find(menu, Main.btnPlayRegion));
		assertEquals("the about screen holds the menu's touches", "About", Main.sceneName);

		pressBack();
		assertEquals("Menu", Main.sceneName);
		// Back replaces the menu with a new scene that has no child scene open.
		assertNotSame(menu, scene());
		assertNull(scene().getChildScene());
	}

	@Test
	public void theSoundButtonTurnsSoundAndTheMusicOffAndOn() {
		Sprite sound = find(scene(), Main.btnSoundOnRegion);
		tap(sound);
		assertFalse(Main.soundOn);
		assertFalse(Main.MenuMusic.isPlaying());
		assertNull(find(scene(), Main.btnSoundOnRegion));
		assertNotNull(find(scene(), Main.btnSoundOffRegion));

		tap(sound);
		assertTrue(Main.soundOn);
		assertTrue(Main.MenuMusic.isPlaying());
		assertNotNull(find(scene(), Main.btnSoundOnRegion));
	}

	@Test
	public void quitAndTheBackKeyCloseTheApp() {
		tap(find(scene(), Main.btnQuitRegion));
		assertTrue(main.isFinishing());

		reopen();
		pressBack();
		assertTrue(main.isFinishing());
	}

	@Test
	public void withARatingDueEachBackPressQuitsOrAsksForARating() {
		AlertDialog dialog = askForRating();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The store intent and the finishing state are checked only after this short play.
		play(0.05f);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(GameIDs.STORE_URL + "/details?id=" + main.getPackageName(), store.getDataString());
		assertFalse(Main.askRating);
		assertFalse(main.isFinishing());

		askForRating().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		play(0.05f);
		assertTrue(main.isFinishing());
		assertFalse(Main.askRating);

		// Runs until at least one press has quit without asking; if the presses made inside
		// askForRating already did so, the loop is skipped.
		while (!quitWithoutAsking) {
			reopen();
			askForRating();
		}
	}

	/**
	 * Set by askForRating once any back press quit instead of showing the dialog.
	 */
	private boolean quitWithoutAsking;

	/** Presses back on the menu until the rating dialog comes, starting again each time the app quits. */
	private AlertDialog askForRating() {
		// A dialog counts only when it differs from the latest one before the presses and is
		// showing, so an earlier dialog is never taken for a new one.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		for (int press = 0; press < 40; press++) {
			// Both answers to the dialog leave askRating false, so it is set again before each
			// press.
			Main.askRating = true;
			pressBack();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != before && dialog.isShowing()) {
				assertEquals("Had fun??", shadowOf(dialog).getTitle().toString());
				return dialog;
			}
			assertTrue("a press that asks nothing quits", main.isFinishing());
			quitWithoutAsking = true;
			reopen();
		}
		// Forty presses without a dialog fail the test.
		throw new AssertionError("the rating dialog never came");
	}
}
