/* Stand-in for the AdColony SDK, which no registry serves: it plays no video, and a shown ad reports at once that it was watched. */
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {
	void onAdColonyV4VCReward(AdColonyV4VCReward pReward);
}
