/*
 * Gathers the sheet's settings through setters, in any order, and passes them all to a new
 * GalleryGrid in build.
 */
package com.galsania.indianphotosuit.gridgallery.sheet;

import android.content.Context;

import com.galsania.indianphotosuit.gridgallery.GalleryGrid;

/**
 * Collects the picker sheet's options and builds its GalleryGrid.
 */
public class ImageSheetBuilder {
    private final Context context;
    /**
     * Stays 0 unless set, and a grid built with 0 lists no device images.
     */
    private int maxItems;
    private boolean showCamera;
    private boolean showPicker;
    private GalleryGrid.ImageLoader imageLoader;
    private GalleryGrid.OnItemSelectedListener selectionListener;
    /**
     * Stays null unless set, and the grid's title view then shows no text.
     */
    private String title;

    public ImageSheetBuilder(Context context) {
        this.context = context;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public void setShowCameraOption(boolean show) {
        showCamera = show;
    }

    public void setShowPickerOption(boolean show) {
        showPicker = show;
    }

    public void setImageLoader(GalleryGrid.ImageLoader loader) {
        imageLoader = loader;
    }

    public void setSelectionListener(GalleryGrid.OnItemSelectedListener listener) {
        selectionListener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each call builds a new grid and so runs a new MediaStore query.
     */
    public GalleryGrid build() {
        return new GalleryGrid(context, title, maxItems, showCamera, showPicker, imageLoader, selectionListener);
    }
}
