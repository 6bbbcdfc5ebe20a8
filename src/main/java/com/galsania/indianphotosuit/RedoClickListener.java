/*
 * Forwards the redo button to the activity's eraserView, which reapplies the most recently undone
 * stroke and does nothing when none was undone.
 */
package com.galsania.indianphotosuit;

import android.view.View;

/** Steps the eraser one whole stroke forward. */
class RedoClickListener implements View.OnClickListener {
    final Erase_Background_Activity activity;

    RedoClickListener(Erase_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraserView.redo();
    }
}
