package com.galsania.indianphotosuit;

import android.view.View;

class ColorPickedListener implements yuku.ambilwarna.h.a_2 {

    final ColorPickerClickListener pickerClick;

    ColorPickedListener(ColorPickerClickListener pickerClick) {
        this.pickerClick = pickerClick;
    }

    @Override
    public void a(yuku.ambilwarna.h dialog) {
        //cancel was selected by the user
    }

    @Override
    public void a(yuku.ambilwarna.h dialog, int color) {

        // backgroundName becomes "0" and the image bitmap is cleared, so the picked color replaces
        // any drawable background.
        pickerClick.activity.backgroundName = "0";
        pickerClick.activity.backgroundColor = color;

        pickerClick.activity.backgroundImage.setImageBitmap(null);
        pickerClick.activity.backgroundImage.setBackgroundColor(pickerClick.activity.backgroundColor);
        pickerClick.activity.backgroundImage.setVisibility(View.VISIBLE);
    }
}
