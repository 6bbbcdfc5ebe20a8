/*
 * Button handler that locks the shared static crop view of Crop_Image_Activity to a fixed ratio,
 * first enabling fixed mode and then setting 4:3.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class Crop43ClickListener implements View.OnClickListener {
    final Crop_Image_Activity activity;

    Crop43ClickListener(Crop_Image_Activity host) {
        activity = host;
    }

    public void onClick(View view) {
        Crop_Image_Activity.cropImageView.setFixedAspectRatio(true);
        Crop_Image_Activity.cropImageView.setAspectRatio(4, 3);
    }
}
