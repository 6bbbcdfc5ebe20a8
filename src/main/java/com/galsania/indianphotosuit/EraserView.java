package com.galsania.indianphotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.view.View;

// SKELETON: to be written for real.
class EraserView extends View {
    float targetX, targetY, currentX, currentY, currentScale, targetScale, scaleStep, pivotX, pivotY;
    boolean isAnimating;
    final Handler handler = new Handler();
    final Matrix matrix = new Matrix();
    final ImagePositionTask imagePositionTask = new ImagePositionTask(this);
    final ImageScaleTask scaleTask = new ImageScaleTask(this);

    EraserView(Context context, Bitmap bitmap) {
        super(context);
    }

    void onScaleFinished() {
    }

    int i() {
        return 1;
    }

    void updateMode() {
    }

    void setbooleanflag_erase(boolean erase) {
    }

    void clearTouch() {
    }

    void refresh() {
    }

    void setBrushSize(int size) {
    }

    void setOffsetDistanceSize(int size) {
    }

    void sethresoldSize(int size) {
    }

    boolean o() {
        return false;
    }

    void j() {
    }

    void undo() {
    }

    void redo() {
    }

    Bitmap getBitmap2() {
        return null;
    }
}
