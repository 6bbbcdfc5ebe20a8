package com.galsania.indianphotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The erase screen's canvas: a mutable copy of the cropped bitmap, shown through matrix. A touch
 * acts by mode (getMode()): 1 moves and pinch-scales the image, 2 erases a round brush along the
 * finger's path at the offset distance above it, 3 clears the connected pixels near the touched
 * pixel's colour. Each stroke is kept, so undo() and redo() step whole strokes.
 */
class EraserView extends View {
    /**
     * Touches set the targets and hand them to the posted tasks. The pivot is the pinch midpoint
     * in view pixels.
     */
    float targetX, targetY, currentX, currentY, currentScale, targetScale, scaleStep, pivotX, pivotY;
    boolean isAnimating;
    final Handler handler = new Handler();
    final Matrix matrix = new Matrix();
    final ImagePositionTask imagePositionTask = new ImagePositionTask(this);
    final ImageScaleTask scaleTask = new ImageScaleTask(this);

    /** One undo step: a brush path (points and width in bitmap pixels) or an auto-erase seed. */
    static class Stroke {
        final ArrayList<PointF> points = new ArrayList<>();
        float width;
        boolean auto;
        int threshold;
    }

    /**
     * undo() redraws from this bitmap; only the copy in bitmap is edited.
     */
    private final Bitmap source;
    private final Bitmap bitmap;
    private final Canvas canvas;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Strokes are applied in order, and undone holds the strokes taken back, newest last. Any new
     * stroke empties undone, so redo() always replays onto the image it was taken from.
     */
    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final ArrayList<Stroke> undone = new ArrayList<>();
    private Stroke stroke;
    private int mode;
    // The starting values of the activity's bars: brush 30, offset 100 + 50, threshold 20.
    private int brushSize = 30;
    private int offset = 150;
    private int threshold = 20;
    private boolean touching;
    private float touchX, touchY, lastX, lastY, startSpan, startScale;

    EraserView(Context context, Bitmap bitmap) {
        super(context);
        source = bitmap;
        // The copy must be mutable for canvas to draw on it.
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(this.bitmap);
        // CLEAR sets every pixel under the stroke to transparent, whatever was there before.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeWidth(3);
        brushPaint.setColor(Color.RED);
        currentScale = targetScale = 1;
        updateMode();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits the whole bitmap into the view, centred.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        float[] values = new float[9];
        matrix.getValues(values);
        // values[0] is the x scale, and values[2] and values[5] are the translation. Example: a
        // 2000 x 1000 bitmap in a 1000 x 1000 view gets scale 0.5 and is moved down 250.
        currentScale = targetScale = values[0];
        onScaleFinished();
        invalidate();
    }

