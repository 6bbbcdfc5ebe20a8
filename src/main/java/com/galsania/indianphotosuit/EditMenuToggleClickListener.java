/*
 * Click handler for the edit screen that switches between two states using the activity's
 * backgroundListOpen flag. Closing hides the sticker, background and frame lists and plays the
 * down animations. Opening shows the background list with the up animation, hides the sticker and
 * frame lists, and builds a fresh adapter from a fixed list of drawables. Both branches call
 * clearBorders. Any of the listed errors is printed and otherwise ignored.
 */
package com.galsania.indianphotosuit;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * This toggles the background picker open or closed. The backgroundListOpen flag records whether
 * the background list is currently showing.
 */
class EditMenuToggleClickListener implements View.OnClickListener {
    final Edit_Photo_Activity activity;

    EditMenuToggleClickListener(Edit_Photo_Activity activity2) { this.activity = activity2; }

    @Override
    public void onClick(View v) {
        try {
            // This is the closing branch. The early return stops the opening code below from
            // running.
            if (this.activity.backgroundListOpen) {
                this.activity.backgroundListOpen = false;
                this.activity.clearBorders();
                this.activity.stickerRecycler.setVisibility(View.GONE);
                this.activity.stickerRecycler.startAnimation(this.activity.bottomDownAnim);
                this.activity.bgRecycler.setVisibility(View.GONE);
                this.activity.bgRecycler.startAnimation(this.activity.bgBottomDownAnim);
                this.activity.frameRecycler.setVisibility(View.GONE);
                return;
            }
            // The flag is flipped before the list is built, so a second tap takes the closing
            // branch even if building the list fails and the error is caught.
            this.activity.backgroundListOpen = true;
            this.activity.bgRecycler.setVisibility(View.VISIBLE);
            this.activity.bgRecycler.startAnimation(this.activity.bottomUpAnim);
            // The sticker and frame lists are hidden whenever the background list opens, so only
            // the background list is on screen.
            this.activity.stickerRecycler.setVisibility(View.GONE);
            this.activity.clearBorders();
            this.activity.frameRecycler.setVisibility(View.GONE);
            // A new list and adapter are built on every open, so each open starts again from these
            // twenty entries: ten bg drawables, then ten img drawables. The second constructor
            // argument is passed as it stands.
            ArrayList arrayList = new ArrayList<>();
            arrayList.add(new AspectRatio(R.drawable.bg_1, 30));
            arrayList.add(new AspectRatio(R.drawable.bg_2, 16));
            arrayList.add(new AspectRatio(R.drawable.bg_3, 15));
            arrayList.add(new AspectRatio(R.drawable.bg_4, 15));
            arrayList.add(new AspectRatio(R.drawable.bg_5, 15));
            arrayList.add(new AspectRatio(R.drawable.bg_6, 15));
            arrayList.add(new AspectRatio(R.drawable.bg_7, 36));
            arrayList.add(new AspectRatio(R.drawable.bg_8, 56));
            arrayList.add(new AspectRatio(R.drawable.bg_9, 124));
            arrayList.add(new AspectRatio(R.drawable.bg_10, 55));
            arrayList.add(new AspectRatio(R.drawable.img_1, 55));
            arrayList.add(new AspectRatio(R.drawable.img_2, 55));
            arrayList.add(new AspectRatio(R.drawable.img_3, 55));
            arrayList.add(new AspectRatio(R.drawable.img_4, 55));
            arrayList.add(new AspectRatio(R.drawable.img_5, 55));
            arrayList.add(new AspectRatio(R.drawable.img_6, 55));
            arrayList.add(new AspectRatio(R.drawable.img_7, 55));
            arrayList.add(new AspectRatio(R.drawable.img_8, 55));
            arrayList.add(new AspectRatio(R.drawable.img_9, 55));
            arrayList.add(new AspectRatio(R.drawable.img_10, 55));
            // FrameAdapter is an inner class of the activity, so it is created with the
            // activity.new form. The adapter is kept on the activity and also set on the recycler.
            this.activity.frameAdapter = this.activity.new FrameAdapter(arrayList);
            // The layout is vertical and not reversed. The layout manager is replaced on every
            // open, together with the adapter.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false);
            this.activity.bgRecycler.setLayoutManager(mLayoutManager);
            this.activity.bgRecycler.setAdapter(this.activity.frameAdapter);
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
}
