/*
 * Seek bar handler that copies the bar's progress into the activity's thresholdSize and passes it
 * on to the eraser view.
 */
package com.galsania.indianphotosuit;

import android.widget.SeekBar;

class EraseThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Erase_Background_Activity activity;

    EraseThresholdSeekListener(Erase_Background_Activity host) {
        activity = host;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used unchanged, so 0 gives a threshold of 0. The field is set before the
        // view so that both hold the same value.
        activity.thresholdSize = progress;
        activity.eraserView.setThresholdSize(activity.thresholdSize);
        System.out.println(".....333......." + progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
