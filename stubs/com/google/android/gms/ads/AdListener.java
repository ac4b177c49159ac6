/* Stand-in for the AdMob ads SDK, which no registry serves: it fetches no ads, and shows a plain placeholder for each. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
