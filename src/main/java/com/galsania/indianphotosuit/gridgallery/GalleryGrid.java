package com.galsania.indianphotosuit.gridgallery;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;

// SKELETON: to be written for real.
public class GalleryGrid extends LinearLayout {
    public GalleryGrid(Context context) {
        super(context);
    }

    public interface ImageLoader {
        void loadImage(ImageView imageView, Uri imageUri, int size);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(GalleryItem item);
    }

    public static class GalleryItem {
        public boolean isCameraItem() {
            return false;
        }

        public boolean isPickerItem() {
            return false;
        }

        public boolean isImageItem() {
            return false;
        }

        public Uri getImageUri() {
            return null;
        }
    }
}
