/*
 * Cancel button handler that closes the crop screen by finishing the host activity, returning to
 * the screen beneath it.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class CropCancelClickListener implements View.OnClickListener {
    final Crop_Image_Activity activity;

    CropCancelClickListener(Crop_Image_Activity host) {
        activity = host;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
