/*
 * Robolectric tests for the share screen, plus static helpers the other tests use. photo writes a
 * file into the app's photo folder under external storage, contentUri gives the FileProvider URI
 * other tests compare against, and checkAppShares and chosen click buttons and read back the
 * intents started. setUp puts the path and a bitmap into ImageSaver's statics before building the
 * activity, since the activity reads them from there.
 */
package com.galsania.indianphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import androidx.core.content.FileProvider;
import com.galsania.indianphotosuit.utils.FolderConstants;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    Share_Photo_Activity activity;
    File file;

    /** FileProvider caches the first test's external folder. */
    static void forgetProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    static File photo(String name, int bytes) throws Exception {
        // External storage can change between tests, so cached roots are cleared before any file
        // is placed.
        forgetProviderRoots();
        File dir = new File(Environment.getExternalStorageDirectory(), FolderConstants.PHOTO_FOLDER);
        dir.mkdirs();
        // Writes the given number of zero bytes and returns the file.
        return Files.write(new File(dir, name).toPath(), new byte[bytes]).toFile();
    }

    static Uri contentUri(File f) {
        // Tests compare intent URIs with this, so the authority must match the one the activities
        // use.
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.galsania.indianphotosuit.provider", f);
    }

    /** WhatsApp, Facebook, Instagram: a toast while missing, a SEND of the file once installed. */
    static void checkAppShares(Activity activity, File f, int... ids) {
        // Package and label pairs, read as apps[2 * i] and apps[2 * i + 1]; the label forms the
        // toast text.
        String[] apps = {"com.whatsapp", "WhatsApp", "com.facebook.katana", "Facebook", "com.instagram.android", "Instagram"};
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        // A MAIN launcher activity is what makes each app count as installed.
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        for (int i = 0; i < 3; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(apps[2 * i + 1] + " not installed", ShadowToast.getTextOfLatestToast());
            // Registered only after the first click, so that click sees the app missing.
            ComponentName main = new ComponentName(apps[2 * i], "Main");
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
            activity.findViewById(ids[i]).performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[2 * i], sent.getPackage());
            assertEquals(contentUri(f), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    static Intent chosen(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The started intent is a chooser, with the real intent in EXTRA_INTENT.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Before
    public void setUp() throws Exception {
        file = photo("saved.jpg", 2048);
        // Set before the activity is built, since it reads these statics.
        ImageSaver.savedPath = file.getPath();
        ImageSaver.savedBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(Share_Photo_Activity.class).setup().get();
    }

    @Test
    public void appButtonsToastThenSendOnceInstalled() {
        checkAppShares(activity, file, R.id.whtts, R.id.facebook, R.id.insta);
    }

    @Test
    public void shareAndSetAsOfferFileThroughChoosers() {
        Intent send = chosen(activity, R.id.btnshare);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(contentUri(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        Intent set = chosen(activity, R.id.btnset);
        assertEquals(Intent.ACTION_ATTACH_DATA, set.getAction());
        assertEquals(contentUri(file), set.getData());
        assertTrue((set.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void backLeaves() {
        activity.findViewById(R.id.preback).performClick();
        assertTrue(activity.isFinishing());
    }
}
