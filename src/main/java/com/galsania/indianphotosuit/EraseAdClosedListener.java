package com.galsania.indianphotosuit;

import com.google.android.gms.ads.AdListener;

/**
 * When the ad listener's onAdClosed() callback fires, this moves on to the next screen.
 */
class EraseAdClosedListener extends AdListener {
    final Erase_Background_Activity activity;

    EraseAdClosedListener(Erase_Background_Activity host) {
        activity = host;
    }

    @Override
    public void onAdClosed() {
        // Only a closed ad moves on; a failed or shown ad does nothing here.
        activity.launchNextActivity();
    }
}
