/*
 * Robolectric tests of the photo editor, run on a fixed 360 by 640 dp xhdpi screen with native
 * graphics. setUp places a half-blue, half-transparent bitmap in
 * Erase_Background_Activity.savedBitmap before building the activity, because the editor shows
 * that static bitmap. The tests cover the background, overlay and sticker lists, sticker dragging
 * and its survival across rotation, and the text editor round trip. They also cover saving to the
 * photo folder with pixel checks, a failed save, and back handling. Glide's off-thread loads are
 * awaited by polling the main looper.
 */
package com.galsania.indianphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.galsania.indianphotosuit.utils.FolderConstants;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditPhotoActivityTest {
    /**
     * Kept so a test can drive a configuration change on the same activity.
     */
    ActivityController<Edit_Photo_Activity> controller;
    Edit_Photo_Activity activity;

    @Before
    public void setUp() {
        // The erased photo: left half opaque blue, right half transparent.
        Bitmap erased = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 200; y++) {
                erased.setPixel(x, y, Color.BLUE);
            }
        }
        Erase_Background_Activity.savedBitmap = erased;
        // setup takes the activity through create, start, resume and visible, so it has already
        // read savedBitmap when a test begins.
        controller = Robolectric.buildActivity(Edit_Photo_Activity.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        // Runs the main-looper tasks due within the next 500 ms, including delayed posts, not only
        // those ready now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    // Glide decodes on its own threads and posts the result to the main looper.
    static void waitForImage(ImageView view) throws InterruptedException {
        // Polls at most 2000 rounds of 10 ms, about 20 seconds, before the assertion below fails.
        for (int i = 0; i < 2000 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // A final idle lets tasks posted after the drawable arrived run too.
        idle();
        assertNotNull(view.getDrawable());
    }

    void tapItem(RecyclerView list, int position) {
        // The list must be laid out first; before that, findViewHolderForAdapterPosition returns
        // null.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    ImageView lastSticker() {
        // The tests take the last child of the edit area as the newest sticker.
        return (ImageView) activity.editArea.getChildAt(activity.editArea.getChildCount() - 1);
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Alpha is not compared, and each colour channel may differ by up to 12, since the saved file
     * is a lossy JPEG.
     */
    static void assertColor(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 12);
        assertEquals(Color.green(expected), Color.green(actual), 12);
        assertEquals(Color.blue(expected), Color.blue(actual), 12);
    }

    @Test
    public void backgroundButtonTogglesListAndItemSetsBackground() throws Exception {
        activity.findViewById(R.id.edit_bg_button).performClick();
        assertEquals(View.VISIBLE, activity.bgRecycler.getVisibility());
        tapItem(activity.bgRecycler, 0);
        waitForImage(activity.collageBgView);
        activity.findViewById(R.id.edit_bg_button).performClick();
        assertEquals(View.GONE, activity.bgRecycler.getVisibility());
    }

    @Test
    public void showsErasedPhoto() {
        assertSame(Erase_Background_Activity.savedBitmap, shown(activity.findViewById(R.id.edit_photo)));
    }

    @Test
    public void overlayButtonTogglesListAndItemSetsOverlay() throws Exception {
        activity.findViewById(R.id.edit_overlay_button).performClick();
        assertEquals(View.VISIBLE, activity.frameRecycler.getVisibility());
        tapItem(activity.frameRecycler, 1);
        waitForImage(activity.photoView);
        activity.findViewById(R.id.edit_overlay_button).performClick();
        assertEquals(View.GONE, activity.frameRecycler.getVisibility());
    }

    @Test
    public void stickerShowsBorderUntilPhotoAreaTapMovesWithDragAndStaysWhenTurned() {
        activity.findViewById(R.id.edit_sticker_button).performClick();
        tapItem(activity.stickerRecycler, 0);
        ImageView sticker = lastSticker();
        // A new sticker carries a background, its selection border; a tap on the edit area clears
        // it.
        assertNotNull(sticker.getBackground());
        idle();
        float x = sticker.getX(), y = sticker.getY();
        // A drag from (100, 100) to (150, 130) must move the sticker by the same 50 and 30 pixels.
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 130, 0));
        assertEquals(x + 50, sticker.getX(), 0.5);
        assertEquals(y + 30, sticker.getY(), 0.5);
        activity.editArea.performClick();
        assertNull(sticker.getBackground());
        RuntimeEnvironment.setQualifiers("+land");
        // The sticker must still be the same view object afterwards, so this change must not
        // rebuild the edit area.
        controller.configurationChange();
        activity = controller.get();
        assertSame(sticker, lastSticker());
    }

    @Test
    public void textButtonOpensTextEditorAndResultBecomesSticker() {
        activity.findViewById(R.id.edit_text_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TextActivity.class.getName(), intent.getComponent().getClassName());
        // Set before the result is delivered, since the editor reads this static field when it
        // handles RESULT_OK.
        TextActivity.textBitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertSame(TextActivity.textBitmap, shown(lastSticker()));
    }

    @Test
    public void saveWritesEditedPictureAndOpensShareScreen() throws Exception {
        activity.findViewById(R.id.edit_bg_button).performClick();
        tapItem(activity.bgRecycler, 0);
        waitForImage(activity.collageBgView);
        activity.findViewById(R.id.edit_overlay_button).performClick();
        tapItem(activity.frameRecycler, 1);
        waitForImage(activity.photoView);
        activity.findViewById(R.id.edit_sticker_button).performClick();
        tapItem(activity.stickerRecycler, 0);
        idle();
        activity.findViewById(R.id.edit_save_button).performClick();

        // Saving writes into the PHOTO_FOLDER folder under external storage, and exactly one file
        // must be there.
        File[] files = new File(Environment.getExternalStorageDirectory(), FolderConstants.PHOTO_FOLDER).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg") && files[0].length() > 1024);
        assertEquals(files[0].getPath(), ImageSaver.savedPath);
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        // The file keeps the width of the bitmap that ImageSaver held when it saved.
        assertEquals(ImageSaver.savedBitmap.getWidth(), saved.getWidth());
        int w = saved.getWidth(), h = saved.getHeight();
        // Where the photo is transparent: bg_1 (229,103,103) under bg_2 (229,179,103) at 40 %;
        // the blue photo half under the overlay; the sticker img_1 (191,70,19) on top.
        assertColor(Color.rgb(229, 133, 103), saved.getPixel(w * 3 / 4, h / 2));
        assertColor(Color.rgb(92, 72, 194), saved.getPixel(w / 4, h / 2));
        assertColor(Color.rgb(191, 70, 19), saved.getPixel(w / 2, h / 2));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share_Photo_Activity.class.getName(), share.getComponent().getClassName());
        Share_Photo_Activity shown = Robolectric.buildActivity(Share_Photo_Activity.class, share).setup().get();
        Bitmap image = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.iv_image)).getDrawable()).getBitmap();
        // The share screen shows the very bitmap that was saved, not a copy decoded from the file.
        assertSame(ImageSaver.savedBitmap, image);
        assertEquals(files[0].getPath(), shown.imagePath);
    }

    @Test
    public void saveThatCannotWriteStaysWithToast() throws Exception {
        // A plain file takes the folder's name, so the folder cannot be made and the save fails.
        assertTrue(new File(Environment.getExternalStorageDirectory(), FolderConstants.PHOTO_FOLDER).createNewFile());
        activity.findViewById(R.id.edit_save_button).performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesOpenListElseLeaves() {
        activity.findViewById(R.id.edit_sticker_button).performClick();
        // The first back only hides the open sticker list; the second, with no list open, finishes
        // the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.stickerRecycler.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
