/*
 * Opens a Delete confirmation dialog for the full-screen image. The dialog's OK and Cancel buttons
 * go to listeners that are given this listener, and through it the activity.
 */
package com.galsania.indianphotosuit;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks to confirm before the shown image is deleted.
 */
class DeleteButtonClickListener implements View.OnClickListener {
    final Full_Screen_Image_Activity activity;

    DeleteButtonClickListener(Full_Screen_Image_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Built anew on every click, so each tap shows a fresh dialog.
        new AlertDialog.Builder(activity)
                .setTitle("Delete")
                .setMessage("Delete this image?")
                .setPositiveButton("OK", new DeleteImageClickListener(this))
                .setNegativeButton("Cancel", new CancelDialogClickListener(this))
                .show();
    }
}
