/*
 * Sets up ads the way a host Activity does in onCreate. It starts the SDK, makes each ad with its
 * codes, shares one listener between the interstitial and rewarded ads, and preloads all three.
 * Then it brings up AdsShow's banner. The preloads and the banner answer later on the main looper,
 * so their callbacks and views arrive only after onCreate returns.
 */
package com.welnonia.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.common.ads.AdsPlatform;
import com.common.ads.CrosspomoAds;
import com.common.ads.InterstitialAds;
import com.common.ads.RewaredAds;
import com.common.ads.TTAdManagerHolder;
import com.welnonia.AdsShow;

/** A caller's part: starts the SDK, makes each ad and preloads it, and puts up the banner. */
public class ExampleActivity extends Activity {
    /**
     * ExampleRun logs under this tag too, so both files' lines read as one trace.
     */
    static final String TAG = "Example";
    CrosspomoAds crosspomoAds;
    InterstitialAds interstitialAds;
    RewaredAds rewaredAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTAdManagerHolder.init(this);
        // A RewaredAdsListener, so it also fits the rewarded ad. Each log names the ad's class
        // because one listener serves two ads.
        RewaredAds.RewaredAdsListener listener = new RewaredAds.RewaredAdsListener() {
            @Override
            public void onLoadedSuccess(AdsPlatform ads) {
                Log.i(TAG, "loaded: " + ads.getClass().getSimpleName());
            }

            @Override
            public void onLoadedFail(AdsPlatform ads) {
                Log.i(TAG, "load failed: " + ads.getClass().getSimpleName());
            }

            @Override
            public void onAdsOpened(AdsPlatform ads) {
                Log.i(TAG, "opened: " + ads.getClass().getSimpleName());
            }

            @Override
            public void onAdsClosed(AdsPlatform ads) {
                Log.i(TAG, "closed: " + ads.getClass().getSimpleName());
            }

            @Override
            public void onAdsClicked(AdsPlatform ads) {
                Log.i(TAG, "clicked: " + ads.getClass().getSimpleName());
            }

            @Override
            public void onRewarded(String rewardName, int rewardAmount, boolean skip) {
                Log.i(TAG, "rewarded: " + rewardName + " x" + rewardAmount + ", skipped " + skip);
            }
        };
        // The crosspomo ad gets no listener here, so nothing of its loads or shows is logged.
        crosspomoAds = new CrosspomoAds(this, "crosspomo code", "signature");
        interstitialAds = new InterstitialAds(this, "interstitial code");
        interstitialAds.setListener(listener);
        rewaredAds = new RewaredAds(this, "example user", "reward zone");
        rewaredAds.setListener(listener);
        crosspomoAds.preload();
        interstitialAds.preload();
        rewaredAds.preload();

        // AdsShow.init, then initTTID, then showBanner, in the same order AdsTest uses.
        AdsShow.init(this);
        AdsShow.getInstance(this).initTTID();
        AdsShow.getInstance(this).showBanner();
    }
}
