/*
 * Loads and shows ByteDance ad SDK banner and interstitial ads over an Activity. The static
 * init(Context) must run once before anything calls get(), which throws until then. After that,
 * getInstance(activity) and initTTID() create the ad loader that showBanner and showFull both use.
 * Banners go into one RelativeLayout panel pinned to the bottom of the Activity's content view,
 * and the panel stays invisible until a banner arrives. The static instance is shared, so
 * getAdsManager returns whichever instance getInstance built last.
 */
package com.welnonia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

public class AdsShow {
    private static final String APP_KEY = "Pad Banner";
    private static final String BANNER_KEY = "Pad Banner";
    private static final String INTERSTITIAL_KEY = "Phone Interstitial";
    /**
     * Null until the first getInstance call, and replaced whenever a different Activity is passed.
     */
    private static AdsShow instance = null;
    /**
     * Set only by doInit, and checked by get().
     */
    private static boolean sInit = false;
    private Activity context;
    protected ViewGroup adViewContainer;
    protected FrameLayout.LayoutParams adViewLayoutParams;
    /**
     * Created on the first showBanner and reused afterwards, so repeated calls don't stack panels.
     */
    protected RelativeLayout adViewPanel;
    /**
     * Set only by initTTID, and both showBanner and showFull dereference it, so initTTID must run
     * first.
     */
    private TTAdNative mTTAdNative;

    private AdsShow(Activity context) {
        this.context = context;
    }

    /**
     * A call with another Activity, such as one recreated on rotation, makes a new instance for
     * it, on which initTTID must run again.
     */
    public static AdsShow getInstance(Activity context) {
        if (instance == null || instance.context != context) {
            instance = new AdsShow(context);
        }
        return instance;
    }

    /**
     * Returns null if getInstance has never been called.
     */
    public static AdsShow getAdsManager() {
        return instance;
    }

    /**
     * get() throws a RuntimeException unless init has already run.
     */
    public void initTTID() {
        this.mTTAdNative = get().createAdNative(this.context);
        get().requestPermissionIfNecessary(this.context);
    }

    public void showBanner() {
        // The next line fixes the height at 100 px.
        this.adViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        this.adViewLayoutParams.bottomMargin = 0;
        // Replaces the WRAP_CONTENT height with a fixed 100.
        this.adViewLayoutParams.height = 100;
        // Only the first call attaches the panel with these params; later calls build new params
        // but don't apply them to the existing panel.
        if (this.adViewPanel == null) {
            this.adViewPanel = new RelativeLayout(this.context);
            this.adViewContainer = this.context.findViewById(android.R.id.content);
            this.adViewContainer.addView(this.adViewPanel, this.adViewLayoutParams);
        }
        // White with alpha set to 0 gives a transparent background, and the panel stays hidden
        // until a banner loads.
        this.adViewPanel.setBackgroundColor(Color.WHITE);
        this.adViewPanel.getBackground().setAlpha(0);
        this.adViewPanel.setVisibility(View.INVISIBLE);
        loadBannerAd(BANNER_KEY);
    }

    private void loadBannerAd(String codeId) {
        // Asks the SDK for a banner image of 690 by 100.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(690, 100).build();
        this.mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            // Load errors are dropped, and the panel stays invisible.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onBannerAdLoad(final TTBannerAd ad) {
                // With no ad or no view to add, the panel stays hidden.
                if (ad == null) {
                    return;
                }
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                // 30000 ms, so the banner rotates every 30 seconds.
                ad.setSlideIntervalTime(30000);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                AdsShow.this.adViewPanel.setVisibility(View.VISIBLE);
                // Clearing the panel first makes a new banner replace the previous one instead of
                // sitting beside it.
                AdsShow.this.adViewPanel.removeAllViews();
                AdsShow.this.adViewPanel.addView(bannerView, params);
            }
        });
    }

    public void showFull() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(INTERSTITIAL_KEY).setSupportDeepLink(true).setImageAcceptedSize(600, 600).build();
        this.mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                // Every callback is empty, so clicks, shows and dismissals are not tracked.
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdDismiss() {
                    }
                });
                // The interstitial is shown as soon as it loads, on the Activity this instance
                // holds.
                ad.showInteractionAd(AdsShow.this.context);
            }

            // Failures are ignored, so nothing is shown.
            @Override
            public void onError(int i, String s) {
            }
        });
    }

    public static TTAdManager get() {
        if (sInit) {
            return TTAdSdk.getAdManager();
        }
        throw new RuntimeException("TTAdSdk is not init, please check.");
    }

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        // Later calls do nothing, so only the first Context passed reaches TTAdSdk.init.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig(Context context) {
        // Logs the app key under the tag APP_ID.
        Log.i("APP_ID", APP_KEY);
        // Turns on SDK debug mode, multi-process support, notifications and display on the lock
        // screen.
        return new TTAdConfig.Builder().appId(APP_KEY).useTextureView(true).appName("APP测试媒体").titleBarTheme(1).allowShowNotify(true).allowShowPageWhenScreenLock(true).debug(true).directDownloadNetworkType(4, 3).supportMultiProcess(true).build();
    }
}
