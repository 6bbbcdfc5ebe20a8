/*
 * Banner ad callbacks for the photo creation screen. A failed load is passed only to the base
 * class, so the banner's visibility is left unchanged.
 */
package com.galsania.indianphotosuit;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Reveals the banner only when the onAdLoaded() callback fires.
 */
class PhotoCreationAdLoadListener extends AdListener {
    final My_Photo_Creation_Activity activity;

    PhotoCreationAdLoadListener(My_Photo_Creation_Activity host) {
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
