/*
 * Ad listener for the edit screen's banner that makes the banner visible only after an ad loads. A
 * failed load does only the base class's work.
 */
package com.galsania.indianphotosuit;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class EditAdShownListener extends AdListener {
    final Edit_Photo_Activity activity;

    EditAdShownListener(Edit_Photo_Activity activity2) { this.activity = activity2; }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.bannerAd.setVisibility(View.VISIBLE);
    }
}
