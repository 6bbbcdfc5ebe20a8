package com.galsania.indianphotosuit;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

// SKELETON: to be written for real.
public class Start_Activity extends AppCompatActivity {
    AdView adView;

    final void launchNextActivity() {
    }

    static void rateApp(Start_Activity activity) {
    }

    static void startConsent(Start_Activity activity) {
    }
}
