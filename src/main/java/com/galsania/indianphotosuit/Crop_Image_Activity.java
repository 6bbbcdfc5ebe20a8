package com.galsania.indianphotosuit;

import androidx.appcompat.app.AppCompatActivity;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdView;

// SKELETON: to be written for real.
public class Crop_Image_Activity extends AppCompatActivity {
    static CropImageView cropImageView;
    AdView adView;

    final void finishCrop() {
    }

    final void continueAfterAd() {
    }
}
