/*
 * Receives the result of the colour dialog opened by ColorPickerClickListener. Cancel changes
 * nothing, while OK stores the colour on the TextActivity and shows it as a plain background.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class ColorPickedListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {

    final ColorPickerClickListener pickerClick;

    ColorPickedListener(ColorPickerClickListener pickerClick) {
        this.pickerClick = pickerClick;
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
        //cancel was selected by the user
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {

        // StickerItemClickListener stores a drawable name and a colour of 0, while this stores "0"
        // and a real colour, so the pair shows which kind of background was chosen last.
        pickerClick.activity.backgroundName = "0";
        pickerClick.activity.backgroundColor = color;

        // The bitmap is cleared first so that no earlier sticker image covers the new colour.
        pickerClick.activity.backgroundImage.setImageBitmap(null);
        pickerClick.activity.backgroundImage.setBackgroundColor(pickerClick.activity.backgroundColor);
        pickerClick.activity.backgroundImage.setVisibility(View.VISIBLE);
    }
}
