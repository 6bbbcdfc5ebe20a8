/*
 * Applies the font picked from the FontAdapter list to the text input, and stores the chosen asset
 * file name in the activity's fontName.
 */
package com.galsania.indianphotosuit;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.galsania.indianphotosuit.text.FontAdapter;

class FontItemClickListener implements AdapterView.OnItemClickListener {

    final TextActivity activity;
    final FontAdapter fontAdapter;
    FontItemClickListener(TextActivity activity, FontAdapter fontAdapter) {
        this.activity = activity;
        this.fontAdapter = fontAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.fontName = (String) fontAdapter.getItem(position);
        Editable text = activity.textInput.getText();
        activity.textInput.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontName));
        // The text is read before the typeface change and set again afterwards, so the input
        // redraws its current content in the new font.
        activity.textInput.setText(text);
        activity.textInput.invalidate();
    }
}
