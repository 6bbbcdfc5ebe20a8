package com.galsania.indianphotosuit;

import android.view.View;

class EraseAdListener extends com.google.android.gms.ads.b_2 {

    final Erase_Background_Activity activity;

    EraseAdListener(Erase_Background_Activity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void a(int i) {
        super.a(i);
    }

    @Override
    public void d() {
        // The ad view is shown only in this callback, not when the listener is created.
        super.d();
        activity.adView.setVisibility(View.VISIBLE);
    }


}
