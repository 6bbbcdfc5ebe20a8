/*
 * Shares the image at the activity's imagePath. The file becomes a FileProvider content Uri, the
 * app's share text and link are added, and the system chooser opens. Any exception is printed and
 * shown as a toast.
 */
package com.galsania.indianphotosuit;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sends the saved image through the share chooser.
 */
class ShareClickListener implements View.OnClickListener {
    final Share_Photo_Activity activity;

    ShareClickListener(Share_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            // getUriForFile throws unless this authority names a declared provider whose paths
            // cover the file, and the catch then shows the toast.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.galsania.indianphotosuit.provider", new File(activity.imagePath)));
            intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + " " + AppConstants.appUrl);
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "Could not share the image", Toast.LENGTH_SHORT).show();
        }
    }
}
