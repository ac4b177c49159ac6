/* Stand-in for the AdColony SDK, which no registry serves: it plays no video, and a shown ad reports at once that it was watched. */
package com.jirbo.adcolony;

public class AdColonyV4VCReward {
	private final boolean mSuccess;

	AdColonyV4VCReward(final boolean pSuccess) {
		this.mSuccess = pSuccess;
	}

	public boolean success() {
		return this.mSuccess;
	}
}
