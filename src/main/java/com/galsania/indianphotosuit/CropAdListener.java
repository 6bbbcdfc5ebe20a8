package com.galsania.indianphotosuit;

import com.google.android.gms.ads.AdListener;

/**
 * When the a() callback fires, the crop flow carries on.
 */
class CropAdListener extends AdListener {
    final Crop_Image_Activity activity;

    CropAdListener(Crop_Image_Activity host) {
        activity = host;
    }

    public void a() {
        activity.continueAfterAd();
    }
}
