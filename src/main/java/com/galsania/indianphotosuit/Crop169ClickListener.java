/*
 * Button handler that puts the shared static crop view of Crop_Image_Activity into fixed-ratio
 * mode and sets its ratio to 16:9.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class Crop169ClickListener implements View.OnClickListener {
    final Crop_Image_Activity activity;

    Crop169ClickListener(Crop_Image_Activity host) {
        activity = host;
    }

    public void onClick(View view) {
        Crop_Image_Activity.cropImageView.setFixedAspectRatio(true);
        Crop_Image_Activity.cropImageView.setAspectRatio(16, 9);
    }
}
