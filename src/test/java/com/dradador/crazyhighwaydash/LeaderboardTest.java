/*
 * Checks that the leaderboard button asks Play Games to show the board, that quit and the back key
 * both lead back to the menu, and that a crash submits the score.
 */
package com.dradador.crazyhighwaydash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Test;

public class LeaderboardTest extends GameHarness {
	@Test
	public void theLeaderboardButtonOpensTheLeaderboardOverItsScreenAndBothWaysBackLeadToTheMenu() {
		tap(find(scene(), Main.btnScoreLoopRegion));
		assertEquals("Leaderboard", Main.sceneName);
		Intent board = shadowOf(main).getNextStartedActivity();
		assertEquals(Leaderboards.ACTION_VIEW_LEADERBOARD, board.getAction());
		assertEquals(GameIDs.LEADERBOARD_ID, board.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));

		tap(find(scene(), Main.btnQuitRegion));
		assertEquals("Menu", Main.sceneName);

		tap(find(scene(), Main.btnScoreLoopRegion));
		pressBack();
		assertEquals("Menu", Main.sceneName);
	}

	@Test
	public void gameOverSubmitsTheScore() {
		// Games.Leaderboards is one static object that keeps only the highest score per id, so a
		// fresh id keeps a higher score from an earlier test from failing the comparison.
		GameIDs.LEADERBOARD_ID = "board-" + System.nanoTime();
		startGame(0);
		crash();
		long score = score();
		assertEquals(Long.valueOf(score), Games.Leaderboards.getBestScore(GameIDs.LEADERBOARD_ID));
	}
}
