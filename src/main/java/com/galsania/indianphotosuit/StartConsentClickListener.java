/*
 * Dialog button handler on the start screen. It shows the exit dialog first, then stores in the
 * app preferences that rating is disabled, whichever button was pressed.
 */
package com.galsania.indianphotosuit;

import android.content.DialogInterface;

class StartConsentClickListener implements DialogInterface.OnClickListener {
    final Start_Activity activity;

    StartConsentClickListener(Start_Activity activity2) { this.activity = activity2; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Start_Activity.showExitDialog(this.activity);
        AppPreferences.getInstance(this.activity.getApplicationContext()).setRateEnabled(false);
    }
}
