/*
 * Handles the exit dialog button. It dismisses the dialog, broadcasts an ACTION_CLOSE intent for
 * any receivers registered for that action, and then finishes Start_Activity.
 */
package com.galsania.indianphotosuit;

import android.content.DialogInterface;
import android.content.Intent;

class StartExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final Start_Activity activity;

    StartExitDialogListener(Start_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent broadcastIntent = new Intent("ACTION_CLOSE");
        activity.sendBroadcast(broadcastIntent);
        activity.finish();
    }
}
