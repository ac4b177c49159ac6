/*
 * Checks the shop's car carousel, its lock and coin text for the saved coins, and what play does
 * on unlocked and locked cars.
 */
package com.dradador.crazyhighwaydash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShopTest extends GameHarness {
	@Test
	public void nextAndPreviousStepThroughTheSixCarsAndWrapRound() {
		openShop(0);
		assertNotNull(find(scene(), Main.playerRegion[0]));
		// On the sixth tap car % 6 is 0, so stepping past the last car returns to the first.
		for (int car = 1; car <= 6; car++) {
			tap(find(scene(), Main.btnNextRegion));
			assertNotNull(find(scene(), Main.playerRegion[car % 6]));
			assertNotNull(find(scene(), Main.carBioRegion[car % 6]));
		}
		// Previous from the first car wraps to the last, index 5.
		tap(find(scene(), Main.btnPreviousRegion));
		assertNotNull(find(scene(), Main.playerRegion[5]));
	}

	@Test
	public void aCarThatTheSavedCoinsDoNotUnlockShowsTheLockAndTheCoinsItNeeds() {
		// With 1600 coins the shop opens on car 2 and shows the coin count; the next car needs
		// 3000, so it shows the lock and its requirement.
		openShop(1600);
		assertNotNull("the shop opens on the best car unlocked", find(scene(), Main.playerRegion[2]));
		assertNull(find(scene(), Main.carLockRegion));
		assertNull(text(scene(), "Req"));
		assertEquals("1600", text(scene(), "16").getText());

		tap(find(scene(), Main.btnNextRegion));
		assertNotNull(find(scene(), Main.carLockRegion));
		assertEquals("Req: 3000", text(scene(), "Req").getText());
	}

	@Test
	public void playOnAnUnlockedCarStartsTheGameWithIt() {
		// No car is picked, so the shop opens with 500 coins on car 1 and play starts the game
		// with it.
		openShop(500);
		tap(find(scene(), Main.btnPlayRegion));
		assertEquals("Game", Main.sceneName);
		assertEquals(1, Main.playerCarIndex);
	}

	@Test
	public void playOnALockedCarSaysThatItNeedsMoreCoins() {
		// With no coins the second car is locked, so play shows a dialog and the shop stays open.
		openShop(0);
		tap(find(scene(), Main.btnNextRegion));
		tap(find(scene(), Main.btnPlayRegion));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Not enough coins to unlock car!", shadowOf(dialog).getTitle().toString());
		assertEquals("Shop", Main.sceneName);
	}

	@Test
	public void theBackKeyReturnsToTheMenu() {
		openShop(0);
		pressBack();
		assertEquals("Menu", Main.sceneName);
	}
}
