/*
 * Click handler tied to one BgAdapter row. It stores that row's item in the same selectedSticker
 * field that the frame listener writes, then has Glide load its ratioX into photoView.
 */
package com.galsania.indianphotosuit;

import android.view.View;

import com.bumptech.glide.Glide;

class ThemeItemViewClickListener implements View.OnClickListener {
    final Edit_Photo_Activity.BgAdapter adapter;
    final int position;

    ThemeItemViewClickListener(Edit_Photo_Activity.BgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.selectedSticker = adapter.items.get(position);
        Glide.with(adapter.activity).load(adapter.activity.selectedSticker.ratioX).into(adapter.activity.photoView);
    }
}
