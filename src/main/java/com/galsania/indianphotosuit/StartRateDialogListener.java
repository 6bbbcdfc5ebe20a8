package com.galsania.indianphotosuit;

import android.content.DialogInterface;

class StartRateDialogListener implements android.content.DialogInterface.OnClickListener {
    final Start_Activity activity;

    StartRateDialogListener(Start_Activity activity) {
        this.activity = activity;
    }

    // Opens the rating page and stops asking for a rating afterwards.
    public void onClick(DialogInterface dialog, int which) {
        Start_Activity.rateApp(activity);
        AppPreferences.getInstance(activity.getApplicationContext()).setRateEnabled(false);
    }
}
