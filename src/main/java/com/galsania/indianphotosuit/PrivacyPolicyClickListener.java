/*
 * Click handler that opens the privacy policy web page through a view intent. It shows a long
 * toast if no app can handle that intent.
 */
package com.galsania.indianphotosuit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final Start_Activity activity;

    PrivacyPolicyClickListener(Start_Activity activity2) { this.activity = activity2; }

    @Override
    public void onClick(View v) {
        try {
            // The inner catch handles the case where no app is found. The outer catch is reached
            // only if showing the toast throws that same exception.
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/notes/example-user/privacy-policy/100000000000000")));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } catch (ActivityNotFoundException e2) {
        }
    }
}
