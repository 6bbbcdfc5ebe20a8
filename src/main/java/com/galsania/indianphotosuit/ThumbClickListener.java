package com.galsania.indianphotosuit;

import android.view.View;

import com.bumptech.glide.Glide;

class ThumbClickListener implements View.OnClickListener {


    final Edit_Photo_Activity.StickerAdapter holder;
    final int position;

    ThumbClickListener(Edit_Photo_Activity.StickerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The cast assumes every entry in items at this position is an AspectRatio; its ratioX is
        // then used as the sticker resource.
        holder.activity.selectedSticker = (AspectRatio) holder.items.get(position);
        Glide.with(holder.activity).load(Integer.valueOf(holder.activity.selectedSticker.ratioX));

        holder.activity.addStickerResource(holder.activity.selectedSticker.ratioX);


    }
}
