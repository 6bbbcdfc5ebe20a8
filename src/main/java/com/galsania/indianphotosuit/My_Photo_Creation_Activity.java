/*
 * Gallery screen that lists saved photos from the app's photo folder on external storage in a grid
 * and opens a tapped one in Full_Screen_Image_Activity. onCreate clears the shared static
 * photoPaths list, refills it from the folder, and only then binds the adapter to the grid.
 * openImage records the tapped path and either shows a loaded interstitial ad or opens the viewer
 * at once through openNextScreen. Back navigation returns to Start_Activity, and the options menu
 * offers sharing the app, more apps and rating it.
 */
package com.galsania.indianphotosuit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;

public class My_Photo_Creation_Activity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * The list is static, so it outlives this activity and keeps entries from earlier visits until
     * onCreate clears it.
     */
    public static ArrayList<String> photoPaths = new ArrayList<>();
    com.galsania.indianphotosuit.utils.MyCreationAdapter photoAdapter;
    private GridView gridView;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    AdView adView;

    /**
     * Path of the last tapped photo. It is kept in a field so openNextScreen can still use it
     * after an interstitial has been shown.
     */
    String selectedPath;

    /**
     * Keeps the tapped photo's path, then shows the interstitial when it is loaded (its close
     * opens the photo) or opens the photo at once.
     */
    public void openImage(String path) {
        selectedPath = path;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openNextScreen();
        }
    }

    /**
     * Opens the full-screen viewer for selectedPath under the extra key "filepath". If no photo
     * was tapped yet, the extra is null.
     */
    final void openNextScreen() {
        Intent intent = new Intent(this, Full_Screen_Image_Activity.class);
        intent.putExtra("filepath", selectedPath);
        startActivity(intent);
    }

    final void placeholder() {
    }

    /**
     * Adds to photoPaths each file in the folder that is larger than 1024 bytes and whose path
     * contains .jpg, .png or .jpeg, walking the listing from the last entry to the first. If the
     * folder is missing or unreadable, listFiles returns null and only "Empty Folder" is printed.
     * A normal pass returns before that print.
     */
    private void loadImages(File path1) {
        File files[] = path1.listFiles();
        if (files != null) {
            try {
                for (int i = files.length - 1; i >= 0; i--) {
                    String photoPath = files[i].toString();

                    File file = new File(photoPath);

                    Log.d(file.length() + "", file.length() + "");

                    // Example: a 1024-byte file is only logged and skipped, while a 1025-byte .png
                    // is kept. Small files are not deleted despite the log text.
                    if (file.length() <= 1024) {
                        Log.e("Invalid Image", "Delete Image");
                    } else {
                        if ((file.toString().contains(".jpg") || (file.toString().contains(".png")) || (file.toString().contains(".jpeg"))))
                        photoPaths.add(photoPath);
                    }
                    System.out.println(photoPath);
                }
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        System.out.println("Empty Folder");
    }

    /**
     * A new interstitial is requested only when none is loading or loaded, so repeated calls do
     * not start overlapping requests.
     */
    private void loadInterstitialAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed finishes this screen. Start_Activity is then started with
            // FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the task is brought forward and
            // the screens above it are removed.
            super.onBackPressed();
            Intent intent = new Intent(getApplicationContext(), Start_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        gridView = (GridView) findViewById(R.id.lv_my_creation);

        photoAdapter = new com.galsania.indianphotosuit.utils.MyCreationAdapter(My_Photo_Creation_Activity.this, photoPaths);

        // The list is cleared after the adapter is built and before loading, so entries from a
        // previous visit are dropped. The grid gets the adapter only after loading.
        photoPaths.clear();


        // The folder is the external storage root plus FolderConstants.PHOTO_FOLDER, and it is
        // read on the main thread during onCreate.
        loadImages(new File(Environment.getExternalStorageDirectory().getPath() + "/" + com.galsania.indianphotosuit.utils.FolderConstants.PHOTO_FOLDER + "/"));


        gridView.setAdapter(photoAdapter);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView txttitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Typeface type = Typeface.createFromAsset(this.getAssets(), AppConstants.fontFileName);
        txttitle.setTypeface(type);

        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // The built-in title is cleared, so only the custom toolbar_title view, set in the shared
        // font, shows the name.
        getSupportActionBar().setTitle(null);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Action bar elevation is set only on API 21 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(25.0F);

        }

        // The interstitial is created and its first load starts in onCreate, so it may be ready by
        // the time a photo is tapped.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new PhotoCreationAdListener(this));

        loadInterstitialAd();

        adView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new PhotoCreationAdLoadListener(this));
    }


    @SuppressWarnings("deprecation")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it returns to Start_Activity in the same
        // way.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        if (item.getItemId() == R.id.share_app) {
            // The share text is the share message followed directly by the app URL, sent as plain
            // text to any app that handles ACTION_SEND.
            String shareMessage = AppConstants.shareText + AppConstants.appUrl;
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(share);
        } else {
            Intent intent;
            if (item.getItemId() == R.id.moreapp) {
                Uri weburl = Uri.parse(AppConstants.developerUrl);
                intent = new Intent(Intent.ACTION_VIEW, weburl);
            } else if (item.getItemId() == R.id.rate_us) {
                Uri marketUri = Uri.parse(AppConstants.appUrl);
                intent = new Intent(Intent.ACTION_VIEW, marketUri);
            } else {
                // Other items go straight to the superclass. Handled items also end in the
                // superclass call at the bottom of the method.
                return super.onOptionsItemSelected(item);
            }

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
