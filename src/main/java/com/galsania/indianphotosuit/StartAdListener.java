/*
 * Banner ad callbacks for Start_Activity: a load failure is only passed to the default handler,
 * and a successful load makes the activity's adView visible.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class StartAdListener extends com.google.android.gms.ads.AdListener {
	final Start_Activity activity;
	StartAdListener(Start_Activity activity) { super(); this.activity = activity; }

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
	}

	// Shows the ad view once the ad has loaded.
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		activity.adView.setVisibility(View.VISIBLE);
	}
}
