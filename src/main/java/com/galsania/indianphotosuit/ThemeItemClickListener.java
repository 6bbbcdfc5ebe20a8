/*
 * Click handler tied to one FrameAdapter row. It stores that row's item as the activity's
 * selectedSticker and has Glide load the item's ratioX into collageBgView.
 */
package com.galsania.indianphotosuit;

import android.view.View;

import com.bumptech.glide.Glide;

class ThemeItemClickListener implements View.OnClickListener {
    final Edit_Photo_Activity.FrameAdapter adapter;
    final int position;

    ThemeItemClickListener(Edit_Photo_Activity.FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.selectedSticker = adapter.items.get(position);
        Glide.with(adapter.activity).load(adapter.activity.selectedSticker.ratioX).into(adapter.activity.collageBgView);
    }
}
