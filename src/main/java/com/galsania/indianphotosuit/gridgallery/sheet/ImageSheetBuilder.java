package com.galsania.indianphotosuit.gridgallery.sheet;

import android.content.Context;

import com.galsania.indianphotosuit.gridgallery.GalleryGrid;

// SKELETON: to be written for real.
public class ImageSheetBuilder {
    private final Context context;

    public ImageSheetBuilder(Context context) {
        this.context = context;
    }

    public void setMaxItems(int maxItems) {
    }

    public void setShowCameraOption(boolean show) {
    }

    public void setShowPickerOption(boolean show) {
    }

    public void setImageLoader(GalleryGrid.ImageLoader loader) {
    }

    public void setSelectionListener(GalleryGrid.OnItemSelectedListener listener) {
    }

    public void setTitle(String title) {
    }

    public GalleryGrid build() {
        return new GalleryGrid(context);
    }
}
