package com.galsania.indianphotosuit;

import com.google.android.gms.ads.AdListener;

/**
 * When the onAdClosed() callback fires, cropping of the picked image starts.
 */
class PickerAdListener extends AdListener {
    final Picker_Image_Activity activity;

    PickerAdListener(Picker_Image_Activity host) {
        activity = host;
    }

    public void onAdClosed() {
        activity.cropImage();
    }
}
