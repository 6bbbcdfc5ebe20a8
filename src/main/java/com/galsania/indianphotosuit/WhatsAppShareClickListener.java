/*
 * Share button handler that sends the current full-screen image to WhatsApp. When that package has
 * a launch intent, it builds an ACTION_SEND intent with a FileProvider content URI, the share text
 * and the app link. Otherwise it shows a toast saying WhatsApp is missing. Two layers of catches
 * wrap the flow: the inner ones around sending show a toast on ordinary exceptions, and the outer
 * ones log failures.
 */
package com.galsania.indianphotosuit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

class WhatsAppShareClickListener implements View.OnClickListener {
    final Full_Screen_Image_Activity activity;

    WhatsAppShareClickListener(Full_Screen_Image_Activity host) {
        activity = host;
    }

    public void onClick(View view) {
        try {
            // A null launch intent means there is no launchable WhatsApp package, which sends
            // control to the toast branch.
            if (activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(activity.getApplicationContext(),
                            "com.galsania.indianphotosuit.provider", new File(activity.filePath)));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + " " + AppConstants.appUrl);
                    shareIntent.setType("image/jpeg");
                    // The package sends the image straight to WhatsApp.
                    shareIntent.setPackage("com.whatsapp");
                    activity.startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity.getApplicationContext(), "Could not share the image", Toast.LENGTH_SHORT).show();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Toast.makeText(activity.getApplicationContext(), "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e2) {
            e2.printStackTrace();
        } catch (ActivityNotFoundException e3) {
            e3.printStackTrace();
        } catch (Resources.NotFoundException e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (StackOverflowError e6) {
            e6.printStackTrace();
        } catch (IllegalArgumentException e7) {
            e7.printStackTrace();
        }
    }
}
