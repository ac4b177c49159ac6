/*
 * Checks the state right after launch: the menu with its play button and music, and the first
 * analytics hit.
 */
package com.dradador.crazyhighwaydash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class MainTest extends GameHarness {
	@Test
	public void startsOnTheMenuWithItsMusicPlaying() {
		assertEquals("Menu", Main.sceneName);
		assertNotNull(find(scene(), Main.btnPlayRegion));
		assertTrue(Main.MenuMusic.isPlaying());
	}

	@Test
	public void reportsItsStartToAnalytics() {
		// The earliest hit must be a screen view named after Main and carry the tracking id.
		Map<String, String> hit = main.analyticsManager.tracker.getHits().get(0);
		assertEquals("screenview", hit.get("&t"));
		assertEquals(Main.class.getCanonicalName(), hit.get("&cd"));
		assertEquals(GameIDs.GOOGLE_ANALYTICS_TRACKER, hit.get("&tid"));
	}
}
