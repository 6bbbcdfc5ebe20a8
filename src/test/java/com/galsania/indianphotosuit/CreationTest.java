/*
 * Robolectric tests for the saved-photos screen. They check which files in the photo folder become
 * tiles, the path from a tile to the full-screen view and its delete, and the menu's share, more
 * apps and rate actions, including the toast when no app can open a link.
 */
package com.galsania.indianphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.*;
import java.io.File;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationTest {
    My_Photo_Creation_Activity activity;

    void open() {
        activity = Robolectric.buildActivity(My_Photo_Creation_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tileOpensPhotoFullScreenWhereOkDeletesIt() throws Exception {
        File jpeg = FullScreenTest.jpeg("big.jpg");
        ShareTest.photo("small.jpg", 500);
        ShareTest.photo("note.txt", 2048);
        open();
        GridView grid = activity.findViewById(R.id.lv_my_creation);
        // Only big.jpg makes a tile: small.jpg is 500 bytes and note.txt has another extension.
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        Intent full = next();
        assertEquals(jpeg.getPath(), full.getStringExtra("filepath"));

        Full_Screen_Image_Activity screen = Robolectric.buildActivity(Full_Screen_Image_Activity.class, full).setup().get();
        ImageView image = screen.findViewById(R.id.iv_image);
        assertEquals(32, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The positive button of the delete dialog removes the file.
        FullScreenTest.delete(screen, DialogInterface.BUTTON_POSITIVE);
        assertFalse(jpeg.exists());
        assertEquals("Deleted Successfully..", ShadowToast.getTextOfLatestToast());
        // After the delete, the full-screen screen starts the creations list again.
        assertEquals(My_Photo_Creation_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void folderFilterKeepsJpgPngJpegOverOneKb() throws Exception {
        Set<String> kept = new HashSet<>();
        for (String name : new String[] {"a.jpg", "b.png", "c.jpeg"}) {
            kept.add(ShareTest.photo(name, 1025).getPath());
        }
        ShareTest.photo("d.gif", 1025);
        // A file of 1024 bytes is dropped while one of 1025 bytes is kept, so the size check is
        // strictly more than 1024.
        ShareTest.photo("e.jpg", 1024);
        open();
        assertEquals(kept, new HashSet<>(My_Photo_Creation_Activity.photoPaths));
    }

    @Test
    public void menuSharesAppAndOpensLinksElseToasts() {
        open();
        ShadowActivity menu = shadowOf(activity);
        menu.clickMenuItem(R.id.share_app);
        // The menu's share text joins shareText and appUrl with no space between them.
        assertEquals(AppConstants.shareText + AppConstants.appUrl, next().getStringExtra(Intent.EXTRA_TEXT));
        menu.clickMenuItem(R.id.moreapp);
        assertEquals(Uri.parse(AppConstants.developerUrl), next().getData());
        menu.clickMenuItem(R.id.rate_us);
        assertEquals(Uri.parse(AppConstants.appUrl), next().getData());
        // With activity checking on, a start that no app resolves throws
        // ActivityNotFoundException, so the next rate click takes the toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.clickMenuItem(R.id.rate_us);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
