package com.galsania.indianphotosuit;

import android.view.View;

// SKELETON: to be written for real.
class DeleteButtonClickListener implements View.OnClickListener {
    final Full_Screen_Image_Activity activity;

    DeleteButtonClickListener(Full_Screen_Image_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
