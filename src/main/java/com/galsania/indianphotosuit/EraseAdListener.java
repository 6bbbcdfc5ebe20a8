/*
 * Ad callbacks for the erase screen's banner. The banner view becomes visible only when an ad
 * loads, and a failed load just defers to the base class.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class EraseAdListener extends com.google.android.gms.ads.AdListener {

    final Erase_Background_Activity activity;

    EraseAdListener(Erase_Background_Activity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }


}
