/*
 * Runnable that animates the eraser view's matrix translation toward targetX and targetY and posts
 * itself on the view's handler every 25 ms. Each pass reads the scale and translation back from
 * the matrix into the view's current fields, then moves 30% of the remaining distance. Once both
 * axes are within 5 pixels, it moves the last stretch exactly and stops. isAnimating shows whether
 * another pass is pending.
 */
package com.galsania.indianphotosuit;

class ImagePositionTask implements Runnable {
    final EraserView imageView;

    ImagePositionTask(EraserView imageView2) { this.imageView = imageView2; }

    // Moves the image a step toward its target position, snapping once it is close enough.
    @Override
    public void run() {
        // The test uses currentX and currentY from the previous pass, before the matrix is read
        // again. Example: target 100, current 90, gap 10, so this pass shifts by 3.
        if (!(Math.abs(this.imageView.targetX - this.imageView.currentX) >= 5.0f) && !(Math.abs(this.imageView.targetY - this.imageView.currentY) >= 5.0f)) {
            this.imageView.isAnimating = false;
            this.imageView.handler.removeCallbacks(this.imageView.imagePositionTask);
            // The matrix is read again here so the final translate starts from its real position
            // and lands exactly on the target.
            float[] values = new float[9];
            this.imageView.matrix.getValues(values);
            this.imageView.currentScale = values[0];
            this.imageView.currentX = values[2];
            this.imageView.currentY = values[5];
            this.imageView.matrix.postTranslate(this.imageView.targetX - this.imageView.currentX, this.imageView.targetY - this.imageView.currentY);
        } else {
            this.imageView.isAnimating = true;
            float[] values2 = new float[9];
            this.imageView.matrix.getValues(values2);
            this.imageView.currentScale = values2[0];
            this.imageView.currentX = values2[2];
            this.imageView.currentY = values2[5];
            this.imageView.matrix.postTranslate((this.imageView.targetX - this.imageView.currentX) * 0.3f, (this.imageView.targetY - this.imageView.currentY) * 0.3f);
            this.imageView.handler.postDelayed(this, 25);
        }
        this.imageView.invalidate();
        System.out.println("Entered mUpdateImagePositionTask");
    }
}
