package com.galsania.indianphotosuit;

import android.graphics.Bitmap;

// SKELETON: to be written for real.
class ImageSaver {
    static String savedPath;
    static Bitmap savedBitmap;
}
