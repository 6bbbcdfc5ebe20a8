/*
 * Button handler that enables fixed-ratio mode on the shared static crop view of
 * Crop_Image_Activity and then gives it a 4:7 ratio.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class Crop47ClickListener implements View.OnClickListener {
    final Crop_Image_Activity activity;

    Crop47ClickListener(Crop_Image_Activity host) {
        activity = host;
    }

    public void onClick(View view) {
        Crop_Image_Activity.cropImageView.setFixedAspectRatio(true);
        Crop_Image_Activity.cropImageView.setAspectRatio(4, 7);
    }
}
