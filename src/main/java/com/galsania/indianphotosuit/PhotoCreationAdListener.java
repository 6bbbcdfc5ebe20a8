package com.galsania.indianphotosuit;

import com.google.android.gms.ads.AdListener;

/**
 * When the onAdClosed() callback fires, this moves on to the next screen.
 */
class PhotoCreationAdListener extends AdListener {
    final My_Photo_Creation_Activity activity;

    PhotoCreationAdListener(My_Photo_Creation_Activity host) {
        activity = host;
    }

    public void onAdClosed() {
        activity.openNextScreen();
    }
}
