package com.galsania.indianphotosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

class ShareChooserClickListener implements View.OnClickListener {
    final Share_Photo_Activity activity;

    ShareChooserClickListener(Share_Photo_Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            // The file goes out through the FileProvider authority, which must match the provider
            // that the manifest declares for the content URI; the target app reads it as the data.
            Uri uri = FileProvider.getUriForFile(this.activity.getApplicationContext(), "com.galsania.indianphotosuit.provider", new File(this.activity.imagePath));
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + " " + AppConstants.appUrl);
            intent.putExtra("mimeType", "image/jpeg");
            // Any failure, such as the path being outside the provider's roots, is logged and
            // shown as a toast.
            this.activity.startActivity(Intent.createChooser(intent, "Set as:"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), "Could not share the image", Toast.LENGTH_SHORT).show();
        }
    }
}
