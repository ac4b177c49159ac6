package com.dradador.crazyhighwaydash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainTest extends GameHarness {
	@Test
	public void startsOnTheMenuWithItsMusicPlaying() {
		assertEquals("Menu", Main.sceneName);
		assertNotNull(find(scene(), Main.btnPlayRegion));
		assertTrue(Main.MenuMusic.isPlaying());
	}
}
