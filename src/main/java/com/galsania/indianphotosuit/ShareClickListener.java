package com.galsania.indianphotosuit;

import android.view.View;

// SKELETON: to be written for real.
class ShareClickListener implements View.OnClickListener {
    final Share_Photo_Activity activity;

    ShareClickListener(Share_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
