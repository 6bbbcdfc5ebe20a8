/*
 * Robolectric tests for the picker sheet and the crop screen. The test provider Media, registered
 * under the "media" and "downloads" authorities, serves the static files list, so the sheet's
 * photo listing and getPath both resolve to files written by jpeg. setUp grants the camera
 * permission and registers handlers for capture and pick intents. Tests follow picker to crop to
 * eraser by reading each started intent and building the next activity from it, idling the main
 * looper first so posted work finishes.
 */
package com.galsania.indianphotosuit;

import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.*;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.*;
import android.view.*;
import android.widget.Button;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.android.controller.ActivityController;

import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerCropTest {
  /**
   * Static because Robolectric creates the provider, which cannot see test fields; setUp clears
   * it.
   */
  static final List<File> files = new ArrayList<>();
  Application app = RuntimeEnvironment.getApplication();
  ShadowPackageManager pm = shadowOf(app.getPackageManager());
  ResolveInfo info = new ResolveInfo();
  ActivityController<Picker_Image_Activity> controller;
  Picker_Image_Activity activity;
  ShadowActivity shadow;

  // Device images: files[i] has _id i, asked for by Uri id or "_id=?".
  public static class Media extends ContentProvider {
    public Cursor query(Uri uri, String[] cols, String sel, String[] args, String sort) {
      MatrixCursor c = new MatrixCursor(cols);
      // Selection arguments win when given; otherwise the id is the URI's last segment.
      String id = args != null ? args[0] : uri.getLastPathSegment();
      for (int i = 0; i < files.size(); i++) {
        if (!id.matches("\\d+") || id.equals("" + i)) {
          // Only the first requested column is filled: the path for "_data", else the index as the
          // id.
          c.addRow(new Object[]{cols[0].equals("_data") ? files.get(i).getPath() : i});
        }
      }
      return c;
    }

    public boolean onCreate() { return true; }
    public String getType(Uri uri) { return null; }
    public Uri insert(Uri uri, ContentValues v) { return null; }
    public int delete(Uri uri, String s, String[] a) { return 0; }
    public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  // A JPEG, red top half over blue, with this EXIF orientation.
  static File jpeg(int w, int h, int orientation) throws Exception {
    // Named after the list size, so successive files get distinct names in the cache folder.
    File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), files.size() + ".jpg");
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.BLUE);
    Paint red = new Paint();
    red.setColor(Color.RED);
    new Canvas(bitmap).drawRect(0, 0, w, h / 2f, red);
    try (FileOutputStream out = new FileOutputStream(f)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    ExifInterface exif = new ExifInterface(f.getPath());
    // EXIF holds the orientation as text; saveAttributes rewrites the file with it.
    exif.setAttribute("Orientation", "" + orientation);
    exif.saveAttributes();
    // Added to the list, so the provider serves it as the next id.
    files.add(f);
    return f;
  }

  @Before
  public void setUp() {
    files.clear();
    // Tests write to different folders, so FileProvider's cached roots are dropped.
    ShareTest.forgetProviderRoots();
    // The same provider answers both authorities.
    Robolectric.setupContentProvider(Media.class, "media");
    Robolectric.setupContentProvider(Media.class, "downloads");
    shadowOf(app).grantPermissions("android.permission.CAMERA");
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = info.activityInfo.name = "some.App";
    // Registered so the capture and pick intents each resolve to a handler.
    pm.addResolveInfoForIntent(new Intent("android.media.action.IMAGE_CAPTURE"), info);
    pm.addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), info);
  }

  ViewGroup startSheet() {
    controller = Robolectric.buildActivity(Picker_Image_Activity.class).setup();
    return tiles();
  }

  ViewGroup tiles() {
    activity = controller.get();
    shadow = shadowOf(activity);
    // Lets the sheet's posted loading finish before the tiles are read.
    shadowOf(getMainLooper()).idle();
    ViewGroup container = activity.findViewById(R.id.mainsheetcontiner);
    assertEquals(1, container.getChildCount());
    // Steps into the sheet's second child and then its first child, the grid whose children are
    // the tiles: camera at 0, gallery at 1, photos after.
    return (ViewGroup) ((ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(1)).getChildAt(0);
  }

  Intent nextCrop() {
    shadowOf(getMainLooper()).idle();
    Intent crop = shadow.getNextStartedActivity();
    assertEquals(Crop_Image_Activity.class.getName(), crop.getComponent().getClassName());
    return crop;
  }

  void click(Activity activity, String label) {
    ArrayList<View> found = new ArrayList<>();
    // findViewsWithText matches views whose text contains the label; the first match is clicked.
    activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
    found.get(0).performClick();
  }

  Crop_Image_Activity start(String path) {
    // The crop screen takes its file through the "path" extra.
    return Robolectric.buildActivity(Crop_Image_Activity.class, new Intent().putExtra("path", path)).setup().get();
  }

  @Test
  public void tapOnPhotoShowsItTurnedAnd169GoesToErase() throws Exception {
    // jpeg already adds the file once, so the list holds 31 entries of the same photo; the sheet
    // shows 32 tiles.
    files.addAll(Collections.nCopies(30, jpeg(400, 300, 6)));
    ViewGroup tiles = startSheet();
    assertEquals(32, tiles.getChildCount());
    // The first photo tile, after the camera and gallery tiles.
    tiles.getChildAt(2).performClick();
    var crop = Robolectric.buildActivity(Crop_Image_Activity.class, nextCrop()).setup();
    // Turned 90 degrees clockwise, the red top half is on the right, and stays there once recreated.
    for (int i = 0; i < 2; i++, crop.recreate()) {
      Bitmap shown = Crop_Image_Activity.cropImageView.getCroppedImage();
      // EXIF value 6 turns the 400 by 300 photo a quarter clockwise, so red appears at x 180 and
      // blue at x 60.
      assertTrue(Color.red(shown.getPixel(180, 160)) > 200 && Color.red(shown.getPixel(60, 160)) < 50);
    }
    Crop_Image_Activity cropper = crop.get();
    click(cropper, "16:9");
    click(cropper, "Next");
    assertEquals(Erase_Background_Activity.class.getName(), shadowOf(cropper).getNextStartedActivity().getComponent().getClassName());
    // The cropped bitmap handed on through the shared static keeps 16:9 within 0.02.
    assertEquals(16f / 9, (float) AspectRatio.sharedBitmap.getWidth() / AspectRatio.sharedBitmap.getHeight(), 0.02f);
    assertTrue(cropper.isFinishing());
  }

  @Test
  public void cameraTileShootsIntoAFileThatIsCroppedAfterRecreation() {
    // As on a device, Pictures lies inside external storage.
    ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
    // The camera tile is started for a result, with the capture file in the "output" extra.
    startSheet().getChildAt(0).performClick();
    Uri output = shadow.getNextStartedActivityForResult().intent.getParcelableExtra("output");
    assertEquals("content", output.getScheme());
    // tiles() then rebinds activity and shadow to the recreated instance.
    controller.recreate();
    tiles();
    // Request 1 with null data, so the capture path must come from state kept across recreation.
    activity.onActivityResult(1, RESULT_OK, null);
    // The file sent to crop is the one behind the URI given to the camera.
    assertEquals(output, ShareTest.contentUri(new File(nextCrop().getStringExtra("path"))));
  }

  @Test
  public void storageGrantRedrawsSheetDenialToasts() throws Exception {
    shadowOf(app).denyPermissions("android.permission.CAMERA");
    // Without storage access only the camera and gallery tiles appear.
    assertEquals(2, startSheet().getChildCount());
    var asked = shadow.getLastRequestedPermission();
    assertEquals(101, asked.requestCode);
    jpeg(8, 8, 1);
    // 0 is granted and -1 denied; any denial brings the toast.
    activity.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{0, -1, -1});
    assertEquals("Sheet is useless without access to external storage :/", ShadowToast.getTextOfLatestToast());
    activity.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{0, 0, 0});
    // Once all are granted the sheet is redrawn with the new photo as a third tile.
    assertEquals(3, tiles().getChildCount());
  }

  @Test
  public void galleryTilePicksAPhotoToCropOrShowsError() {
    startSheet().getChildAt(1).performClick();
    var pick = shadow.getNextStartedActivityForResult();
    // A file URI is turned into its plain path for the crop screen.
    shadow.receiveResult(pick.intent, RESULT_OK, new Intent().setData(Uri.parse("file:///sd/a.jpg")));
    assertEquals("/sd/a.jpg", nextCrop().getStringExtra("path"));
    // A result with no data shows the error toast.
    shadow.receiveResult(pick.intent, RESULT_OK, new Intent());
    assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void menuSharesTheAppAndOpensStoreLinks() {
    startSheet();
    shadow.clickMenuItem(R.id.share_app);
    assertEquals(AppConstants.shareText + AppConstants.appUrl, shadow.getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    shadow.clickMenuItem(R.id.moreapp);
    assertEquals(AppConstants.developerUrl, shadow.getNextStartedActivity().getDataString());
    shadow.clickMenuItem(R.id.rate_us);
    assertEquals(AppConstants.appUrl, shadow.getNextStartedActivity().getDataString());
    // With checkActivities on, starting an intent nothing handles throws, which gives the market
    // toast.
    shadowOf(app).checkActivities(true);
    shadow.clickMenuItem(R.id.rate_us);
    assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void ratioButtonsFixTheirRatioFreeLiftsItCancelCloses() throws Exception {
    Crop_Image_Activity cropper = start(jpeg(400, 300, 1).getPath());
    ViewGroup bar = cropper.findViewById(R.id.crop_ratio_bar);
    // Free first, then 16 ratio buttons, each labelled "w:h".
    assertEquals(17, bar.getChildCount());
    for (int i = 1; i < 17; i++) {
      String[] ratio = ((Button) bar.getChildAt(i)).getText().toString().split(":");
      bar.getChildAt(i).performClick();
      Bitmap crop = Crop_Image_Activity.cropImageView.getCroppedImage();
      assertEquals(Float.parseFloat(ratio[0]) / Float.parseFloat(ratio[1]), (float) crop.getWidth() / crop.getHeight(), 0.03f);
    }
    click(cropper, "Free");
    // A free box is the photo less a tenth on each side.
    Bitmap free = Crop_Image_Activity.cropImageView.getCroppedImage();
    // 400 by 300 less a tenth on each side is 320 by 240, 76,800 pixels, within 1,200.
    assertEquals(320 * 240, free.getWidth() * free.getHeight(), 1200);
    click(cropper, "Cancel");
    assertTrue(cropper.isFinishing());
    assertNull(shadowOf(cropper).getNextStartedActivity());
  }

  String path(String uri) {
    return Picker_Image_Activity.getPath(app, Uri.parse(uri));
  }

  @Test
  public void getPathPerUriKind() {
    // Index 0 in the list, so id 0 resolves to this path.
    files.add(new File("/sd/a.jpg"));
    for (String kind : new String[]{"externalstorage", "providers.downloads", "providers.media"}) {
      info = new ResolveInfo();
      info.providerInfo = new ProviderInfo();
      info.providerInfo.authority = "com.android." + kind + ".documents";
      // DocumentsContract counts a URI as a document only when a provider with that authority
      // answers PROVIDER_INTERFACE, so each authority is registered.
      pm.addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), info);
    }
    // A file path, a media id, a downloads document id and a media document "image:0" must all
    // reach files[0].
    for (String uri : new String[]{"file:///sd/a.jpg", "content://media/external/images/media/0",
        "content://com.android.providers.downloads.documents/document/0",
        "content://com.android.providers.media.documents/document/image%3A0"}) {
      assertEquals("/sd/a.jpg", path(uri));
    }
    // A primary volume id maps to a folder under external storage; %3A is ":" and %2F is "/".
    assertEquals(Environment.getExternalStorageDirectory() + "/DCIM/b.jpg",
        path("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fb.jpg"));
    // Any volume other than primary gives null.
    assertNull(path("content://com.android.externalstorage.documents/document/1A2B-3C4D%3Ab.jpg"));
    assertNull(path("android.resource://com.galsania.indianphotosuit/1"));
  }

  @Test
  public void exifOrientationPerValue() throws Exception {
    // Pairs of EXIF orientation value and expected degrees.
    for (int[] c : new int[][]{{1, 0}, {3, 180}, {6, 90}, {8, 270}}) {
      File f = jpeg(8, 8, c[0]);
      assertEquals(c[1], new Picker_Image_Activity().getExifOrientation(app, Uri.fromFile(f), f.getPath()));
    }
    // An empty URI with no path gives 0.
    assertEquals(0, new Picker_Image_Activity().getExifOrientation(app, Uri.EMPTY, null));
  }

  @Test
  public void onActivityResultPerRequestAndResult() {
    startSheet();
    // A cancelled result starts nothing and shows no toast.
    activity.onActivityResult(2, 0, new Intent().setData(Uri.parse("file:///sd/a.jpg")));
    assertNull(shadow.getNextStartedActivity());
    assertNull(ShadowToast.getLatestToast());
    // RESULT_OK with null data under request 5 shows the error toast.
    activity.onActivityResult(5, RESULT_OK, null);
    assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void photoThatDecodesToNothingShowsErrorAndCloses() {
    // A file that cannot be decoded shows the toast and closes the crop screen.
    assertTrue(start("/no/such.jpg").isFinishing());
    assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
  }
}
