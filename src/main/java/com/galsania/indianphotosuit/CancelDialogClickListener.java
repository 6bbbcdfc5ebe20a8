/*
 * Button handler for a dialog owned by a DeleteButtonClickListener; pressing it only cancels the
 * dialog and changes no file.
 */
package com.galsania.indianphotosuit;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final DeleteButtonClickListener host;

    CancelDialogClickListener(DeleteButtonClickListener host2) {
        host = host2;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
