/*
 * Captures the edited image from the erase screen into the shared static savedBitmap. It uses the
 * eraser view's trimmed bitmap first, and falls back to the drawing cache of the paint layout's
 * first child when that is null. Afterwards it always dismisses the progress dialog, sets
 * launchMode to 1 and calls showInterstitialOrNext, so the dialog must exist before this runs.
 */
package com.galsania.indianphotosuit;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

class CaptureBitmapRunnable implements Runnable {

    final Erase_Background_Activity activity;

    CaptureBitmapRunnable(Erase_Background_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {

        // save bitmap
        Erase_Background_Activity.savedBitmap = activity.eraserView.getTrimmedBitmap();
        // fall back to the drawing cache of the paint layout
        if (Erase_Background_Activity.savedBitmap == null) {
            // If any caught error occurs here, savedBitmap stays null and the flow still goes on
            // to close the dialog and move to the next step.
            try {
                RelativeLayout mainView = activity.findViewById(R.id.paintlayout);
                View v1 = mainView.getChildAt(0);
                // Enabling the cache lets getDrawingCache build an image of the view's current
                // content.
                v1.setDrawingCacheEnabled(true);
                Erase_Background_Activity.savedBitmap = v1.getDrawingCache();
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

        System.out.println("$$$$$$$$$$$$$$$$$ erase savedImageUri " + activity.resultUri);

        activity.progressDialog.dismiss();

        activity.launchMode = 1;
        activity.showInterstitialOrNext();


    }


}
