/*
 * On click, this only calls clearBorders on the Edit_Photo_Activity given at construction; the
 * clicked view is ignored.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class EditPhotoLoadAdClickListener implements View.OnClickListener {
    final Edit_Photo_Activity activity;

    EditPhotoLoadAdClickListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearBorders();
    }
}
