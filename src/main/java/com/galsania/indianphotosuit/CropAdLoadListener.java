/*
 * Banner ad callbacks for the crop screen. A failed load only calls the base class, so the banner
 * keeps whatever visibility the activity gave it.
 */
package com.galsania.indianphotosuit;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Makes the crop screen's banner visible once the onAdLoaded() callback fires.
 */
class CropAdLoadListener extends AdListener {
    final Crop_Image_Activity activity;

    CropAdLoadListener(Crop_Image_Activity host) {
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
