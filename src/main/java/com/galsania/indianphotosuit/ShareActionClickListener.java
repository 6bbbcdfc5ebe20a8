/*
 * Click handler that passes the tapped view to the share activity's WhatsApp sharing method. The
 * annotation tells lint to check the method against the KitKat API level.
 */
package com.galsania.indianphotosuit;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

class ShareActionClickListener implements View.OnClickListener {
    final Share_Photo_Activity activity;

    ShareActionClickListener(Share_Photo_Activity activity2) {
        this.activity = activity2;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onClick(View v) {
        this.activity.shareToWhatsApp(v);
    }
}
