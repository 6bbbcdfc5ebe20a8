/*
 * Click handler that sends a tap on the share screen's back control through the activity's usual
 * back-press handling.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener {
    final Share_Photo_Activity activity;

    ShareBackClickListener(Share_Photo_Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
