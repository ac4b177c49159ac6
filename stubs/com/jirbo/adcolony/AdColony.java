/* Stand-in for the AdColony SDK, which no registry serves: it plays no video, and a shown ad reports at once that it was watched. */
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;

public class AdColony {
	static final ArrayList<AdColonyV4VCListener> sV4VCListeners = new ArrayList<AdColonyV4VCListener>();

	public static void configure(final Activity pActivity, final String pClientOptions, final String pAppId,
			final String... pZoneIds) {
	}

	public static void addV4VCListener(final AdColonyV4VCListener pListener) {
		sV4VCListeners.add(pListener);
	}

	public static void removeV4VCListener(final AdColonyV4VCListener pListener) {
		sV4VCListeners.remove(pListener);
	}
}
