/* Stand-in for Google Analytics, which no registry serves: it sends nothing, and its trackers keep the hits sent to them. */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class GoogleAnalytics {
	private static GoogleAnalytics sInstance;
	private final ArrayList<Tracker> mTrackers = new ArrayList<Tracker>();
	private final Logger mLogger = new Logger() {
		@Override
		public void setLogLevel(final int pLogLevel) {
		}
	};

	public static synchronized GoogleAnalytics getInstance(final Context pContext) {
		if (sInstance == null) {
			sInstance = new GoogleAnalytics();
		}
		return sInstance;
	}

	public Logger getLogger() {
		return this.mLogger;
	}

	public void setLocalDispatchPeriod(final int pSeconds) {
	}

	public Tracker newTracker(final String pTrackingId) {
		final Tracker tracker = new Tracker(pTrackingId);
		this.mTrackers.add(tracker);
		return tracker;
	}

	/** Each tracker that tracks activities automatically sends a screen view named after the activity. */
	public void reportActivityStart(final Activity pActivity) {
		for (final Tracker tracker : this.mTrackers) {
			if (tracker.isAutoActivityTracking()) {
				tracker.setScreenName(pActivity.getClass().getCanonicalName());
				tracker.send(new HitBuilders.AppViewBuilder().build());
			}
		}
	}

	public void reportActivityStop(final Activity pActivity) {
	}
}
