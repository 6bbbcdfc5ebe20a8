/*
 * Shows the hint view while the text input is empty, and removes it from the layout (GONE) once
 * the input holds any character. Only onTextChanged does any work.
 */
package com.galsania.indianphotosuit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TextVisibilityWatcher implements TextWatcher {

    final TextActivity activity;

    TextVisibilityWatcher(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole new text is checked, so deleting the last character brings the hint back.
        if (s.length() == 0) {
            activity.hintText.setVisibility(View.VISIBLE);
        } else
            activity.hintText.setVisibility(View.GONE);
    }
}
