/*
 * Holds an x:y ratio pair, plus a static bitmap slot shared by every user of the class.
 */
package com.galsania.indianphotosuit;

import android.graphics.Bitmap;

class AspectRatio {
    public static Bitmap sharedBitmap;
    public int ratioX;
    private final int ratioY;

    public AspectRatio(int x, int y) {
        this.ratioX = x;
        this.ratioY = y;
    }

}
