package com.common.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welnonia.AdsShow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    /**
     * JUnit 4 makes a new test instance, and so an empty list, for each test method, which is why
     * setUp never clears it.
     */
    private final List<String> heard = new ArrayList<>();

    /** Records each callback as "name" or, for a reward, "rewarded name count skipped". */
    private class Recorder implements RewaredAds.RewaredAdsListener {
        public void onLoadedSuccess(AdsPlatform ads) { heard.add("loaded"); }
        public void onLoadedFail(AdsPlatform ads) { heard.add("failed"); }
        public void onAdsOpened(AdsPlatform ads) { heard.add("opened"); }
        public void onAdsClosed(AdsPlatform ads) { heard.add("closed"); }
        public void onAdsClicked(AdsPlatform ads) { heard.add("clicked"); }
        public void onRewarded(String rewardName, int rewardAmount, boolean skip) { heard.add("rewarded " + rewardName + " " + rewardAmount + " " + skip); }
    }

    @Before
    public void setUp() {
        // The library keeps its state in statics, which outlive a test in Robolectric's sandbox.
        ReflectionHelpers.setStaticField(TTAdManagerHolder.class, "sInit", false);
        ReflectionHelpers.setStaticField(AdsShow.class, "sInit", false);
        ReflectionHelpers.setStaticField(AdsShow.class, "instance", null);
        ReflectionHelpers.setStaticField(TTAdSdk.class, "config", null);
        ReflectionHelpers.setStaticField(FullScreenAds.class, "fullScreenAdsShowing", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View adView(Dialog dialog) {
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void manifestAppIdReachesTheSdk() {
        assertEquals("5001121", AdsUitl.getMetaData(activity, "APP_ID"));
        assertNull(AdsUitl.getMetaData(activity, "NO_SUCH_KEY"));
        TTAdManagerHolder.init(activity);
        assertEquals("5001121", ShadowLog.getLogsForTag("APP_ID").get(0).msg);
        new InterstitialAds(activity, "code").show();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void crosspomoPreloadThenShowPutsItsAdUpOnce() {
        TTAdManagerHolder.init(activity);
        CrosspomoAds ads = new CrosspomoAds(activity, "cross code", "signature");
        ads.preload();
        idle();
        ads.show();
        // The second show, made while the first ad is up, must add no dialog.
        ads.show();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialShowLoadsRendersAndShowsOnce() {
        TTAdManagerHolder.init(activity);
        InterstitialAds ads = new InterstitialAds(activity, "interstitial code");
        ads.setListener(new Recorder());
        // show returns true before anything is loaded; the load, render and dialog follow once the
        // looper runs.
        assertTrue(ads.show());
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(FullScreenAds.isFullScreenAdsShowing());
        assertTrue(ads.show());
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        adView(dialog).performClick();
        dialog.dismiss();
        idle();
        // Order follows the user: opened when the dialog shows, clicked on the tap, closed on
        // dismissal.
        assertEquals(List.of("opened", "clicked", "closed"), heard);
        // The full-screen flag outlives the close briefly and is cleared by a task due within 300
        // ms of looper time.
        assertTrue(FullScreenAds.isFullScreenAdsShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(FullScreenAds.isFullScreenAdsShowing());

        ads.destroy();
        // Application keeps registered lifecycle callbacks in this private list, so destroy must
        // take the ad back out of it.
        List<?> callbacks = ReflectionHelpers.getField(activity.getApplication(), "mActivityLifecycleCallbacks");
        assertFalse(callbacks.contains(ads));
    }

    @Test
    public void interstitialLoadsAgainAfterAFailedLoad() {
        TTAdManagerHolder.init(activity);
        InterstitialAds ads = new InterstitialAds(activity, "interstitial code");
        ads.setListener(new Recorder());
        // Clearing the config makes the next load fail with the no-app-id error; it is put back
        // below.
        Object config = ReflectionHelpers.getStaticField(TTAdSdk.class, "config");
        ReflectionHelpers.setStaticField(TTAdSdk.class, "config", null);
        ads.show();
        idle();
        assertEquals(List.of("failed"), heard);
        ReflectionHelpers.setStaticField(TTAdSdk.class, "config", config);
        // With the config restored, a new show loads again instead of staying stuck after the
        // failure.
        ads.show();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardedShowRewardsAndLoadsTheNextVideo() {
        TTAdManagerHolder.init(activity);
        RewaredAds ads = new RewaredAds(activity, "user", "reward zone");
        ads.setListener(new Recorder());
        ads.setAutoShow(true);
        ads.preload();
        idle();
        assertTrue(heard.isEmpty());
        assertTrue(ads.show());
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // loaded is heard only after show, followed by the slot's reward, named Reward with amount
        // 1 and not skipped.
        assertEquals(List.of("loaded", "rewarded Reward 1 false"), heard);
        assertTrue(ads.show());

        heard.clear();
        // A listener that is only an AdsListener cannot take onRewarded; for it, show reports
        // closed straight away, before the looper runs.
        RewaredAds plain = new RewaredAds(activity, "user", "reward zone");
        plain.setListener(new AdsListener() {
            public void onLoadedSuccess(AdsPlatform a) { }
            public void onLoadedFail(AdsPlatform a) { }
            public void onAdsOpened(AdsPlatform a) { }
            public void onAdsClosed(AdsPlatform a) { heard.add("closed"); }
            public void onAdsClicked(AdsPlatform a) { }
        });
        plain.preload();
        idle();
        plain.show();
        assertEquals(List.of("closed"), heard);
    }

    @Test
    public void rewardedWithNothingLoadedOrARefusedZoneShowsNothing() {
        TTAdManagerHolder.init(activity);
        // With an empty zone, the load is refused and the error reaches the SDK's onError, as the
        // log check below shows.
        RewaredAds ads = new RewaredAds(activity, "user", "");
        ads.setListener(new Recorder());
        assertFalse(ads.show());
        ads.preload();
        idle();
        assertEquals(List.of("failed"), heard);
        assertTrue(ShadowLog.getLogsForTag(RewaredAds.TAG).stream().anyMatch(l -> l.msg.startsWith("onError")));
        // A failed load leaves nothing to show, so show still returns false and no dialog is ever
        // made.
        assertFalse(ads.show());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void adsShowFullPutsUpItsInteractionAd() {
        AdsShow.init(activity);
        // AdsShow.init, then initTTID, then a show: the order every caller here uses.
        AdsShow.getInstance(activity).initTTID();
        AdsShow.getInstance(activity).showFull();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adsShowBannerPutsOnePanelAtTheBottom() {
        AdsShow.init(activity);
        AdsShow show = AdsShow.getInstance(activity);
        show.initTTID();
        show.showBanner();
        idle();
        // A repeated showBanner must not stack a second panel or banner.
        show.showBanner();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        RelativeLayout panel = (RelativeLayout) content.getChildAt(0);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) panel.getLayoutParams()).gravity);
        assertEquals(1, panel.getChildCount());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panel.getChildAt(0).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);

        // A second Activity passed to getInstance still gets exactly one panel in its own content.
        Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
        AdsShow.getInstance(recreated).initTTID();
        AdsShow.getInstance(recreated).showBanner();
        idle();
        assertEquals(1, ((ViewGroup) recreated.findViewById(android.R.id.content)).getChildCount());
    }
}
