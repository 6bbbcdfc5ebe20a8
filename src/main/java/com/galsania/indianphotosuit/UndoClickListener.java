/*
 * Forwards a tap to the eraser view of Erase_Background_Activity by calling its undo. What one
 * undo removes is decided by that view.
 */
package com.galsania.indianphotosuit;

import android.view.View;

/** Steps the eraser one whole stroke back. */
class UndoClickListener implements View.OnClickListener {
    final Erase_Background_Activity activity;

    UndoClickListener(Erase_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraserView.undo();
    }
}