    /** Takes the matrix's translation as the position, so no stale target moves the image back. */
    void onScaleFinished() {
        float[] values = new float[9];
        matrix.getValues(values);
        currentX = targetX = values[2];
        currentY = targetY = values[5];
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        c.drawBitmap(bitmap, matrix, bitmapPaint);
        if (touching && mode == 2) {
            // Drawn in view pixels at the spot addPoint() erases, so the ring shows what the brush
            // clears.
            c.drawCircle(touchX, touchY - offset, brushSize / 2f, brushPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The mode buttons only set the activity's flags, so they are read when a touch starts.
        if (action == MotionEvent.ACTION_DOWN) {
            updateMode();
        }
        if (mode == 1) {
            move(event, action);
        } else if (mode == 2) {
            erase(action, event.getX(), event.getY());
        } else if (mode == 3 && action == MotionEvent.ACTION_DOWN) {
            autoErase(event.getX(), event.getY());
        }
        invalidate();
        return true;
    }

    // One finger drags the image, two pinch it about their midpoint; both ease through the tasks.
    private void move(MotionEvent event, int action) {
        if (event.getPointerCount() >= 2) {
            float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
            pivotX = (event.getX(0) + event.getX(1)) / 2;
            pivotY = (event.getY(0) + event.getY(1)) / 2;
            // Dropping the pending drag and syncing the position keeps the scale from fighting an
            // old drag target. The span and scale taken here are the pinch's base.
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                handler.removeCallbacks(imagePositionTask);
                onScaleFinished();
                startSpan = span;
                startScale = targetScale;
            } else if (action == MotionEvent.ACTION_MOVE && startSpan > 0) {
                targetScale = startScale * span / startSpan;
                // Removing before posting keeps at most one task queued.
                handler.removeCallbacks(scaleTask);
                handler.post(scaleTask);
            } else if (action == MotionEvent.ACTION_POINTER_UP) {
                // The drag goes on from the finger that stays.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Adds the finger's movement since the last event to the target.
            targetX += event.getX() - lastX;
            targetY += event.getY() - lastY;
            lastX = event.getX();
            lastY = event.getY();
            handler.removeCallbacks(imagePositionTask);
            handler.post(imagePositionTask);
        }
    }

    private void erase(int action, float x, float y) {
        touchX = x;
        touchY = y;
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        if (action == MotionEvent.ACTION_DOWN) {
            stroke = new Stroke();
            // The width is turned into bitmap pixels once, at stroke start, so a later zoom does
            // not change the stroke. Example: brush 30 shown at scale 0.5 gives 60.
            stroke.width = inverse().mapRadius(brushSize / 2f) * 2;
            addPoint(x, y);
        } else if (action == MotionEvent.ACTION_MOVE && stroke != null) {
            addPoint(x, y);
        } else if (!touching) {
            closeStroke();
        }
    }

    // The brush sits offset pixels above the finger.
    private void addPoint(float x, float y) {
        float[] p = {x, y - offset};
        inverse().mapPoints(p);
        stroke.points.add(new PointF(p[0], p[1]));
        draw(stroke, stroke.points.size() - 1);
    }

    private void autoErase(float x, float y) {
        float[] p = {x, y};
        inverse().mapPoints(p);
        // Floor is used rather than a cast because -0.5 must become -1 and fail the check, not 0.
        int px = (int) Math.floor(p[0]);
        int py = (int) Math.floor(p[1]);
        // Touches on the margin around the bitmap do nothing and add no undo step.
        if (px < 0 || py < 0 || px >= bitmap.getWidth() || py >= bitmap.getHeight()) {
            return;
        }
        Stroke s = new Stroke();
        s.auto = true;
        s.threshold = threshold;
        s.points.add(new PointF(px, py));
        // The seed is stored in bitmap pixels so that undo can replay the fill.
        fill(s);
        strokes.add(s);
        undone.clear();
    }

    private Matrix inverse() {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        return inverse;
    }

    // Draws point i of a brush stroke: a dot for the first, else the segment from the one before.
    private void draw(Stroke s, int i) {
        PointF p = s.points.get(i);
        erasePaint.setStrokeWidth(s.width);
        if (i == 0) {
            canvas.drawPoint(p.x, p.y, erasePaint);
        } else {
            PointF q = s.points.get(i - 1);
            canvas.drawLine(q.x, q.y, p.x, p.y, erasePaint);
        }
    }

    private void apply(Stroke s) {
        if (s.auto) {
            fill(s);
        } else {
            for (int i = 0; i < s.points.size(); i++) {
                draw(s, i);
            }
        }
    }

    // Clears the seed pixel and every pixel joined to it (4-connected) through pixels near its colour.
    private void fill(Stroke s) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int start = (int) s.points.get(0).y * w + (int) s.points.get(0).x;
        int seed = pixels[start];
        // Each pixel is queued at most once, guarded by seen, so w * h slots always suffice.
        int[] queue = new int[w * h];
        boolean[] seen = new boolean[w * h];
        int head = 0;
        int tail = 0;
        queue[tail++] = start;
        seen[start] = true;
        while (head < tail) {
            int i = queue[head++];
            // Only queued pixels are cleared, so each neighbour is still compared by its own
            // colour, not by 0.
            pixels[i] = 0;
            int x = i % w;
            // Left and right are dropped at a row's ends so the fill does not wrap to the next
            // row. Above and below are caught by the range check.
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, i - w, i + w};
            for (int n : next) {
                if (n >= 0 && n < pixels.length && !seen[n] && near(pixels[n], seed, s.threshold)) {
                    seen[n] = true;
                    queue[tail++] = n;
                }
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Near: no channel (alpha, red, green, blue) differs by more than the threshold. */
    private static boolean near(int color, int seed, int threshold) {
        for (int shift = 0; shift < 32; shift += 8) {
            // The unsigned shifts read blue at 0, green at 8, red at 16 and alpha at 24. Example:
            // with threshold 20 and seed red 200, a red of 215 is near and 225 is not.
            if (Math.abs((color >>> shift & 0xff) - (seed >>> shift & 0xff)) > threshold) {
                return false;
            }
        }
        return true;
    }

    int getMode() {
        return mode;
    }

    /**
     * With no flag set, the mode stays as it was. At first it is 0, and touches do nothing.
     */
    void updateMode() {
        if (Erase_Background_Activity.drawMode) {
            mode = 1;
        } else if (Erase_Background_Activity.eraseMode) {
            mode = 2;
        } else if (Erase_Background_Activity.autoEraseMode) {
            mode = 3;
        }
    }

    /**
     * The next touch down reads the activity's flags again and may replace this.
     */
    void setEraseMode(boolean erase) {
        mode = erase ? 2 : 1;
    }

    /** Ends the touch: closes an open stroke and hides the brush. */
    void clearTouch() {
        closeStroke();
        touching = false;
    }

    void refresh() {
        invalidate();
    }

    /** The brush's diameter in screen pixels. */
    void setBrushSize(int size) {
        brushSize = size;
    }

    /** How far above the finger the brush erases, in screen pixels. */
    void setOffsetDistanceSize(int size) {
        offset = size;
    }

    /** The largest difference in any one channel (0-255) that auto erase still clears. */
    void setThresholdSize(int size) {
        threshold = size;
    }

    boolean hasOpenStroke() {
        return stroke != null;
    }

    void closeStroke() {
        if (stroke != null) {
            strokes.add(stroke);
            undone.clear();
            stroke = null;
        }
    }

    void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            // Rebuilds from the cropped bitmap with the strokes that are left.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(source, 0, 0, null);
            for (Stroke s : strokes) {
                apply(s);
            }
            invalidate();
        }
    }

    void redo() {
        if (!undone.isEmpty()) {
            Stroke s = undone.remove(undone.size() - 1);
            strokes.add(s);
            // Applied on top of the current image, which matches because undone only holds strokes
            // taken off the end.
            apply(s);
            invalidate();
        }
    }

    /** The result cut to the bounds of its visible pixels, or null when none is left. */
    Bitmap getTrimmedBitmap() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The bounds start inverted, so right stays -1 when every pixel is transparent. Example:
        // visible columns 2 to 5 give a width of 4.
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(pixels[y * w + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
