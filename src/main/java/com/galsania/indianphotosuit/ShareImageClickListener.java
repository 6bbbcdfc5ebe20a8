/*
 * Button handler that offers the current image to other apps through a chooser titled Set via. It
 * sends an ACTION_ATTACH_DATA intent carrying a FileProvider content URI for filePath, typed
 * image/jpeg.
 */
package com.galsania.indianphotosuit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import androidx.core.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class ShareImageClickListener implements View.OnClickListener {
    final Full_Screen_Image_Activity activity;

    ShareImageClickListener(Full_Screen_Image_Activity host) {
        activity = host;
    }

    public void onClick(View view) {
        // The listed failures are logged; a file the provider cannot map also shows a toast.
        try {
            Intent shareIntent = new Intent(Intent.ACTION_ATTACH_DATA);
            shareIntent.setDataAndType(FileProvider.getUriForFile(activity, "com.galsania.indianphotosuit.provider", new File(activity.filePath)), "image/jpeg");
            // The read grant lets the chosen app open the content URI, which points at a file
            // owned by this app.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra("mimeType", "image/jpeg");
            // An ActivityNotFoundException from here is caught below, so when nothing can handle
            // the intent the tap only logs.
            activity.startActivity(Intent.createChooser(shareIntent, "Set via"));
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
            Toast.makeText(activity.getApplicationContext(), "Could not share the image", Toast.LENGTH_SHORT).show();
        }
    }
}
