/*
 * Builds the picker sheet in code: a coloured title above a scrolling three-column GridLayout of
 * square tiles. Optional camera and picker tiles come first. Up to maxItems images queried from
 * MediaStore follow, newest first, each filled by the supplied ImageLoader. Every tile carries a
 * GalleryItem, and a tap passes it to the selection listener, whose type methods tell which kind
 * was chosen.
 */
package com.galsania.indianphotosuit.gridgallery;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galsania.indianphotosuit.R;

/**
 * The picker sheet: a title over a grid of tiles, the camera tile and the picker tile when shown,
 * then the newest images of the device. A tap on a tile goes to the selection listener.
 */
public class GalleryGrid extends LinearLayout {
    /**
     * The column count also divides the screen width into the tile size, so changing it resizes
     * every tile.
     */
    static final int COLUMNS = 3;

    final OnItemSelectedListener listener;
    final GridLayout grid;
    final int tileSize;

    public GalleryGrid(Context context, String title, int maxItems, boolean showCamera, boolean showPicker,
            ImageLoader imageLoader, OnItemSelectedListener selectionListener) {
        super(context);
        listener = selectionListener;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(getResources().getColor(R.color.colorPrimary));
        titleView.setTextSize(18);
        // Converts 12 dp to pixels: at density 2.0 the title gets 24 px of padding on each side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView);
        ScrollView scroll = new ScrollView(context);
        grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        scroll.addView(grid);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Example: a 1080 px wide screen gives 360 px tiles. addTile makes each 358 px plus a 1 px
        // margin on every side, so three tiles fill the row exactly.
        tileSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        if (showCamera) {
            addTile(labelTile("Camera", R.drawable.gallery_camera_tile), new GalleryItem(GalleryItem.CAMERA, null));
        }
        if (showPicker) {
            addTile(labelTile("Gallery", R.drawable.gallery_picker_tile), new GalleryItem(GalleryItem.PICKER, null));
        }
        Cursor cursor = null;
        try {
            // The newest images first; only the id is needed to build each image's Uri.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // The loop ends on a null cursor, after maxItems tiles, or when the rows run out; a
            // maxItems of 0 or less lists no images.
            for (int i = 0; cursor != null && i < maxItems && cursor.moveToNext(); i++) {
                // Column 0 is the _ID, the only column asked for.
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundResource(R.color.gallery_image_tile);
                addTile(imageView, new GalleryItem(GalleryItem.IMAGE, uri));
                // The tile size is passed so the loader can fetch a picture of that size rather
                // than the full image.
                imageLoader.loadImage(imageView, uri, tileSize);
            }
        } catch (SecurityException e) {
            // Without the storage permission the sheet keeps only the camera and picker tiles.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private TextView labelTile(String label, int background) {
        TextView tile = new TextView(getContext());
        tile.setText(label);
        tile.setGravity(Gravity.CENTER);
        tile.setTextColor(getResources().getColor(R.color.gallery_tile_text));
        tile.setBackgroundResource(background);
        return tile;
    }

    private void addTile(View tile, GalleryItem item) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = tileSize - 2;
        params.height = tileSize - 2;
        params.setMargins(1, 1, 1, 1);
        // Each tile's click sends its own GalleryItem, captured when the tile is made, to the
        // listener given to the constructor.
        tile.setOnClickListener(v -> listener.onItemSelected(item));
        grid.addView(tile, params);
    }

    public interface ImageLoader {
        void loadImage(ImageView imageView, Uri imageUri, int size);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(GalleryItem item);
    }

    public static class GalleryItem {
        /**
         * These are the type codes; for each item exactly one of the is...Item methods returns
         * true.
         */
        static final int CAMERA = 1;
        static final int PICKER = 2;
        static final int IMAGE = 3;

        final int type;
        /**
         * The Uri is null for the camera and picker tiles and is set only for device images.
         */
        final Uri imageUri;

        GalleryItem(int type, Uri imageUri) {
            this.type = type;
            this.imageUri = imageUri;
        }

        public boolean isCameraItem() {
            return type == CAMERA;
        }

        public boolean isPickerItem() {
            return type == PICKER;
        }

        public boolean isImageItem() {
            return type == IMAGE;
        }

        public Uri getImageUri() {
            return imageUri;
        }
    }
}
