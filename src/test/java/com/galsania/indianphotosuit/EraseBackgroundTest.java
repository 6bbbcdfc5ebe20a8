/*
 * Robolectric tests, run with native graphics, for the background-eraser screen. Each test first
 * calls open, which resets the activity's static mode flags, hands in a source bitmap through
 * AspectRatio.sharedBitmap and builds the activity. Tests then drive the EraserView with touch
 * events built from bitmap coordinates mapped through the view's matrix. They check the outcome
 * through getTrimmedBitmap, the matrix values and the intents started. Movement is applied by
 * posted work, so tests advance the main looper to see it.
 */
package com.galsania.indianphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseBackgroundTest {
    static final int RED = Color.RED, BLUE = Color.BLUE;
    ActivityController<Erase_Background_Activity> controller;
    Erase_Background_Activity activity;
    EraserView view;
    /**
     * The bitmap handed to the activity, kept so results can be compared with it.
     */
    Bitmap source;

    /** A bitmap of equal vertical bands, 200 high. */
    static Bitmap bands(int width, int... colors) {
        int[] pixels = new int[width * 200];
        for (int i = 0; i < pixels.length; i++) {
            // Column i % width picks colour index column * colors.length / width, so bands are
            // equal; for width 200 and two colours, column 99 gives 198 / 200 = 0 (first colour)
            // and column 100 gives 1, making a left and a right half.
            pixels[i] = colors[i % width * colors.length / width];
        }
        // Pixels are row-major, width per row, with a fixed height of 200.
        return Bitmap.createBitmap(pixels, width, 200, Bitmap.Config.ARGB_8888);
    }

    void open(Bitmap bitmap) {
        // These flags are static, so they are reset here to keep one test's mode from leaking into
        // the next.
        Erase_Background_Activity.drawMode = Erase_Background_Activity.eraseMode = true;
        Erase_Background_Activity.autoEraseMode = false;
        Erase_Background_Activity.savedBitmap = null;
        // The activity takes its picture from this static, so it must be set before setup().
        AspectRatio.sharedBitmap = source = bitmap;
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // view has a size before tests read it.
        controller = Robolectric.buildActivity(Erase_Background_Activity.class).setup();
        activity = controller.get();
        view = activity.eraserView;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Dispatches a touch at view coordinates x0, y0, x1, y1... */
    void event(int action, float... xy) {
        // Values are read in x, y pairs; with an odd count the last value is dropped by the
        // integer division.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids run 0 to n - 1 in order, so each pointer's id equals its index.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are both 0, with no meta state or buttons, unit x and y
        // precision and no device, edge flags, source or flags; going through dispatchTouchEvent
        // runs the view's full touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Touches where bitmap pixel (x, y) is shown, the finger `below` screen pixels lower. */
    void touch(int action, float x, float y, float below) {
        float[] p = {x, y};
        // Mapping through the view's current matrix turns bitmap pixels into view pixels, so
        // callers can name bitmap spots whatever scale or offset the view has.
        view.matrix.mapPoints(p);
        // The offset is added after mapping, so it is in screen pixels, not bitmap pixels.
        event(action, p[0], p[1] + below);
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y, 0);
        touch(MotionEvent.ACTION_UP, x, y, 0);
    }

    float[] values() {
        float[] v = new float[9];
        // In getValues order, index 0 is the x scale, 2 the x translation and 5 the y translation;
        // the tests read these.
        view.matrix.getValues(v);
        return v;
    }

    @Test
    public void opensOnCroppedBitmapFittedWithZoomTileLit() {
        open(bands(200, RED, BLUE));
        View layout = activity.findViewById(R.id.paintlayout);
        assertSame(layout, view.getParent());
        assertEquals(layout.getWidth(), view.getWidth());
        assertEquals(layout.getHeight(), view.getHeight());
        RectF shown = new RectF(0, 0, 200, 200);
        // The whole 200 by 200 bitmap mapped into view space, to show where it lands.
        view.matrix.mapRect(shown);
        // The square fits the smaller side of the view.
        assertEquals(Math.min(view.getWidth(), view.getHeight()), shown.width(), 0.01);
        assertEquals(view.getWidth() / 2f, shown.centerX(), 0.01);
        assertEquals(view.getHeight() / 2f, shown.centerY(), 0.01);
        // With nothing erased, the trimmed result matches the source pixel for pixel.
        assertTrue(view.getTrimmedBitmap().sameAs(source));
        assertEquals(0xFF31518F, ((ColorDrawable) activity.findViewById(R.id.l_zoom).getBackground()).getColor());
    }

    @Test
    public void dragErasesBrushAlongPathAboveFingerAndUndoRedoStepIt() {
        open(bands(200, RED, BLUE));
        // Without this click a drag pans the picture, as zoomModeDragMovesAndPinchScalesEasing
        // shows; after it, the same drag erases.
        click(R.id.zoom);
        ((SeekBar) activity.findViewById(R.id.seek)).setProgress(60);
        // The offset bar starts at 100, an offset of 150 screen pixels.
        touch(MotionEvent.ACTION_DOWN, 40, 100, 150);
        // The stroke runs along bitmap row 100 from x 40 to x 160, with the finger held 150 screen
        // pixels below that row.
        touch(MotionEvent.ACTION_MOVE, 100, 100, 150);
        touch(MotionEvent.ACTION_MOVE, 160, 100, 150);
        touch(MotionEvent.ACTION_UP, 160, 100, 150);
        // Kept so redo can be checked against this exact stroke.
        Bitmap erased = view.getTrimmedBitmap();
        int[] before = new int[200 * 200], after = new int[200 * 200];
        source.getPixels(before, 0, 200, 0, 0, 200, 200);
        erased.getPixels(after, 0, 200, 0, 0, 200, 200);
        // Pixel centres within the brush's radius of the path are cleared, those past it kept.
        float radius = 30 / values()[0];
        for (int i = 0; i < after.length; i++) {
            float x = i % 200 + 0.5f, y = i / 200 + 0.5f;
            // Distance from the pixel centre to the segment (40, 100) to (160, 100): the x part is
            // zero between 40 and 160; for centre (20.5, 110.5) it is hypot(19.5, 10.5), about
            // 22.1.
            double d = Math.hypot(Math.max(Math.max(40 - x, x - 160), 0), y - 100);
            // A band one pixel wide on each side of the brush edge is left unchecked, where partly
            // covered pixels may be blended.
            if (d < radius - 1) {
                assertEquals(0, Color.alpha(after[i]));
            } else if (d > radius + 1) {
                assertEquals(before[i], after[i]);
            }
        }
        // One undo removes the whole drag, so the stroke counts as a single step.
        click(R.id.undo);
        assertTrue(view.getTrimmedBitmap().sameAs(source));
        click(R.id.redo);
        assertTrue(view.getTrimmedBitmap().sameAs(erased));
    }

    @Test
    public void autoEraseClearsTouchedColourAndNoOtherAndKeepsItWhenTurned() {
        open(bands(200, RED, BLUE));
        // Switches to auto erase, where a tap clears a region of similar colour.
        click(R.id.auto_erase);
        tap(50, 100);
        // Once the red left half is cleared, trimming drops the transparent columns and leaves the
        // 100 by 200 blue half.
        assertTrue(view.getTrimmedBitmap().sameAs(bands(100, BLUE)));
        RuntimeEnvironment.setQualifiers("+land");
        // Landscape qualifiers make this a real configuration change, so the erased state is read
        // from controller.get() rather than the old activity field.
        controller.configurationChange();
        assertTrue(controller.get().eraserView.getTrimmedBitmap().sameAs(bands(100, BLUE)));
    }

    @Test
    public void autoEraseClearsUpToThresholdAndOnlyConnectedPixels() {
        int seed = Color.rgb(100, 100, 100);
        int atEdge = Color.rgb(130, 100, 100);
        int past = Color.rgb(100, 100, 131);
        // Four 50-wide bands; atEdge differs from seed by 30 in red and past by 31 in blue.
        open(bands(200, seed, atEdge, past, seed));
        click(R.id.auto_erase);
        ((SeekBar) activity.findViewById(R.id.seek_thresold)).setProgress(30);
        // With threshold 30, the tap at (10, 10) clears seed and atEdge (30 <= 30) but stops at
        // past (31); the right-hand seed band has the same colour but is cut off by past, so it
        // stays.
        tap(10, 10);
        assertTrue(view.getTrimmedBitmap().sameAs(bands(100, past, seed)));
    }

    @Test
    public void undoAndRedoDoNothingPastTheirEnds() {
        open(bands(200, RED, BLUE));
        // Undo with no history leaves the picture as it was.
        click(R.id.undo);
        assertTrue(view.getTrimmedBitmap().sameAs(source));
        click(R.id.auto_erase);
        tap(50, 100);
        // Each tap is one step; after both halves are cleared the trimmed result is null rather
        // than an empty bitmap.
        tap(150, 100);
        assertNull(view.getTrimmedBitmap());
        click(R.id.undo);
        click(R.id.undo);
        // Only two steps exist, so the third undo changes nothing.
        click(R.id.undo);
        assertTrue(view.getTrimmedBitmap().sameAs(source));
        click(R.id.redo);
        assertTrue(view.getTrimmedBitmap().sameAs(bands(100, BLUE)));
        click(R.id.redo);
        // The second redo restores the last step, and the third has nothing to redo.
        click(R.id.redo);
        assertNull(view.getTrimmedBitmap());
    }

    @Test
    public void zoomModeDragMovesAndPinchScalesEasing() {
        open(bands(200, RED, BLUE));
        float[] start = values();
        event(MotionEvent.ACTION_DOWN, 100, 100);
        // Drags by 40 view pixels right and 30 down.
        event(MotionEvent.ACTION_MOVE, 140, 130);
        // Translation is unchanged until the main looper runs, so the move is applied by posted
        // work.
        assertEquals(start[2], values()[2], 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        // After 25 ms the picture is part of the way there, so it eases rather than jumps.
        assertTrue(values()[2] > start[2] && values()[2] < start[2] + 40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(start[2] + 40, values()[2], 0.01);
        assertEquals(start[5] + 30, values()[5], 0.01);
        // Second finger down, pointer index 1 in the action bits, 100 pixels right of the first.
        event(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 140, 130, 240, 130);
        // Both fingers move 50 pixels outward about x 190, so their spread grows from 100 to 200.
        event(MotionEvent.ACTION_MOVE, 90, 130, 290, 130);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Doubling the finger spread doubles the scale once the easing settles.
        assertEquals(2 * start[0], values()[0], 0.001);
    }

    @Test
    public void saveOpensEditorWithErasedBitmapAndBackLeaves() {
        open(bands(200, RED, BLUE));
        click(R.id.auto_erase);
        tap(50, 100);
        click(R.id.erase_save);
        // The second lets posted save work finish before the static result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Erase_Background_Activity.savedBitmap.sameAs(bands(100, BLUE)));
        // Saving goes on to the photo editor.
        assertEquals(Edit_Photo_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.back);
        assertTrue(activity.isFinishing());
    }
}
