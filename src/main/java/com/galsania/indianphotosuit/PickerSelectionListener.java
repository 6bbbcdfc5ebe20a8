/*
 * Gallery grid selection handler for the picker screen. It routes the chosen item by kind, checked
 * in order: camera, picker entry, then image. These start the camera, open a pick intent or hand
 * the image URI to the activity. Any other kind shows the default error. The listed errors are
 * logged and swallowed, so a failing tap leaves the screen where it is.
 */
package com.galsania.indianphotosuit;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;

import com.galsania.indianphotosuit.gridgallery.GalleryGrid;

class PickerSelectionListener implements GalleryGrid.OnItemSelectedListener {
    final Picker_Image_Activity activity;

    PickerSelectionListener(Picker_Image_Activity host) {
        activity = host;
    }

    @Override
    public void onItemSelected(GalleryGrid.GalleryItem image) {
        try {
            if (image.isCameraItem()) {
                activity.startCamera();
            } else if (image.isPickerItem()) {
                // The pick result comes back to the activity under request code 2.
                activity.startActivityForResult(activity.createPickIntent(), 2);
            } else if (image.isImageItem()) {
                activity.setImageUri(image.getImageUri());
            } else {
                activity.showDefaultError();
            }
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e3) {
            e3.printStackTrace();
        } catch (ActivityNotFoundException e4) {
            e4.printStackTrace();
        } catch (Resources.NotFoundException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e6) {
            e6.printStackTrace();
        } catch (StackOverflowError e7) {
            e7.printStackTrace();
        }
    }
}
