/*
 * Posted work that sets up the keyboard on TextActivity and then simulates a tap on its keyboard
 * button.
 */
package com.galsania.indianphotosuit;

class KeyboardSetupRunnable implements Runnable {

    final TextActivity activity;

    KeyboardSetupRunnable(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.setupKeyboard();
        activity.keyboardButton.performClick();

    }

}
