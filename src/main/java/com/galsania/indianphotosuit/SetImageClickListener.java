/*
 * Handles a tap by handing the bitmap held by Full_Screen_Image_Activity to WallpaperManager as
 * the device wallpaper. An IOException is only printed, and the user sees nothing.
 */
package com.galsania.indianphotosuit;

import android.app.WallpaperManager;
import android.view.View;

import java.io.IOException;

/**
 * Sets the shown image as the wallpaper.
 */
class SetImageClickListener implements View.OnClickListener {
    final Full_Screen_Image_Activity activity;

    SetImageClickListener(Full_Screen_Image_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            WallpaperManager.getInstance(activity.getApplicationContext()).setBitmap(activity.bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
