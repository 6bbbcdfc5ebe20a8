package com.galsania.indianphotosuit;

import android.view.View;

// SKELETON: to be written for real.
class PreviewBackClickListener implements View.OnClickListener {
    final Full_Screen_Image_Activity activity;

    PreviewBackClickListener(Full_Screen_Image_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
