package com.galsania.indianphotosuit;

import android.view.View;

/** The erase screen's back button: leaves as the system back does. */
class EraseBackClickListener implements View.OnClickListener {
    final Erase_Background_Activity activity;

    EraseBackClickListener(Erase_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any back handling the activity adds also runs for this button.
        activity.onBackPressed();
    }
}
