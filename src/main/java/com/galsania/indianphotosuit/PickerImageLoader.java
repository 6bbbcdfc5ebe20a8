package com.galsania.indianphotosuit;

import android.net.Uri;
import android.widget.ImageView;

import c.a.a.d_2;
import c.a.a.i_2;

import com.galsania.indianphotosuit.gridgallery.GridGallery;

/**
 * Loads gallery thumbnails for the grid picker, using the picker activity as the loading context.
 */
class PickerImageLoader implements GridGallery.ImageLoader {
    final Picker_Image_Activity activity;

    PickerImageLoader(Picker_Image_Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public void loadImage(ImageView imageView, Uri imageUri, int size) {
        // The size argument is never passed on, so every thumbnail request is the same whatever
        // cell size the grid asks for.
        d_2 request = i_2.a(this.activity).a(imageUri);
        request.i();
        request.j();
        request.a(imageView);
    }
}
