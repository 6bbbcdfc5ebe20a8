/*
 * Checks on every global layout pass whether the soft keyboard is up. If it is, the listener hides
 * the bottom panel and marks the keyboard tab. If it is not, the listener selects and clicks the
 * default tab, unless tabSelected is set.
 */
package com.galsania.indianphotosuit;

import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final TextActivity activity;

    KeyboardVisibilityListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        if (activity.isKeyboardShown(activity.textInput.getRootView())) {
            activity.bottomPanel.setVisibility(View.INVISIBLE);

            activity.selectTab(R.id.laykeyboard);

            // Clearing the flag means the next layout pass without the keyboard switches back to
            // the default tab.
            activity.tabSelected = false;
        } else {
            if (!activity.tabSelected) {

                activity.selectTab(activity.defaultTab.getId());

                activity.defaultTab.performClick();
            }
        }
    }
}
