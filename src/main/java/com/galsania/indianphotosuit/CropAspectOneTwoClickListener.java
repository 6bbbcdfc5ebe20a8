/*
 * Click handler that switches the crop activity's static crop view to a fixed aspect ratio and
 * sets that ratio to 1 by 2.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class CropAspectOneTwoClickListener implements View.OnClickListener {
    final Crop_Image_Activity activity;

    CropAspectOneTwoClickListener(Crop_Image_Activity activity2) { this.activity = activity2; }

    @Override
    public void onClick(View v) {
        Crop_Image_Activity.cropImageView.setFixedAspectRatio(true);
        Crop_Image_Activity.cropImageView.setAspectRatio(1, 2);
    }
}
