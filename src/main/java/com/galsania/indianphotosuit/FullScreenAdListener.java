/*
 * Banner ad callbacks for the full-screen image view. A failed load only calls the base class, so
 * the banner stays as the activity left it.
 */
package com.galsania.indianphotosuit;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner only once the onAdLoaded() callback has fired.
 */
class FullScreenAdListener extends AdListener {
    final Full_Screen_Image_Activity activity;

    FullScreenAdListener(Full_Screen_Image_Activity host) {
        activity = host;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
