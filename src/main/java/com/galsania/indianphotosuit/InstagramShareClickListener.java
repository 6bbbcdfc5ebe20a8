/*
 * Shares the image at the activity's filePath with Instagram as a JPEG stream, together with the
 * share text and app link, once the package is found installed. Otherwise, or when the share
 * fails, it only shows a toast.
 */
package com.galsania.indianphotosuit;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares the image with Instagram, or shows a toast when it is not installed.
 */
class InstagramShareClickListener implements View.OnClickListener {
    final Full_Screen_Image_Activity activity;

    InstagramShareClickListener(Full_Screen_Image_Activity host) {
        activity = host;
    }

    public void onClick(View view) {
        // A launch intent exists only for an installed package with a launcher activity, so null
        // is taken as not installed.
        if (activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // getUriForFile throws IllegalArgumentException when the file is not under a path
                // exposed by the provider with this authority; the Exception catch turns that into
                // the toast.
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(activity.getApplicationContext(),
                        "com.galsania.indianphotosuit.provider", new File(activity.filePath)));
                shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + " " + AppConstants.appUrl);
                shareIntent.setType("image/jpeg");
                // Limiting the intent to Instagram's package makes startActivity throw
                // ActivityNotFoundException when no Instagram activity accepts it, which is also
                // caught below.
                shareIntent.setPackage("com.instagram.android");
                activity.startActivity(shareIntent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity.getApplicationContext(), "Could not share the image", Toast.LENGTH_SHORT).show();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            Toast.makeText(activity.getApplicationContext(), "Instagram not installed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        }
    }
}
