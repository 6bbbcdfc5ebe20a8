/*
 * Click handler that stores the crop view's cropped image in the static AspectRatio.sharedBitmap
 * field, then opens the erase activity and calls finishCrop on the crop activity.
 */
package com.galsania.indianphotosuit;

import android.content.Intent;
import android.view.View;

class CropEraseClickListener implements View.OnClickListener {
    final Crop_Image_Activity activity;

    CropEraseClickListener(Crop_Image_Activity activity2) { this.activity = activity2; }

    @Override
    public void onClick(View v) {
        // The bitmap is stored before the erase activity is launched, so the field is already set
        // when that screen starts.
        AspectRatio.sharedBitmap = Crop_Image_Activity.cropImageView.getCroppedImage();
        try {
            this.activity.startActivity(new Intent(this.activity, Erase_Background_Activity.class));
            this.activity.finishCrop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
