/*
 * Runs the background eraser screen. It takes the bitmap held in AspectRatio.sharedBitmap, puts an
 * EraserView for it into the paint layout, and drives it from three seek bars and a row of tool
 * buttons. The static flags drawMode, eraseMode and autoEraseMode hold the current tool and are
 * switched by onClick. toolLayout remembers which tool layout is highlighted, so each switch can
 * clear the old highlight before setting the new one. Saving closes any open stroke, shows a
 * progress dialog and hands the capture to CaptureBitmapRunnable one second later; onDestroy
 * empties the app cache directory.
 */
package com.galsania.indianphotosuit;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;

@SuppressLint({"WrongConstant"})
public class Erase_Background_Activity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    // These flags are static, so they outlive this instance and any class in the package can read
    // them; the draw and zoom branches of onClick each leave exactly one of the three true.
    public static boolean autoEraseMode;
    // drawMode and eraseMode both start true; the first draw or zoom click reduces them to a
    // single active flag.
    public static boolean drawMode = true;
    public static boolean eraseMode = true;
    public static Bitmap savedBitmap;
    private SeekBar brushSeekBar;
    // This brush panel is toggled by SLider_Show; SLider_Show and ThresholdVisible never leave it
    // visible together with thresholdLayout.
    RelativeLayout seekbarLayout;
    private ImageButton autoEraseButton;
    private ImageButton zoomButton, backButton, drawButton, redoButton, undoButton;
    private SeekBar distanceSeekBar;
    // Only the value 1 makes launchNextActivity start the editor; like any int field, it is 0
    // until assigned.
    int launchMode;
    private SeekBar thresholdSeekBar;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    // Set from sourceBitmap in onCreate.
    private int imageWidth, imageHeight;
    private String imageUri;
    int brushSize, offsetDistance;
     // Scales while keeping the aspect ratio: the requested size is kept for the bitmap's longer
     // side, and the other side is derived from it; a square bitmap takes the width path. The
     // derived side is not limited by its requested value, so it can exceed it when the aspect
     // ratios differ.
     public static Bitmap scaleBitmap(Bitmap bm, int width, int height) {

        // Portrait example: for a 1000x2000 bitmap and a 720x1200 target, width becomes
        // 1200/2000*1000 = 600, giving 600x1200; the float cast keeps the division from truncating
        // to 0.
        if (bm.getHeight() > bm.getWidth()) {
            width = (int)((float)height / bm.getHeight() * bm.getWidth());
        } else {
            // Landscape example: for a 2000x1000 bitmap and a width of 720, height becomes
            // 720/2000*1000 = 360.
            height = (int)((float)width / bm.getWidth() * bm.getHeight());
        }

        // Passing true turns on filtering while scaling.
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }
    // Deletes everything under the app cache directory; any exception is ignored, so a failed
    // delete leaves the rest of the cache in place without reporting it.
    public static void clearCache(Context context) {
        try {
            // this will clear the entire application cache directory
            File cacheDirectory = context.getCacheDir();
            // The cache directory itself is removed too, because deleteRecursively deletes a
            // directory after its children.
            deleteRecursively(cacheDirectory);
        } catch (Exception e) { /* ignore */ }
    }

    // this method will recursively walk through
    // a directory clearing the content of the cache
    public static boolean deleteRecursively(File file) {
        // The result is true only when the path and everything under it were deleted; a null path,
        // or one that is neither a file nor a directory, gives false.
        if (null != file && file.isDirectory()) {
            // Children go first because File.delete cannot remove a directory that still has
            // entries.
            for (String fileName : file.list()) {
                boolean success = deleteRecursively(new File(file, fileName));
                // The first failure stops the walk, so the remaining siblings and this directory
                // stay on disk.
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (null != file && file.isFile()) {
            return file.delete();
        }
        return false;
    }
    private void loadInterstitialAd() {
        // Skips the request while one is still loading or an ad is already loaded, so repeated
        // calls never stack requests.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
        }
    }

    /** Opens the photo editor when launched in mode 1; other modes do nothing. */
    final void launchNextActivity() {
        // Exceptions from startActivity are printed and swallowed, so the screen stays open if the
        // launch fails.
        try {
            if (launchMode == 1) {
                startActivity(new Intent(this, Edit_Photo_Activity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the interstitial if it is loaded, otherwise continues straight away. */
    final void showInterstitialOrNext() {
        // The null check covers a call made before onCreate has created the interstitial.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            launchNextActivity();
        }
    }
    // The tool layout that currently has the highlight colour; every switch shown here first sets
    // the old one back to transparent, so only one stays highlighted.
    LinearLayout toolLayout;
    // Brush tool: this moves the highlight to l_brush, always hides the threshold panel, and
    // toggles seekbarLayout.
    public void SLider_Show(View v) {
        if (toolLayout != null) {
            try {
                // #00ffffff has a zero alpha byte, so this removes the previous highlight by
                // making its background fully transparent.
                toolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch ( NullPointerException e1){
                e1.printStackTrace();
            } catch (StackOverflowError e1){
                e1.printStackTrace();
            } catch (IllegalArgumentException e1){
                e1.printStackTrace();
            }
        }
        toolLayout = (LinearLayout) findViewById(R.id.l_brush);
        toolLayout.setBackgroundColor(Color.parseColor("#31518F"));
        this.thresholdLayout.setVisibility(View.INVISIBLE);
        findViewById(R.id.brush);
        // Toggle: a visible panel is hidden and the method returns; in any other state the panel
        // is shown.
        if (this.seekbarLayout.getVisibility() == View.VISIBLE) {
            try {
                // If hiding throws one of the caught types, control falls through and the panel is
                // shown instead.
                this.seekbarLayout.setVisibility(View.INVISIBLE);
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
            }catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
        this.seekbarLayout.setVisibility(View.VISIBLE);
        this.thresholdLayout.setVisibility(View.INVISIBLE);
    }
    RelativeLayout thresholdLayout;
    // Toggles the threshold panel, always hiding the brush panel first so the two are never on
    // screen together.
    public void ThresholdVisible(View v) {
        this.seekbarLayout.setVisibility(View.INVISIBLE);
        // Only INVISIBLE counts as hidden here: a GONE panel takes the else path and is set to
        // INVISIBLE, so it stays hidden.
        if (this.thresholdLayout.getVisibility() == View.INVISIBLE) {
            try {
                System.out.println("@@@@@@@@@@");
                // If showing throws one of the caught types, control falls through and the panel
                // is set INVISIBLE.
                this.thresholdLayout.setVisibility(View.VISIBLE);
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
            }catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
        System.out.println("@@@@@@@@@@  ********");
        this.thresholdLayout.setVisibility(View.INVISIBLE);
    }
    Uri resultUri;
    private Uri outputUri = null;


    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // Handles only the draw and zoom buttons, which onCreate registers with this activity; any
    // other view matches neither branch and does nothing.
    public void onClick(View viewSource) {
        if (this.drawButton.equals(viewSource)) {
            try {
                // Draw tool: only the static flags change here; unlike the zoom branch, eraserView
                // is not called.
                drawMode = true;
                eraseMode = false;
                autoEraseMode = false;
                if (this.toolLayout != null) {
                    this.toolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                // The draw button highlights l_zoom, the same layout onCreate highlights by
                // default.
                this.toolLayout = (LinearLayout) findViewById(R.id.l_zoom);
                this.toolLayout.setBackgroundColor(Color.parseColor("#31518F"));
                // The brush panel is hidden when switching to drawing.
                this.seekbarLayout.setVisibility(View.INVISIBLE);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
            }catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        } else if (this.zoomButton.equals(viewSource)) {
            try {
                if (this.toolLayout != null) {
                    this.toolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                // The zoom button highlights l_erase and selects erase mode.
                this.toolLayout = (LinearLayout) findViewById(R.id.l_erase);
                this.toolLayout.setBackgroundColor(Color.parseColor("#31518F"));
                drawMode = false;
                eraseMode = true;
                autoEraseMode = false;
                // Erase mode is passed into eraserView, the threshold panel is hidden, and
                // clearTouch and refresh are called on the view.
                this.eraserView.setEraseMode(eraseMode);
                this.thresholdLayout.setVisibility(View.INVISIBLE);
                this.eraserView.clearTouch();
                this.eraserView.refresh();
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1){
                e1.printStackTrace();
            }catch (StackOverflowError e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1){
                e1.printStackTrace();
            }
        }
    }

    // Created in onCreate from sourceBitmap and added as the first child of the paint layout.
    EraserView eraserView;
    private Bitmap sourceBitmap;
    int thresholdSize;

    // Order matters here: views are looked up before listeners are attached, and the shared bitmap
    // must be read before EraserView is built from it.
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_eraser);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        findViewById(R.id.brush);
        this.brushSeekBar = (SeekBar) findViewById(R.id.seek);
        this.distanceSeekBar = (SeekBar) findViewById(R.id.seek_distance);
        this.thresholdSeekBar = (SeekBar) findViewById(R.id.seek_thresold);
        this.thresholdLayout = (RelativeLayout) findViewById(R.id.Threshold_layout);
        // The threshold panel and the brush panel both start hidden; the tool buttons bring them
        // up.
        this.thresholdLayout.setVisibility(View.INVISIBLE);
        this.drawButton = (ImageButton) findViewById(R.id.draw);
        this.zoomButton = (ImageButton) findViewById(R.id.zoom);
        this.undoButton = (ImageButton) findViewById(R.id.undo);
        this.backButton = (ImageButton) findViewById(R.id.back);
        this.redoButton = (ImageButton) findViewById(R.id.redo);
        autoEraseButton = (ImageButton) findViewById(R.id.auto_erase);
        this.seekbarLayout = (RelativeLayout) findViewById(R.id.seekbar_layout);
        this.seekbarLayout.setVisibility(View.INVISIBLE);
        this.drawButton = (ImageButton) findViewById(R.id.draw);
        this.zoomButton = (ImageButton) findViewById(R.id.zoom);
        this.undoButton = (ImageButton) findViewById(R.id.undo);
        this.backButton = (ImageButton) findViewById(R.id.back);
        this.redoButton = (ImageButton) findViewById(R.id.redo);
        // Undo, redo and back each get their own listener holding this activity; draw and zoom are
        // routed to onClick.
        this.undoButton.setOnClickListener(new UndoClickListener(this));
        this.redoButton.setOnClickListener(new RedoClickListener(this));
        this.backButton.setOnClickListener(new EraseBackClickListener(this));
        this.drawButton.setOnClickListener(this);
        this.zoomButton.setOnClickListener(this);
        if (this.toolLayout != null) {
            try {
                this.toolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
            }catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
        // l_zoom is the default highlight; the mode switch below can move it.
        this.toolLayout = (LinearLayout) findViewById(R.id.l_zoom);
        this.toolLayout.setBackgroundColor(Color.parseColor("#31518F"));

        this.imageUri = getIntent().getStringExtra("image_Uri");
        getIntent().getStringExtra("StringPath");
        System.out.println("$$$$$$$$$$$$$$$$$ erase path " + this.imageUri);
        // AspectRatio.sharedBitmap must already be set before this screen starts, because getWidth
        // is called on it directly and a null would crash onCreate.
        this.sourceBitmap =  AspectRatio.sharedBitmap ;
        this.imageWidth = this.sourceBitmap.getWidth();
        this.imageHeight = this.sourceBitmap.getHeight();

        RelativeLayout ePl = (RelativeLayout) findViewById(R.id.paintlayout);
        autoEraseButton.setOnClickListener(new AutoEraseClickListener(this));

        DisplayMetrics disp =  getResources().getDisplayMetrics();
        int availableWidth = disp.widthPixels;
        // leaves 120dp of the screen height for the toolbars
        int availableHeight = disp.heightPixels - (int)(120 * getResources().getDisplayMetrics().density);

        System.out.print("I_width"+sourceBitmap.getWidth()+"I_height"+sourceBitmap.getHeight());
        System.out.println("^^^^^^^^^^^^^^^^^"+scaleBitmap( sourceBitmap, availableWidth,availableHeight));


        // The listener gets the paint layout and the available area, and runs before the next
        // frame is drawn, when layout sizes are known.
        ViewTreeObserver.OnPreDrawListener preDrawListener = new ResizeOnPreDrawListener(this, ePl, availableWidth, availableHeight);

        ePl.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

        // The view receives the unscaled source bitmap.
        this.eraserView = new EraserView(this, this.sourceBitmap);
        // Index 0 makes the eraser view the first child, so it is drawn beneath the layout's other
        // children.
        ePl.addView(this.eraserView, 0);
        this.eraserView.setBackgroundColor(Color.TRANSPARENT);
        // Brush size ranges from 0 to 100 and starts at 30, the same defaults showSlider restores.
        this.brushSeekBar.setMax(100);
        this.brushSeekBar.setProgress(30);
        this.brushSeekBar.setVisibility(View.VISIBLE);
        this.brushSeekBar.setOnSeekBarChangeListener(new BrushSizeListener(this));
        // The offset ranges from 0 to 200 and starts in the middle, at 100.
        this.distanceSeekBar.setMax(200);
        this.distanceSeekBar.setProgress(100);
        this.distanceSeekBar.setVisibility(View.VISIBLE);
        this.distanceSeekBar.setOnSeekBarChangeListener(new EraseOffsetSeekListener(this));
        // The threshold ranges from 0 to 50 and starts at 20.
        this.thresholdSeekBar.setMax(50);
        this.thresholdSeekBar.setProgress(20);
        this.thresholdSeekBar.setVisibility(View.VISIBLE);
        this.thresholdSeekBar.setOnSeekBarChangeListener(new EraseThresholdSeekListener(this));
        // Moves the highlight to match the view's mode: 1 gives l_zoom, 2 gives l_erase and 3
        // gives l_auto_erase; any other value keeps the l_zoom highlight set above.
        switch (this.eraserView.getMode()) {
            case 1:
                if (this.toolLayout != null) {
                    try {
                        this.toolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                    } catch (OutOfMemoryError e1) {
                        e1.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e1) {
                        e1.printStackTrace();
                    } catch (ActivityNotFoundException e1) {
                        e1.printStackTrace();
                    } catch (Resources.NotFoundException e1) {
                        e1.printStackTrace();
                    } catch (NullPointerException e1){
                        e1.printStackTrace();
                    }catch (StackOverflowError e1) {
                        e1.printStackTrace();
                    } catch (IllegalArgumentException e1){
                        e1.printStackTrace();
                    }
                }
                // In mode 1 the highlight is cleared and set again on the same l_zoom layout.
                this.toolLayout = (LinearLayout) findViewById(R.id.l_zoom);
                this.toolLayout.setBackgroundColor(Color.parseColor("#31518F"));
                break;
            case 2:
                if (this.toolLayout != null) {
                    this.toolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                this.toolLayout = (LinearLayout) findViewById(R.id.l_erase);
                this.toolLayout.setBackgroundColor(Color.parseColor("#31518F"));
                break;
            case 3:
                if (this.toolLayout != null) {
                    this.toolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                this.toolLayout = (LinearLayout) findViewById(R.id.l_auto_erase);
                this.toolLayout.setBackgroundColor(Color.parseColor("#31518F"));
                break;
        }
        // Only a hint to the runtime to collect memory freed while building the screen.
        System.gc();
        this.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // The listener is attached before the first load request, so it receives that ad's
        // callbacks.
        this.interstitialAd.setAdListener(new EraseAdClosedListener(this));
        loadInterstitialAd();
        // The banner ad in the layout gets its own request and listener.
        this.adView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new EraseAdListener(this));

    }


   AdView adView;


    @Override
    protected void onDestroy() {
        // Empties the whole app cache directory each time this activity is destroyed, then asks
        // the runtime to run finalizers and collect garbage before the framework teardown.
        clearCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();

    }
    // Shown by saveImage; nothing in this class dismisses it.
    ProgressDialog progressDialog;
    public  void saveImage(View v){
        // An open stroke is closed first, so the capture that follows does not start with a stroke
        // still open.
        if (this.eraserView.hasOpenStroke()) {
            try {
                this.eraserView.closeStroke();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
            }catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
        progressDialog = ProgressDialog.show(this, "Please Wait", "Image is processing");
        // The capture runs one second later on this same thread's looper, after the dialog has
        // been put on screen.
        new Handler().postDelayed(new CaptureBitmapRunnable(this), 1000);
    }

    // Toggles the brush seek bar itself: a visible bar is hidden and the method returns; otherwise
    // the bar is shown with its defaults reset.
    public  void showSlider(View v){
        findViewById(R.id.brush);

            if (this.brushSeekBar.getVisibility() == View.VISIBLE) {
                try {
                    this.brushSeekBar.setVisibility(View.INVISIBLE);
                    // If hiding throws one of the caught types, control falls through and the bar
                    // is shown again.
                    return;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e){
                    e.printStackTrace();
                }catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
            }
            this.brushSeekBar.setVisibility(View.VISIBLE);
            this.brushSeekBar.setMax(100);
            // Reopening always resets the range to 0–100 and the progress to 30, and attaches a
            // fresh BrushSizeListener.
            this.brushSeekBar.setProgress(30);
            this.brushSeekBar.setVisibility(View.VISIBLE);
            this.brushSeekBar.setOnSeekBarChangeListener(new BrushSizeListener(this));
        }

}
