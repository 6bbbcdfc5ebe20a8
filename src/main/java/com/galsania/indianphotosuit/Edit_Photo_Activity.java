/*
 * Shows the bitmap held in Erase_Background_Activity.savedBitmap inside an editing area, with
 * three horizontal lists that slide up and down and close one another. Sticker images and text
 * images returned by TextActivity become draggable views added to the editing area and tracked in
 * stickers, so that one border can mark the selected one. Save and back both try the interstitial
 * first, handing over the listener to run after it, and otherwise go on directly. Saving draws the
 * whole editing area into one bitmap and hands it to ImageSaver before the share screen opens.
 */
package com.galsania.indianphotosuit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Puts the erased photo over a chosen background, with an overlay, stickers and text on top, and
 * saves the editing area as a JPEG.
 */
@SuppressLint({"WrongConstant"})
public class Edit_Photo_Activity extends AppCompatActivity {
    // Request code for the text editor; onActivityResult adds a text sticker only for this code
    // together with RESULT_OK.
    static final int TEXT_REQUEST = 1;
    // True while the background list is open (EditMenuToggleClickListener toggles it).
    boolean backgroundListOpen;
    RecyclerView bgRecycler, frameRecycler, stickerRecycler;
    Animation bottomUpAnim, bottomDownAnim, bgBottomDownAnim;
    FrameAdapter frameAdapter;
    AspectRatio selectedSticker;
    ImageView collageBgView, photoView;
    AdView bannerAd;
    FrameLayout editArea;
    // Every sticker view in the editing area, in the order added; clearBorders walks it to drop
    // the selection border from each one.
    final ArrayList<ImageView> stickers = new ArrayList<>();
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity);
        editArea = (FrameLayout) findViewById(R.id.edit_area);
        collageBgView = (ImageView) findViewById(R.id.edit_collage_bg);
        photoView = (ImageView) findViewById(R.id.edit_overlay);
        ((ImageView) findViewById(R.id.edit_photo)).setImageBitmap(Erase_Background_Activity.savedBitmap);
        // A tap on the editing area, outside any sticker, clears the sticker borders.
        editArea.setOnClickListener(new EditPhotoLoadAdClickListener(this));
        bgRecycler = (RecyclerView) findViewById(R.id.edit_bg_list);
        frameRecycler = (RecyclerView) findViewById(R.id.edit_overlay_list);
        stickerRecycler = (RecyclerView) findViewById(R.id.edit_sticker_list);
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        frameRecycler.setAdapter(new BgAdapter(drawables(R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3,
                R.drawable.bg_4, R.drawable.bg_5, R.drawable.bg_6, R.drawable.bg_7, R.drawable.bg_8,
                R.drawable.bg_9, R.drawable.bg_10)));
        stickerRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stickerRecycler.setAdapter(new StickerAdapter(drawables(R.drawable.img_1, R.drawable.img_2,
                R.drawable.img_3, R.drawable.img_4, R.drawable.img_5, R.drawable.img_6, R.drawable.img_7,
                R.drawable.img_8, R.drawable.img_9, R.drawable.img_10)));
        bottomUpAnim = AnimationUtils.loadAnimation(this, R.anim.edit_bottom_up);
        bottomDownAnim = AnimationUtils.loadAnimation(this, R.anim.edit_bottom_down);
        bgBottomDownAnim = AnimationUtils.loadAnimation(this, R.anim.edit_bg_bottom_down);
        findViewById(R.id.edit_bg_button).setOnClickListener(new EditMenuToggleClickListener(this));
        findViewById(R.id.edit_text_button).setOnClickListener(new EditPhotoHideControlsListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        bannerAd = (AdView) findViewById(R.id.ad_view);
        bannerAd.setAdListener(new EditAdShownListener(this));
        bannerAd.loadAd(new AdRequest.Builder().build());
    }

    // Wraps each drawable id in an AspectRatio with 0 as the second value; the adapters read each
    // item's ratioX back as the drawable to show.
    private static ArrayList<AspectRatio> drawables(int... ids) {
        ArrayList<AspectRatio> items = new ArrayList<>();
        for (int id : ids) {
            items.add(new AspectRatio(id, 0));
        }
        return items;
    }

    /** Shows the interstitial when it is loaded, its listener going on; else goes on at once. */
    private boolean showInterstitial(AdListener next) {
        // False tells the caller to run its own next step now; true means the listener set below
        // takes over.
        if (!interstitialAd.isLoaded()) {
            return false;
        }
        // Replaced on every show, so the listener passed by the latest caller (save or back)
        // decides what runs after the ad.
        interstitialAd.setAdListener(next);
        interstitialAd.show();
        return true;
    }

    public void showOverlays(View v) {
        toggleList(frameRecycler);
    }

    public void showStickers(View v) {
        toggleList(stickerRecycler);
    }

    // Opens the list when it is closed, closing the others; closes it when it is open.
    private void toggleList(RecyclerView list) {
        // Read before hideLists sets every list to GONE; read afterwards it would always look
        // closed, so a list's own button could never close it.
        boolean open = list.getVisibility() == View.VISIBLE;
        hideLists();
        if (open) {
            list.startAnimation(bottomDownAnim);
        } else {
            list.setVisibility(View.VISIBLE);
            list.startAnimation(bottomUpAnim);
        }
    }

    // Returns whether any of the three lists was visible before hiding them all; checkEditMode
    // uses this to choose between closing the lists and leaving.
    private boolean hideLists() {
        boolean open = bgRecycler.getVisibility() == View.VISIBLE || frameRecycler.getVisibility() == View.VISIBLE
                || stickerRecycler.getVisibility() == View.VISIBLE;
        backgroundListOpen = false;
        clearBorders();
        bgRecycler.setVisibility(View.GONE);
        frameRecycler.setVisibility(View.GONE);
        stickerRecycler.setVisibility(View.GONE);
        return open;
    }

    void clearBorders() {
        for (ImageView sticker : stickers) {
            sticker.setBackground(null);
        }
    }

    void openTextEditor() {
        // The caller has closed the lists.
        backgroundListOpen = false;
        startActivityForResult(new Intent(this, TextActivity.class), TEXT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results add nothing; on success the static
        // TextActivity.textBitmap is read at this moment.
        if (requestCode == TEXT_REQUEST && resultCode == RESULT_OK) {
            ImageView sticker = new ImageView(this);
            sticker.setImageBitmap(TextActivity.textBitmap);
            addSticker(sticker);
        }
    }

    void addStickerResource(int resId) {
        ImageView sticker = new ImageView(this);
        sticker.setImageResource(resId);
        addSticker(sticker);
    }

    private void addSticker(ImageView sticker) {
        // Other borders are cleared first so that only the new sticker shows as selected.
        clearBorders();
        sticker.setAdjustViewBounds(true);
        sticker.setBackgroundResource(R.drawable.edit_sticker_border);
        sticker.setOnTouchListener(new StickerDragListener());
        stickers.add(sticker);
        // WRAP_CONTENT with CENTER gravity places the sticker at its own size in the middle of the
        // editing area.
        editArea.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void save(View v) {
        // When the ad shows, EditAdClosedListener is left to carry on after it; otherwise the
        // picture is saved at once.
        if (!showInterstitial(new EditAdClosedListener(this))) {
            saveAndShare();
        }
    }

    void saveAndShare() {
        // Done first so that a sticker's selection frame is not drawn into the saved picture.
        clearBorders();
        // Same pixel size as the editing area on screen; draw renders the area and all its
        // children into one flat image. createBitmap throws if the area has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
        editArea.draw(new Canvas(bitmap));
        // Null means the file was not written; the share screen opens only after a successful
        // save, when ImageSaver holds the new path and bitmap.
        if (ImageSaver.save(bitmap) == null) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, Share_Photo_Activity.class));
    }

    @Override
    public void onBackPressed() {
        if (!showInterstitial(new EditPhotoAdClosedListener(this))) {
            checkEditMode();
        }
    }

    // Back closes lists before leaving: with a list open, the first back only hides it; with none
    // open, hideLists returns false and the activity finishes.
    void checkEditMode() {
        if (!hideLists()) {
            finish();
        }
    }

    /** Selects a sticker when touched and moves it with the finger. */
    class StickerDragListener implements View.OnTouchListener {
        /**
         * Offset from the finger's raw screen position to the view's x and y, fixed at
         * ACTION_DOWN.
         */
        float dx, dy;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                clearBorders();
                v.setBackgroundResource(R.drawable.edit_sticker_border);
                // Raw coordinates are used because the view moves under the finger, which would
                // shift view-relative coordinates on each event. Example: a sticker at x 100 with
                // the finger at raw x 250 gives dx -150, and moving the finger to 300 puts the
                // sticker at 150, so the grab point stays put.
                dx = v.getX() - event.getRawX();
                dy = v.getY() - event.getRawY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                v.setX(event.getRawX() + dx);
                v.setY(event.getRawY() + dy);
            }
            // Consuming every event keeps the MOVE events coming to this sticker and keeps the tap
            // from reaching editArea's click listener.
            return true;
        }
    }

    class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final Edit_Photo_Activity activity = Edit_Photo_Activity.this;
        final ArrayList<AspectRatio> items;

        FrameAdapter(ArrayList<AspectRatio> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_item, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the root of
            // edit_item must be an ImageView for the cast in onBindViewHolder.
            return new RecyclerView.ViewHolder(item) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(items.get(position).ratioX);
            // A new listener is made on each bind with the current position, so a recycled view
            // acts on the item it now shows.
            holder.itemView.setOnClickListener(clickListener(position));
        }

        /**
         * BgAdapter and StickerAdapter override only this, so the listener is the one thing that
         * differs between the adapters.
         */
        View.OnClickListener clickListener(int position) {
            return new ThemeItemClickListener(this, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    class BgAdapter extends FrameAdapter {
        BgAdapter(ArrayList<AspectRatio> items) {
            super(items);
        }

        @Override
        View.OnClickListener clickListener(int position) {
            return new ThemeItemViewClickListener(this, position);
        }
    }

    class StickerAdapter extends FrameAdapter {
        StickerAdapter(ArrayList<AspectRatio> items) {
            super(items);
        }

        @Override
        View.OnClickListener clickListener(int position) {
            return new ThumbClickListener(this, position);
        }
    }
}
