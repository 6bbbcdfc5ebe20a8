/*
 * After the ad it listens to is closed, this continues by calling launchNextActivity on
 * Start_Activity.
 */
package com.galsania.indianphotosuit;

class StartAdClosedListener extends com.google.android.gms.ads.AdListener {
	final Start_Activity activity;
	StartAdClosedListener(Start_Activity activity) { super(); this.activity = activity; }

	@Override
	public void onAdClosed() {
		activity.launchNextActivity();
	}
}
