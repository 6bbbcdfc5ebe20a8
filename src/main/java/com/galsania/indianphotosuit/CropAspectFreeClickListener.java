/*
 * Click handler that turns off the fixed aspect ratio on the crop activity's static crop view, so
 * the crop frame can be resized freely.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class CropAspectFreeClickListener implements View.OnClickListener {
    final Crop_Image_Activity activity;

    CropAspectFreeClickListener(Crop_Image_Activity activity2) { this.activity = activity2; }

    @Override
    public void onClick(View v) { Crop_Image_Activity.cropImageView.setFixedAspectRatio(false); }
}
