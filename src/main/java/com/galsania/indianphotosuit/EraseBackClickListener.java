package com.galsania.indianphotosuit;

import android.view.View;

// SKELETON: to be written for real.
class EraseBackClickListener implements View.OnClickListener {
    final Erase_Background_Activity activity;

    EraseBackClickListener(Erase_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
