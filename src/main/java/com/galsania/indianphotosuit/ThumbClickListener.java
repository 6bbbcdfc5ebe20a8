/*
 * Click handler bound to one sticker thumbnail. It stores the StickerAdapter item at its fixed
 * position as the activity's selectedSticker, then adds that item's ratioX resource to the photo.
 */
package com.galsania.indianphotosuit;

import android.view.View;

import com.bumptech.glide.Glide;

class ThumbClickListener implements View.OnClickListener {


    final Edit_Photo_Activity.StickerAdapter adapter;
    final int position;

    ThumbClickListener(Edit_Photo_Activity.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.activity.selectedSticker = adapter.items.get(position);
        Glide.with(adapter.activity).load(adapter.activity.selectedSticker.ratioX);

        adapter.activity.addStickerResource(adapter.activity.selectedSticker.ratioX);


    }
}
