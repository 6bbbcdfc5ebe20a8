/*
 * Wraps one process-wide instance around the private preferences file app_prefs and reads and
 * writes a single flag under the key pref_app_rate. getInstance must be called first. The Context
 * passed on that first call builds the instance, and later contexts are ignored.
 */
package com.galsania.indianphotosuit;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static AppPreferences instance;
    private SharedPreferences prefs;

    private AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void setRateEnabled(boolean enabled) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("pref_app_rate", enabled);
        // commit writes synchronously, so the flag is stored before this method returns.
        editor.commit();
    }

    /** Whether the rate prompt is still offered; it is until the user rates or declines. */
    public boolean isRateEnabled() {
        return this.prefs.getBoolean("pref_app_rate", true);
    }
}
