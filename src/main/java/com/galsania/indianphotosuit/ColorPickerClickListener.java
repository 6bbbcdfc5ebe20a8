/*
 * Opens the AmbilWarna colour dialog, starting from the activity's current backgroundColor, and
 * passes the chosen colour to a ColorPickedListener that reaches the activity through this
 * listener.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class ColorPickerClickListener implements View.OnClickListener {

    final TextActivity activity;

    ColorPickerClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        yuku.ambilwarna.AmbilWarnaDialog colorPicker = new yuku.ambilwarna.AmbilWarnaDialog(activity, activity.backgroundColor, new ColorPickedListener(this));
        colorPicker.show();
    }
}
