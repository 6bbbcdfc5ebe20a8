/*
 * Sets the text background to the drawable named "btxt" plus the tapped position, decoded at the
 * text input's current width and height. For example, position 3 loads btxt3. The colour is reset
 * to 0 and the name is recorded.
 */
package com.galsania.indianphotosuit;

import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {

	final TextActivity activity;

	StickerItemClickListener(TextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.backgroundImage.setVisibility(View.VISIBLE);

		String x = "btxt" + position;
		// If no drawable has that name, getIdentifier returns 0.
		int bg = activity.getResources().getIdentifier(x, "drawable", activity.getPackageName());
		activity.backgroundName = x;
		activity.backgroundColor = 0;
		activity.backgroundImage.setImageBitmap(activity.decodeBitmap(activity, bg, activity.textInput.getWidth(), activity.textInput.getHeight()));
	}
}
