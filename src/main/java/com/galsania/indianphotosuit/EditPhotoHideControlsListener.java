/*
 * On click, this clears borders in Edit_Photo_Activity, hides its frame, background and sticker
 * lists, and then opens the text editor. The steps run in that order. Each listed exception or
 * error is printed and swallowed, so if one step fails, the later steps do not run and the click
 * does not crash.
 */
package com.galsania.indianphotosuit;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;

class EditPhotoHideControlsListener implements View.OnClickListener {
    final Edit_Photo_Activity activity;

    EditPhotoHideControlsListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.clearBorders();
            activity.frameRecycler.setVisibility(View.GONE);
            activity.bgRecycler.setVisibility(View.GONE);
            activity.stickerRecycler.setVisibility(View.GONE);
            activity.openTextEditor();

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch  (ArrayIndexOutOfBoundsException e) {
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
}
