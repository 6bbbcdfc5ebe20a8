package com.galsania.indianphotosuit;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner only once the d() callback has fired.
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
    public void d() {
        super.d();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
