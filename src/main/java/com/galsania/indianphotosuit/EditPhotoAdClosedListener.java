/*
 * When the ad it listens to is closed, this calls checkEditMode on the Edit_Photo_Activity passed
 * to the constructor.
 */
package com.galsania.indianphotosuit;

class EditPhotoAdClosedListener extends com.google.android.gms.ads.AdListener {
    final Edit_Photo_Activity activity;

    EditPhotoAdClosedListener(Edit_Photo_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.checkEditMode();
    }
}
