/* Stand-in for the AdMob ads SDK, which no registry serves: it fetches no ads, and shows a plain placeholder for each. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A banner: a grey box of its ad size. */
public final class AdView extends View {
	private AdSize mAdSize = AdSize.BANNER;

	public AdView(final Context pContext) {
		super(pContext);
		this.setBackgroundColor(Color.DKGRAY);
	}

	public void setAdSize(final AdSize pAdSize) {
		this.mAdSize = pAdSize;
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final float density = this.getResources().getDisplayMetrics().density;
		this.setMeasuredDimension(resolveSize((int) (this.mAdSize.getWidth() * density), pWidthMeasureSpec),
				resolveSize((int) (this.mAdSize.getHeight() * density), pHeightMeasureSpec));
	}
}
