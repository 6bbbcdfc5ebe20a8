/*
 * Seek bar handler that turns the bar's progress into the eraser's offset distance. It stores the
 * value on the activity and then pushes it to the eraser view.
 */
package com.galsania.indianphotosuit;

import android.widget.SeekBar;

class EraseOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Erase_Background_Activity activity;

    EraseOffsetSeekListener(Erase_Background_Activity host) {
        activity = host;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The offset is progress plus 50, so progress 0 gives 50 and progress 30 gives 80. The
        // offset never drops below 50.
        activity.offsetDistance = progress + 50;
        activity.eraserView.setOffsetDistanceSize(activity.offsetDistance);
        System.out.println(".....333......." + progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
