/* Stand-in for Google Play Games services, which no registry serves: it signs nobody in and keeps the leaderboards on this device. */
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
	public static final Api API = new Api();
	public static final Leaderboards Leaderboards = new Leaderboards();
}
