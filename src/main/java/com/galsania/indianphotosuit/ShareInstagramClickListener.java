/*
 * Click handler that passes the tapped view to the share activity's Instagram sharing method,
 * which does all the sharing.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class ShareInstagramClickListener implements View.OnClickListener {
    final Share_Photo_Activity activity;

    ShareInstagramClickListener(Share_Photo_Activity activity2) { this.activity = activity2; }

    @Override
    public void onClick(View v) {
        this.activity.shareToInstagram(v);
    }
}
