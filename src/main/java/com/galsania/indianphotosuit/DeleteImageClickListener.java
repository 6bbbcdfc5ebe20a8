/*
 * Dialog button handler that deletes the file at the host activity's filePath and reports the
 * outcome in a short toast. It then opens My_Photo_Creation_Activity whether or not the delete
 * succeeded.
 */
package com.galsania.indianphotosuit;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

class DeleteImageClickListener implements DialogInterface.OnClickListener {
    final DeleteButtonClickListener host;

    DeleteImageClickListener(DeleteButtonClickListener host2) {
        host = host2;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The toast tells whether the file was really removed.
        boolean deleted = new File(host.activity.filePath).delete();
        Toast.makeText(host.activity.getApplicationContext(), deleted ? "Deleted Successfully.." : "Could not delete the image", Toast.LENGTH_SHORT).show();
        // A new instance of that screen is started, and the current activity is not finished here.
        Intent i = new Intent(host.activity, My_Photo_Creation_Activity.class);
        host.activity.startActivity(i);
    }
}
