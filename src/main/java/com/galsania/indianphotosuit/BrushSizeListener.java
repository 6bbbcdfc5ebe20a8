package com.galsania.indianphotosuit;

import android.widget.SeekBar;

class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {

    final Erase_Background_Activity activity;

    BrushSizeListener(Erase_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // The progress is used directly as the brush size, so a progress of 0 gives a brush size
        // of 0.
        activity.brushSize = progress;
        activity.eraserView.setBrushSize(activity.brushSize);
        System.out.println(".....333......." + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


}
