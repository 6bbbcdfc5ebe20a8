package com.galsania.indianphotosuit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: starts a new photo, opens the saved photos or the privacy policy, and on back asks
 * for a rating while the rate preference holds, else asks to confirm leaving.
 */
public class Start_Activity extends AppCompatActivity {
    AdView adView;
    private InterstitialAd interstitialAd;

    /** Opens the market page of the app; a toast tells when no app can open it. */
    static void rateApp(Start_Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.appUrl)));
        } catch (ActivityNotFoundException e) {
            // CreationTest matches this text exactly, leading space included.
            Toast.makeText(activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /** Asks to confirm leaving; Yes closes the app through StartExitDialogListener. */
    static void showExitDialog(Start_Activity activity) {
        // No has a null listener, so it only closes the dialog and the activity stays open.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new StartExitDialogListener(activity))
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Opens the image picker; called directly when no interstitial is ready to show.
     */
    final void launchNextActivity() {
        startActivity(new Intent(this, Picker_Image_Activity.class));
    }

    private void loadInterstitialAd() {
        // A new request is made only when the ad is neither loaded nor loading.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // The preference is read on every back press, so a change takes effect at the next one.
        if (AppPreferences.getInstance(getApplicationContext()).isRateEnabled()) {
            new AlertDialog.Builder(this)
                    .setTitle("Rate Us")
                    .setMessage("If you enjoy this app, please take a moment to rate it.")
                    .setPositiveButton("Rate", new StartRateDialogListener(this))
                    .setNegativeButton("No", new StartConsentClickListener(this))
                    .show();
        } else {
            showExitDialog(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad's closed callback (StartAdClosedListener) goes on to the picker.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // An ad that is still loading is skipped, so the button never waits for it.
                    launchNextActivity();
                }
            }
        });
        findViewById(R.id.btn_my_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Start_Activity.this, My_Photo_Creation_Activity.class));
            }
        });
        findViewById(R.id.btn_privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));

        // A new interstitial is created in each onCreate; one loaded by an earlier instance is not
        // reused.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // The listener is set before loadAd, so no callback of this load is missed.
        interstitialAd.setAdListener(new StartAdClosedListener(this));
        loadInterstitialAd();

        adView = (AdView) findViewById(R.id.ad_view);
        // A fresh banner request is made each time the activity is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new StartAdListener(this));
    }
}
