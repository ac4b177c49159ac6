/* Stand-in for Google Play Games services, which no registry serves: it signs nobody in and keeps the leaderboards on this device. */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;

/** Keeps the best score submitted to each leaderboard id. */
public final class Leaderboards {
	public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	private final HashMap<String, Long> mBestScores = new HashMap<String, Long>();

	public void submitScore(final GoogleApiClient pClient, final String pLeaderboardId, final long pScore) {
		if (!pClient.isConnected()) {
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
		}
		final Long best = this.mBestScores.get(pLeaderboardId);
		if (best == null || pScore > best) {
			this.mBestScores.put(pLeaderboardId, pScore);
		}
	}

	/**
	 * The library has no getBestScore; it lets tests read the kept score.
	 */
	public Long getBestScore(final String pLeaderboardId) {
		return this.mBestScores.get(pLeaderboardId);
	}

	public Intent getLeaderboardIntent(final GoogleApiClient pClient, final String pLeaderboardId) {
		return new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, pLeaderboardId);
	}
}
