/*
 * Robolectric tests for the full-screen image screen. setUp writes a 32 by 32 JPEG of seeded
 * random pixels into the app's photo folder and opens the activity with that path in the
 * "filepath" extra. Tests click its buttons and check the intents it starts, the dialog flow for
 * delete, the wallpaper passed to WallpaperManager and that back finishes it. The share checks
 * reuse ShareTest helpers, so both screens are held to the same rules.
 */
package com.galsania.indianphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.*;
import android.graphics.*;
import android.os.Looper;
import java.io.*;
import java.util.Random;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullScreenTest {
    File file;
    Full_Screen_Image_Activity activity;

    static File jpeg(String name) throws Exception {
        // A fixed seed gives the same pixels every run; random ints also set random alpha.
        Bitmap bitmap = Bitmap.createBitmap(new Random(1).ints(32 * 32).toArray(), 32, 32, Bitmap.Config.ARGB_8888);
        // Creates an empty file in the photo folder and clears FileProvider's cache; the JPEG then
        // overwrites it.
        File f = ShareTest.photo(name, 0);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return f;
    }

    static void delete(Full_Screen_Image_Activity activity, int button) {
        activity.findViewById(R.id.btndelete).performClick();
        // The button is picked by its DialogInterface constant.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs any work the dialog button posted before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric 4.18.1's WallpaperManager shadow needs an SDK 36 class: this one stands in on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static because Robolectric creates the shadow instance itself; it holds the last bitmap
         * given.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            // Records the bitmap instead of setting a wallpaper.
            wallpaper = bitmap;
            return 1;
        }
    }

    @Before
    public void setUp() throws Exception {
        file = jpeg("photo.jpg");
        Intent intent = new Intent().putExtra("filepath", file.getPath());
        activity = Robolectric.buildActivity(Full_Screen_Image_Activity.class, intent).setup().get();
    }

    @Test
    public void shareOffersReadableContentUri() {
        Intent attach = ShareTest.chosen(activity, R.id.btnshare);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The data is the FileProvider URI for the same file, not a raw file path.
        assertEquals(ShareTest.contentUri(file), attach.getData());
        assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setSetsWallpaper() {
        activity.findViewById(R.id.btnset).performClick();
        // The very bitmap object the activity holds is what reaches setBitmap.
        assertSame(activity.bitmap, WallpaperShadow.wallpaper);
    }

    @Test
    public void deleteCancelKeepsFile() {
        delete(activity, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        // Cancelling neither deletes the file nor starts anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void appButtonsToastThenSendOnceInstalled() {
        ShareTest.checkAppShares(activity, file, R.id.whtasapp, R.id.facebook, R.id.insta);
    }

    @Test
    public void backLeaves() {
        activity.findViewById(R.id.preback).performClick();
        assertTrue(activity.isFinishing());
    }
}
