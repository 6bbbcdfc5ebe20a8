/*
 * Gallery grid image loader that hands each URI to Glide, tied to the picker activity. Glide
 * center-crops the image into the ImageView and cross-fades it in.
 */
package com.galsania.indianphotosuit;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.galsania.indianphotosuit.gridgallery.GalleryGrid;

class PickerImageLoader implements GalleryGrid.ImageLoader {
    final Picker_Image_Activity activity;

    PickerImageLoader(Picker_Image_Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public void loadImage(ImageView imageView, Uri imageUri, int size) {
        // In Glide, the centerCrop and crossFade options must be set on the builder before into,
        // which starts the load.
        DrawableRequestBuilder<Uri> request = Glide.with(this.activity).load(imageUri);
        request.centerCrop();
        request.crossFade();
        request.into(imageView);
    }
}
