/*
 * Plays a user through ExampleActivity under Robolectric. It builds the activity, runs the main
 * looper so the preloads and banner land, and logs what the content frame holds. Then it shows
 * each ad in turn, taps it and closes it. Nothing is asserted; the log lines are the output.
 */
package com.welnonia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.welnonia.AdsShow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The host's and the user's part: starts ExampleActivity, then shows each ad, taps and closes it. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    private static final String TAG = ExampleActivity.TAG;

    @Test
    public void run() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 of the content frame is the bottom panel AdsShow adds, and its children are the
        // banners.
        Log.i(TAG, "views in the content: " + content.getChildCount() + ", banners in the bottom panel: "
                + ((ViewGroup) content.getChildAt(0)).getChildCount());

        activity.crosspomoAds.show();
        tapAndClose("crosspomo video");
        activity.interstitialAds.show();
        tapAndClose("interstitial");
        activity.rewaredAds.show();
        tapAndClose("rewarded video");
        AdsShow.getAdsManager().showFull();
        tapAndClose("full-screen interaction ad");
    }

    /**
     * Runs the looper so the show can load and put up its dialog, taps the ad's view and dismisses
     * the dialog. Then it runs the looper again so the close callbacks arrive.
     */
    private static void tapAndClose(String name) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Log.i(TAG, name + " is up: " + dialog.isShowing() + "; the user taps it, then closes it");
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
