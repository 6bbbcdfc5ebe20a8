package com.galsania.indianphotosuit;

import com.google.android.gms.ads.AdListener;

/**
 * When the onAdClosed() callback fires, the crop flow carries on.
 */
class CropAdListener extends AdListener {
    final Crop_Image_Activity activity;

    CropAdListener(Crop_Image_Activity host) {
        activity = host;
    }

    public void onAdClosed() {
        activity.continueAfterAd();
    }
}
