/*
 * Checks Start_Activity's buttons and back handling under Robolectric. Each test builds a fresh
 * activity, clicks a button or presses back, then reads the next started Intent or the newest
 * dialog to see where control went. The rate prompt is on at the start of every test, so the first
 * back press shows it. Once it is answered, the flag in AppPreferences is off and back goes
 * straight to the exit question.
 */
package com.galsania.indianphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private Start_Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // The preferences wrapper is a process-wide singleton: start each test with the prompt on.
        AppPreferences.getInstance(activity).setRateEnabled(true);
        // Runs work the activity posted to the main looper while it was being built and resumed,
        // so each test starts from a settled state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Pops the oldest Intent the activity has started since the last call. It is null when
        // nothing was started, and the callers then fail on getComponent or getAction.
        return shadowOf(activity).getNextStartedActivity();
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String message(AlertDialog dialog) {
        // Reads the dialog body through the framework's android.R.id.message view, which can only
        // be found once the dialog is shown.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void startOpensThePickerAfterTheAd() {
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(Picker_Image_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myCreationsOpensTheSavedPhotos() {
        activity.findViewById(R.id.btn_my_creations).performClick();
        assertEquals(My_Photo_Creation_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        activity.findViewById(R.id.btn_privacy_policy).performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("privacy-policy"));
    }

    @Test
    public void backAsksToRateThenToLeave() {
        activity.onBackPressed();
        AlertDialog rate = latestDialog();
        // Declining the rating turns the prompt off and leads on to the exit question. Idling lets
        // that follow-up dialog be shown before it is fetched.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPreferences.getInstance(activity).isRateEnabled());

        AlertDialog exit = latestDialog();
        assertEquals("Do you want to exit?", message(exit));
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStoreLinkAndStopsTheAsking() {
        activity.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AppConstants.appUrl, intent.getDataString());

        // With rating done, a second back skips the rate prompt and only asks to exit. The
        // activity keeps running until that question is confirmed.
        activity.onBackPressed();
        assertEquals("Do you want to exit?", message(latestDialog()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateWithoutAMarketAppShowsAToast() {
        // With activity checking on, Robolectric makes startActivity throw
        // ActivityNotFoundException for any Intent that no activity resolves, which sends rateApp
        // down its failure path.
        shadowOf(activity.getApplication()).checkActivities(true);
        Start_Activity.rateApp(activity);
        // The toast text is matched exactly, leading space included.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
