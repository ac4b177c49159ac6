/*
 * Checks that the share, mail, Facebook, store, web and privacy buttons each start an activity
 * with the expected action and data.
 */
package com.dradador.crazyhighwaydash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class LinksTest extends GameHarness {
	private Intent started() {
		// Robolectric removes the intent it returns, so each call checks the next activity
		// started, in order.
		return shadowOf(main).getNextStartedActivity();
	}

	private void assertOpens(String url) {
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	private void assertMail(Intent mail) {
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		assertEquals(GameConstants.EMAIL_SUBJECT, mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(GameConstants.EMAIL_MESSAGE, mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareOnTheOverScreenSharesTheScore() {
		startGame(0);
		crash();
		int score = score();
		tap(find(scene().getChildScene(), Main.btnShareRegion));
		Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(GameConstants.EMAIL_SUBJECT, share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("I just got a score of " + score + GameConstants.EMAIL_MESSAGE,
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void theMenuOpensMailFacebookAndThePublishersGames() {
		tap(find(scene(), Main.btnEmailRegion));
		assertMail(started());
		tap(find(scene(), Main.btnFBRegion));
		assertOpens(GameIDs.FACEBOOK_URL);
		tap(find(scene(), Main.btnMoreRegion));
		assertOpens(GameIDs.STORE_URL + "/developer?id=Sample%20Publisher");
	}

	@Test
	public void theAboutScreenOpensTheWebPageMailAndThePrivacyPolicy() {
		tap(find(scene(), Main.btnAboutRegion));
		// The web link and then the mail link on the about screen are tapped by position rather
		// than through a sprite found from a region.
		tap(240, 573);
		assertOpens(GameIDs.WEBSITE_URL);
		tap(240, 663);
		assertMail(started());
		tap(find(top(), Main.btnPrivacyRegion));
		assertOpens(GameIDs.PRIVACY_POLICY_URL);
	}

	@Test
	public void theOtherGamesStorePage() {
		Main.launchJockeyDash();
		assertOpens(GameIDs.STORE_URL + "/details?id=" + GameIDs.JOCKEY_DASH_PACKAGE);
	}
}
