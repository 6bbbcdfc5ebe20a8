/*
 * Lets the user choose a photo from an image sheet, the gallery or the camera, then shows an
 * interstitial ad if one is loaded or else goes straight to cropping. A camera capture is written
 * to a temp file whose file Uri is kept in cameraImageUri and saved across recreation. Results
 * with request code 2 are read as gallery picks. Any chosen Uri passes through setImageUri, which
 * stores imageUri and calls showAdOrCrop. cropImage turns the Uri into a file path with getPath
 * and its helpers, reads the EXIF rotation, and starts Crop_Image_Activity with both values. The
 * menu shares the app or opens store pages.
 */
package com.galsania.indianphotosuit;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galsania.indianphotosuit.gridgallery.sheet.ImageSheetBuilder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Picker_Image_Activity extends AppCompatActivity
{
  /**
   * Created in onCreate. showAdOrCrop checks it for null, but loadAd does not, so loadAd is only
   * called after it is created.
   */
  private InterstitialAd interstitialAd;
  /**
   * File Uri of the camera's output file. It is set by createImageFile and read back when a camera
   * result with code 1 arrives.
   */
  private Uri cameraImageUri = null;

  /**
   * Uri of the chosen image. It is set only through setImageUri and read by cropImage.
   */
  Uri imageUri;

  private void loadAd()
  {
    // A new request is made only when no ad is loading or already loaded, so repeated calls do not
    // stack requests.
    if (!interstitialAd.isLoading() && !interstitialAd.isLoaded())
    {
      AdRequest request = new AdRequest.Builder().build();
      interstitialAd.loadAd(request);
    }
  }

  private void showAdOrCrop()
  {
    // With no ready ad, including a null interstitialAd, the flow goes directly to cropImage.
    if ((interstitialAd != null) && (interstitialAd.isLoaded()))
    {
      interstitialAd.show();
    }
    else
    {
      cropImage();
    }
  }

  private Intent createCameraIntent()
  {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Returns null when no installed app handles image capture. showImageSheet then hides the
    // camera option, and startCamera launches nothing.
    return intent.resolveActivity(getPackageManager()) == null ? null : intent;
  }

  final Intent createPickIntent()
  {
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    // The gallery pick intent follows the same rule: it is null when no app handles it.
    return intent.resolveActivity(getPackageManager()) == null ? null : intent;
  }

  private File createImageFile()
    throws IOException
  {
    // The file name is JPEG_, a yyyyMMdd_HHmmss timestamp, an underscore, a random suffix added by
    // createTempFile, and .jpg. The file goes in the shared Pictures directory.
    File file = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_", ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    cameraImageUri = Uri.fromFile(file);
    return file;
  }

  final void startCamera()
  {
    Intent intent = createCameraIntent();
    if (intent != null)
    {
      try
      {
        // The file is created before the camera launches; if creation fails the camera is never
        // started and only a toast is shown. The camera app gets it as a writable content Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.galsania.indianphotosuit.provider", createImageFile()));
        // Request code 1 is the code onActivityResult matches for camera results.
        startActivityForResult(intent, 1);
      }
      catch (IOException e)
      {
        showToast("Could not create imageFile for camera");
      }
    }
  }

  private void showToast(String message)
  {
    String str = message;
    // A null message falls back to a generic text, which is what showDefaultError relies on.
    if (message == null)
      str = "Something went wrong.";
    Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
  }

  public int getExifOrientation(Context context, Uri uri, String path)
  {
    // Stays 0 when reading fails; for example, a null path makes new File throw, and the broad
    // catch below handles it.
    int i = 0;
    try
    {
      context.getContentResolver().notifyChange(uri, null);
      // EXIF is read from the resolved file path, not from the Uri, so a usable result depends on
      // getPath having found a path.
      int orientation = new ExifInterface(new File(path).getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
      // The EXIF turns by 180, 90 and 270 degrees give those degrees; every other value, including
      // the default normal, gives 0.
      if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
        i = 180;
      else if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
        i = 90;
      else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
        i = 270;
      Log.i("RotateImage", "Exif orientation: " + orientation);
      Log.i("RotateImage", "Rotate value: " + i);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return i;
  }

  private void showImageSheet()
  {
    ImageSheetBuilder builder = new ImageSheetBuilder(this);
    // The sheet shows at most 30 images.
    builder.setMaxItems(30);
    // The camera and picker options are offered only when some app can handle the matching intent.
    builder.setShowCameraOption(createCameraIntent() != null);
    RelativeLayout container = (RelativeLayout) findViewById(R.id.mainsheetcontiner);
    builder.setShowPickerOption(createPickIntent() != null);
    // The loader and the selection listener each hold this activity, so selections come back here.
    builder.setImageLoader(new PickerImageLoader(this));
    builder.setSelectionListener(new PickerSelectionListener(this));
    builder.setTitle("Choose an image...");
    // A sheet shown again after a permission grant replaces the first one.
    container.removeAllViews();
    container.addView(builder.build());
  }

  final void showDefaultError()
  {
    showToast(null);
  }

  // Resolves document, content and file Uris to a path on the file system
  public static String getPath(Context context, Uri uri) {
    // str is set only in the primary-volume branch; every other branch returns directly.
    String str;
    // Document Uris from the system picker are handled only from KitKat on; the provider authority
    // of the Uri chooses the branch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
      if (Picker_Image_Activity.isExternalStorageDocument(uri)) {
        // A document id such as primary:DCIM/a.jpg splits into the volume and a relative path.
        // Only the primary volume is mapped, giving the external storage root plus /DCIM/a.jpg.
        String[] documentId = DocumentsContract.getDocumentId(uri).split(":");
        if ("primary".equalsIgnoreCase(documentId[0])) {
          str = Environment.getExternalStorageDirectory() + "/" + documentId[1];
        } else {
          return null;
        }
      } else if (Picker_Image_Activity.isDownloadsDocument(uri)) {
        String id = DocumentsContract.getDocumentId(uri);
        // The downloads id is parsed as a number and appended to the public downloads Uri. A
        // non-numeric id throws NumberFormatException, which reaches the catch in cropImage.
        return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id)), null, null);
      } else if (Picker_Image_Activity.isMediaDocument(uri)) {
        // A media id such as image:42 gives the type image and row 42, which is then queried by
        // _id in the matching collection.
        String[] documentId = DocumentsContract.getDocumentId(uri).split(":");
        String type = documentId[0];
        Uri contentUri = null;
        if ("image".equals(type)) {
          contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video".equals(type)) {
          contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ("audio".equals(type)) {
          contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        // A media type other than image, video or audio leaves contentUri null for the query.
        return getDataColumn(context, contentUri, "_id=?", new String[]{documentId[1]});
      } else {
        return null;
      }
    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
      // A plain content Uri, such as a gallery pick, is queried directly for its _data column.
      return getDataColumn(context, uri, null, null);
    } else {
      if ("file".equalsIgnoreCase(uri.getScheme())) {
        // A file Uri, such as cameraImageUri, already holds the path.
        return uri.getPath();
      }

      return null;
    }
    return str;
  }

  /**
   * Returns the _data value of the first matching row, or null when the cursor is null or empty.
   * The finally block closes the cursor on every path, including the early return.
   */
  public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
    Cursor query = null;
    String[] projection = {"_data"};
    try {
      query = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      if (query != null && query.moveToFirst()) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no _data
        // column.
        return query.getString(query.getColumnIndexOrThrow("_data"));
      }
      if (query != null) {
        query.close();
      }
    } finally {
      if (query != null) {
        query.close();
      }
    }
    return null;
  }

  /**
   * These three checks tell document providers apart only by the Uri's authority.
   */
  public static boolean isDownloadsDocument(Uri uri) {
    return "com.android.providers.downloads.documents".equals(uri.getAuthority());
  }

  public static boolean isExternalStorageDocument(Uri uri) {
    return "com.android.externalstorage.documents".equals(uri.getAuthority());
  }

  public static boolean isMediaDocument(Uri uri) {
    return "com.android.providers.media.documents".equals(uri.getAuthority());
  }



  /**
   * Entry point once a Uri is known: it stores the Uri for cropImage before an ad or the crop
   * screen can start.
   */
  final void setImageUri(Uri uri) {
    imageUri = uri;
    showAdOrCrop();
  }


  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Cancelled results are ignored.
    if (resultCode == RESULT_OK) {
      Uri data = null;
      try {
        // Request code 2 is a gallery pick, which must bring its Uri in the result data; code 1 is
        // the camera, which writes to cameraImageUri. A missing Uri shows the error once, below.
        if (requestCode == 2 && intent != null) {
          data = intent.getData();
        } else if (requestCode == 1) {
          data = cameraImageUri;
        }
        if (data != null) {
          setImageUri(data);
        } else {
          showDefaultError();
        }
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
      } catch (ArrayIndexOutOfBoundsException e2) {
        e2.printStackTrace();
      } catch (ActivityNotFoundException e3) {
        e3.printStackTrace();
      } catch (Resources.NotFoundException e4) {
        e4.printStackTrace();
      } catch (NullPointerException e5) {
        e5.printStackTrace();
      } catch (StackOverflowError e6) {
        e6.printStackTrace();
      }
    }
  }

  final void cropImage() {
    try {
      // getPath may return null. getExifOrientation then logs its failure and gives 0, and the
      // crop screen receives a null path.
      String str = getPath(getApplicationContext(), imageUri);
      int exifOrientation = getExifOrientation(getApplicationContext(), imageUri, str);
      Intent intent = new Intent(getApplicationContext(), Crop_Image_Activity.class);
      intent.putExtra("path", str);
      intent.putExtra("orientation", exifOrientation);
      // Request code 300 starts the crop screen.
      startActivityForResult(intent, 300);
    } catch (Exception e) {
      e.printStackTrace();
      showDefaultError();
    }
  }


  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The camera's file outlives a recreation while the camera app is open.
    if (bundle != null) {
      cameraImageUri = bundle.getParcelable("cameraImageUri");
    }
    setContentView(R.layout.activity_picker_image);
    // The sheet is shown here even before any permission is granted; a later grant shows it again.
    showImageSheet();
    // Only the state of the camera permission decides whether to ask. When it is denied, image
    // reading and storage writing are asked for with it under code 101.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
      try {
        // On Android 13 and later, images are read with READ_MEDIA_IMAGES, and earlier with
        // READ_EXTERNAL_STORAGE. That entry sits at index 1, which onRequestPermissionsResult
        // checks.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
      } catch (ArrayIndexOutOfBoundsException e2) {
        e2.printStackTrace();
      } catch (ActivityNotFoundException e3) {
        e3.printStackTrace();
      } catch (Resources.NotFoundException e4) {
        e4.printStackTrace();
      } catch (NullPointerException e5) {
        e5.printStackTrace();
      } catch (StackOverflowError e6) {
        e6.printStackTrace();
      } catch (IllegalArgumentException e7) {
        e7.printStackTrace();
      }
    }
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.app_name);
    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.fontFileName));
    setSupportActionBar(toolbar);
    // The action bar's own title is cleared after setSupportActionBar, leaving the toolbar_title
    // view, which uses the asset font.
    getSupportActionBar().setTitle(null);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(false);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Elevation is set only on Lollipop and later.
      actionBar.setElevation(25.0f);
    }
    // The ad starts loading at creation so that it may be ready when an image is chosen.
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
    interstitialAd.setAdListener(new PickerAdListener(this));
    loadAd();
  }


  protected void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putParcelable("cameraImageUri", cameraImageUri);
  }

  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  public View onCreateView(View view, String s, Context context, AttributeSet attributeSet) {
    return super.onCreateView(view, s, context, attributeSet);
  }

  public View onCreateView(String s, Context context, AttributeSet attributeSet) {
    return super.onCreateView(s, context, attributeSet);
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The toolbar's up button.
    if (id == android.R.id.home) {
      try {
        onBackPressed();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The up button returns true without reaching the superclass call.
      return true;
    } else if (id == R.id.share_app) {
      // The share text is the app's share message followed directly by the app URL, with no space
      // between them.
      String str = AppConstants.shareText + AppConstants.appUrl;
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_TEXT, str);
      startActivity(intent);
    } else {
      Intent intent2 = null;
      if (id == R.id.moreapp) {
        intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.developerUrl));
      } else if (id == R.id.rate_us) {
        intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.appUrl));
      } else {
        // Unknown items go straight to the superclass.
        return super.onOptionsItemSelected(item);
      }
      try {
        startActivity(intent2);
      } catch (ActivityNotFoundException e2) {
        Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
      }
    }
    // Share, more apps and rate end here, returning the superclass result rather than true.
    return super.onOptionsItemSelected(item);
  }

  @TargetApi(Build.VERSION_CODES.M)
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    try {
      // The code 101 sent from onCreate redisplays the sheet once the image read permission
      // (the second one asked) is granted.
      if (requestCode == 101) {
        // Fewer than two results, as with an interrupted request, are treated as a refusal.
        if (grantResults.length < 2 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
          Toast.makeText(this, "Sheet is useless without access to external storage :/", Toast.LENGTH_SHORT).show();
        } else {
          showImageSheet();
        }
      } else {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
    } catch (OutOfMemoryError errOutOfMemory) {
      errOutOfMemory.printStackTrace();
    } catch (ArrayIndexOutOfBoundsException errIndexOutOfBounds) {
      errIndexOutOfBounds.printStackTrace();
    } catch (ActivityNotFoundException errActivityNotFound) {
      errActivityNotFound.printStackTrace();
    } catch (Resources.NotFoundException errNotFound) {
      errNotFound.printStackTrace();
    } catch (NullPointerException errNullPointer) {
      errNullPointer.printStackTrace();
    } catch (StackOverflowError errStackOverflow) {
      errStackOverflow.printStackTrace();
    } catch (IllegalArgumentException errIllegalArgument) {
      errIllegalArgument.printStackTrace();
    }
  }


}
