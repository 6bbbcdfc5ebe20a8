/*
 * List item handler that gives the text screen a solid-colour background. The adapter item at the
 * tapped position must be an Integer colour. That colour is stored on the activity and applied to
 * the background image view.
 */
package com.galsania.indianphotosuit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

class TextColorItemClickListener implements AdapterView.OnItemClickListener {
    final TextActivity activity;
    final ListAdapter adapter;

    TextColorItemClickListener(TextActivity host, ListAdapter drawerAdapter) {
        activity = host;
        adapter = drawerAdapter;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // backgroundName is overwritten and the bitmap cleared so that an earlier background image
        // does not cover the new colour.
        activity.backgroundName = "0";
        activity.backgroundColor = (Integer) adapter.getItem(position);
        activity.backgroundImage.setImageBitmap(null);
        activity.backgroundImage.setBackgroundColor(activity.backgroundColor);
        activity.backgroundImage.setVisibility(View.VISIBLE);
    }
}
