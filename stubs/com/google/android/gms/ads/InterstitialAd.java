/* Stand-in for the AdMob ads SDK, which no registry serves: it fetches no ads, and shows a plain placeholder for each. */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** A full-screen ad: it loads at once, and shows as a full-screen dialog that the back key closes. */
public final class InterstitialAd {
	private final Context mContext;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(final Context pContext) {
		this.mContext = pContext;
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	public void setAdListener(final AdListener pAdListener) {
		this.mAdListener = pAdListener;
	}

	public void loadAd(final AdRequest pAdRequest) {
		this.mLoaded = true;
		if (this.mAdListener != null) {
			this.mAdListener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return this.mLoaded;
	}

	public void show() {
		if (!this.mLoaded) {
			return;
		}
		this.mLoaded = false;
		final Dialog ad = new Dialog(this.mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(final DialogInterface pDialog) {
				if (mAdListener != null) {
					mAdListener.onAdClosed();
				}
			}
		});
		ad.show();
	}
}
