/*
 * Click handler that passes the tapped view to the share activity's Facebook sharing method, which
 * does all the sharing.
 */
package com.galsania.indianphotosuit;

import android.view.View;

class ShareFacebookClickListener implements View.OnClickListener {
    final Share_Photo_Activity activity;

    ShareFacebookClickListener(Share_Photo_Activity activity2) { this.activity = activity2; }

    @Override
    public void onClick(View v) {
        this.activity.shareToFacebook(v);
    }
}
