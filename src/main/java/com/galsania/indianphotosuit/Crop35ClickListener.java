/*
 * Button handler that turns on fixed-ratio mode on Crop_Image_Activity's shared static crop view,
 * then sets that view's ratio to 3:5.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class Crop35ClickListener implements View.OnClickListener {
    final Crop_Image_Activity activity;

    Crop35ClickListener(Crop_Image_Activity host) {
        activity = host;
    }

    public void onClick(View view) {
        Crop_Image_Activity.cropImageView.setFixedAspectRatio(true);
        Crop_Image_Activity.cropImageView.setAspectRatio(3, 5);
    }
}
