/*
 * List item handler that reads the tapped adapter item as an Integer style id and passes it to the
 * text activity's applyStyle with 2 as the second argument.
 */
package com.galsania.indianphotosuit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

class TextStyleItemClickListener implements AdapterView.OnItemClickListener {
    final TextActivity activity;
    final ListAdapter adapter;

    TextStyleItemClickListener(TextActivity host, ListAdapter drawerAdapter) {
        activity = host;
        adapter = drawerAdapter;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int styleId = (Integer) adapter.getItem(position);
        activity.applyStyle(styleId, 2);
    }
}
