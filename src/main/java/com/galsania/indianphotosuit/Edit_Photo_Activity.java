package com.galsania.indianphotosuit;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

// SKELETON: to be written for real.
public class Edit_Photo_Activity extends AppCompatActivity {
    boolean isShowingAd;
    RecyclerView bgRecycler, frameRecycler, stickerRecycler;
    Animation bottomUpAnim, bottomDownAnim, bgBottomDownAnim;
    FrameAdapter frameAdapter;
    AspectRatio selectedSticker;
    ImageView collageBgView, photoView;
    AdView bannerAd;

    void clearBorders() {
    }

    void openTextEditor() {
    }

    void saveAndShare() {
    }

    void checkEditMode() {
    }

    void addStickerResource(int resId) {
    }

    class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final Edit_Photo_Activity activity = Edit_Photo_Activity.this;
        final ArrayList<AspectRatio> items;

        FrameAdapter(ArrayList<AspectRatio> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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
    }

    class StickerAdapter extends FrameAdapter {
        StickerAdapter(ArrayList<AspectRatio> items) {
            super(items);
        }
    }
}
