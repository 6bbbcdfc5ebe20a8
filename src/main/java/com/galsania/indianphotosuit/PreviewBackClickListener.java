package com.galsania.indianphotosuit;

import android.view.View;

/**
 * The back button closes the full-screen view as the system back does.
 */
class PreviewBackClickListener implements View.OnClickListener {
    final Full_Screen_Image_Activity activity;

    PreviewBackClickListener(Full_Screen_Image_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any back handling the activity adds also applies to this button.
        activity.onBackPressed();
    }
}
