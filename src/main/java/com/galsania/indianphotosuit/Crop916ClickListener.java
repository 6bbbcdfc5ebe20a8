/*
 * Button handler that enables fixed-ratio mode on Crop_Image_Activity's shared static crop view
 * and then sets the ratio to 9:16.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class Crop916ClickListener implements View.OnClickListener {
    final Crop_Image_Activity activity;

    Crop916ClickListener(Crop_Image_Activity host) {
        activity = host;
    }

    public void onClick(View view) {
        Crop_Image_Activity.cropImageView.setFixedAspectRatio(true);
        Crop_Image_Activity.cropImageView.setAspectRatio(9, 16);
    }
}
