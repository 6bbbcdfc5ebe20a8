/*
 * Runnable that eases the eraser view's scale from currentScale toward targetScale around pivotX
 * and pivotY, posting itself every 15 ms while their ratio differs from 1 by more than 0.05. A
 * growing step multiplies the scale by 1 plus 20% of the gap, and a shrinking step multiplies it
 * by 1 minus half the gap. A step that would overshoot is undone and ends the easing. The final
 * pass applies the exact remaining ratio, sets currentScale to the target, and calls
 * onScaleFinished.
 */
package com.galsania.indianphotosuit;

class ImageScaleTask implements Runnable {
    final EraserView imageView;

    ImageScaleTask(EraserView imageView2) { this.imageView = imageView2; }

    // Scales the image a step toward its target scale, finishing with an exact scale once close enough.
    @Override
    public void run() {
        float scaleFactor = this.imageView.targetScale / this.imageView.currentScale;
        float factorDelta = scaleFactor - 1.0f;
        if (Math.abs(factorDelta) > 0.05d) {
            this.imageView.isAnimating = true;
            float targetScale = this.imageView.targetScale;
            float currentScale = this.imageView.currentScale;
            if (targetScale > currentScale) {
                // Example: target 2 and current 1 give a factor of 2, so the step is 1.2 and the
                // scale becomes 1.2.
                this.imageView.scaleStep = 1.0f + (0.2f * factorDelta);
                this.imageView.currentScale = this.imageView.scaleStep * currentScale;
                if (this.imageView.currentScale > targetScale) {
                    // On overshoot the multiply is reversed, and a step of 1 sends control to the
                    // finishing code below.
                    this.imageView.currentScale /= this.imageView.scaleStep;
                    this.imageView.scaleStep = 1.0f;
                }
            } else {
                // Example: target 0.5 and current 1 give a factor of 0.5, so the step is 0.75 and
                // the scale becomes 0.75.
                this.imageView.scaleStep = 1.0f - ((1.0f - scaleFactor) * 0.5f);
                this.imageView.currentScale = this.imageView.scaleStep * currentScale;
                if (this.imageView.currentScale < targetScale) {
                    this.imageView.currentScale /= this.imageView.scaleStep;
                    this.imageView.scaleStep = 1.0f;
                }
            }
            if (this.imageView.scaleStep != 1.0f) {
                this.imageView.matrix.postScale(this.imageView.scaleStep, this.imageView.scaleStep, this.imageView.pivotX, this.imageView.pivotY);
                this.imageView.handler.postDelayed(this.imageView.scaleTask, 15);
                this.imageView.invalidate();
                System.out.println("Entered mUpdateImageScale");
                return;
            }
        }
        this.imageView.isAnimating = false;
        this.imageView.scaleStep = 1.0f;
        // The ratio of target to current closes whatever gap is left, and the matrix ends exactly
        // at targetScale.
        this.imageView.matrix.postScale(this.imageView.targetScale / this.imageView.currentScale, this.imageView.targetScale / this.imageView.currentScale, this.imageView.pivotX, this.imageView.pivotY);
        this.imageView.currentScale = this.imageView.targetScale;
        this.imageView.handler.removeCallbacks(this.imageView.scaleTask);
        this.imageView.invalidate();
        this.imageView.onScaleFinished();
        System.out.println("Entered mUpdateImageScale");
    }
}
