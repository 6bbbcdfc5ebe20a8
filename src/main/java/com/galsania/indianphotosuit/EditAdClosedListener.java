/*
 * Ad listener that, once the ad is closed, carries on into the edit activity's saveAndShare step.
 */
package com.galsania.indianphotosuit;

import com.google.android.gms.ads.AdListener;

class EditAdClosedListener extends AdListener {
    final Edit_Photo_Activity activity;

    EditAdClosedListener(Edit_Photo_Activity activity2) { this.activity = activity2; }

    @Override
    public void onAdClosed() {
        this.activity.saveAndShare();
    }
}
