/*
 * Opens the photo named by the "path" extra and rotates it by the "orientation" extra on a fresh
 * start; when the photo cannot be decoded it shows a toast and closes instead. A bar of ratio
 * buttons is built from two parallel arrays, each label paired with the click listener at the same
 * index, while cancel and next get their own listeners. A banner and an interstitial ad start
 * loading here. finishCrop later shows the interstitial when it has loaded, and otherwise calls
 * continueAfterAd, which closes the screen.
 */
package com.galsania.indianphotosuit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the picked photo, turned by its EXIF rotation, in a crop box with a button per aspect
 * ratio; next hands the cropped bitmap to Erase_Background_Activity.
 */
public class Crop_Image_Activity extends AppCompatActivity {
    /**
     * Static, so it is reachable through the class without an activity reference; each onCreate
     * replaces it with the view of the current layout.
     */
    static CropImageView cropImageView;
    AdView adView;
    private InterstitialAd interstitialAd;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.crop_activity);
        cropImageView = (CropImageView) findViewById(R.id.crop_view);
        // A null or unreadable path decodes to null.
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        if (bitmap == null) {
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            finish();
            // The return is needed because finish() only schedules the close, so without it the
            // view and ad setup below would still run for a screen that is going away.
            return;
        }
        cropImageView.setImageBitmap(bitmap);
        // A missing extra gives 0, which means no rotation is applied.
        int orientation = getIntent().getIntExtra("orientation", 0);
        // A recreated crop view turns the new bitmap by its saved rotation itself.
        if (orientation != 0 && bundle == null) {
            cropImageView.rotateImage(orientation);
        }
        String[] labels = {"Free", "1:1", "1:2", "2:1", "2:3", "3:2", "3:4", "4:3", "3:5", "5:3", "4:5", "5:4",
                "4:7", "5:6", "5:7", "9:16", "16:9"};
        // Must keep the same length and order as labels, 17 each: the loop below reads
        // listeners[i] for every labels index, so a missing entry throws and a shifted one wires a
        // button to the wrong ratio.
        View.OnClickListener[] listeners = {new CropAspectFreeClickListener(this), new CropAspectSquareClickListener(this),
                new CropAspectOneTwoClickListener(this), new CropAspectTwoOneClickListener(this),
                new CropAspectTwoThreeClickListener(this), new CropAspectThreeTwoClickListener(this),
                new CropAspectThreeFourClickListener(this), new Crop43ClickListener(this), new Crop35ClickListener(this),
                new Crop53ClickListener(this), new Crop45ClickListener(this), new Crop54ClickListener(this),
                new Crop47ClickListener(this), new Crop56ClickListener(this), new Crop57ClickListener(this),
                new Crop916ClickListener(this), new Crop169ClickListener(this)};
        LinearLayout ratioBar = (LinearLayout) findViewById(R.id.crop_ratio_bar);
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(this);
            button.setText(labels[i]);
            button.setOnClickListener(listeners[i]);
            ratioBar.addView(button);
        }
        findViewById(R.id.crop_cancel).setOnClickListener(new CropCancelClickListener(this));
        findViewById(R.id.crop_next).setOnClickListener(new CropEraseClickListener(this));
        adView = (AdView) findViewById(R.id.crop_ad_view);
        adView.setAdListener(new CropAdLoadListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new CropAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    final void finishCrop() {
        // Checked at call time, so an interstitial that is still loading is skipped and the screen
        // closes straight away.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            continueAfterAd();
        }
    }

    final void continueAfterAd() {
        finish();
    }
}
