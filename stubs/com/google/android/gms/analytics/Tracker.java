/* Stand-in for Google Analytics, which no registry serves: it sends nothing, and its trackers keep the hits sent to them. */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	private final String mTrackingId;
	private final ArrayList<Map<String, String>> mHits = new ArrayList<Map<String, String>>();
	private String mScreenName;
	private boolean mAutoActivityTracking;

	Tracker(final String pTrackingId) {
		this.mTrackingId = pTrackingId;
	}

	public void enableExceptionReporting(final boolean pEnabled) {
	}

	public void enableAutoActivityTracking(final boolean pEnabled) {
		this.mAutoActivityTracking = pEnabled;
	}

	boolean isAutoActivityTracking() {
		return this.mAutoActivityTracking;
	}

	public void setScreenName(final String pScreenName) {
		this.mScreenName = pScreenName;
	}

	/** Keeps the hit, with the tracking id and the screen name set at the time. */
	public void send(final Map<String, String> pParams) {
		final HashMap<String, String> hit = new HashMap<String, String>(pParams);
		hit.put("&tid", this.mTrackingId);
		if (this.mScreenName != null) {
			hit.put("&cd", this.mScreenName);
		}
		this.mHits.add(hit);
	}

	/**
	 * The library Tracker has no such method; hits are kept only here.
	 */
	public List<Map<String, String>> getHits() {
		return this.mHits;
	}
}
