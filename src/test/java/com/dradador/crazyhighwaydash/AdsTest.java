/*
 * Checks the three kinds of ad through the running game. The banner shows on the menu, hides, and
 * shows again after a tap on About. A short game ends with no full-screen ad, but a game over
 * after a score above 30 shows it. A watched video adds VIDEO_REWARD_COINS to the saved coins and
 * to the shop's text.
 */
package com.dradador.crazyhighwaydash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dradador.crazyhighwaydash.scenes.GameScene;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends GameHarness {
	/**
	 * The banner that onCreate adds to ad_container is expected as its first child.
	 */
	private View banner() {
		return ((ViewGroup) main.findViewById(R.id.ad_container)).getChildAt(0);
	}

	@Test
	public void theBannerShowsOnTheMenuAndHides() {
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertTrue(banner().getHeight() > 0);
		Main.HideAdmobBannder();
		assertEquals(View.GONE, banner().getVisibility());
		tap(find(scene(), Main.btnAboutRegion));
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void gameOverWithAScoreOverThirtyShowsTheFullScreenAd() {
		startGame(0);
		crash();
		assertNull("no ad for a short game", ShadowDialog.getLatestDialog());

		tap(find(scene().getChildScene(), Main.btnRestartRegion));
		touch(MotionEvent.ACTION_DOWN, 240, 500);
		// Holds the screen and keeps to clear lanes for at most 40 seconds, stopping as soon as
		// the score passes 30.
		for (int i = 0; i < 40 && score() <= 30; i++) {
			drive(1, this::clearLane);
		}
		assertFalse(GameScene.isGameOver);
		touch(MotionEvent.ACTION_UP, 240, 500);
		crash();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertNotNull(ad);
		assertTrue(ad.isShowing());
	}

	@Test
	public void aWatchedVideoAddsCoinsThatTheShopShows() {
		openShop(40);
		tap(find(scene(), Main.btnFreeCoinsRegion));
		assertEquals(40 + Main.VIDEO_REWARD_COINS,
				main.getSharedPreferences(GameConstants.PREFS_NAME, 0).getInt("coins", 0));
		assertNotNull(text(scene(), (40 + Main.VIDEO_REWARD_COINS) + ""));
	}
}
