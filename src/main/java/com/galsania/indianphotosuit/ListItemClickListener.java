/*
 * Forwards a tap in an options list to TextActivity.applyOption, together with the fixed second
 * argument 1. The adapter item at the tapped position must be an Integer, or the cast throws.
 */
package com.galsania.indianphotosuit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final TextActivity activity;

    final ListAdapter adapter;

    ListItemClickListener(TextActivity activity, ListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.applyOption(((Integer) adapter.getItem(position)), 1);
    }
}
