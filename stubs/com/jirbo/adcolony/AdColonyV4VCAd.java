/* Stand-in for the AdColony SDK, which no registry serves: it plays no video, and a shown ad reports at once that it was watched. */
package com.jirbo.adcolony;

import java.util.ArrayList;

/** A video for a reward: showing it reports a watched video to every reward listener. */
public class AdColonyV4VCAd {
	public AdColonyV4VCAd(final String pZoneId) {
	}

	public void show() {
		final AdColonyV4VCReward reward = new AdColonyV4VCReward(true);
		for (final AdColonyV4VCListener listener : new ArrayList<AdColonyV4VCListener>(AdColony.sV4VCListeners)) {
			listener.onAdColonyV4VCReward(reward);
		}
	}
}
