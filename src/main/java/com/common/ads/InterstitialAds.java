/*
 * Loads and displays an interstitial express ad on demand through the ad SDK. show() does not
 * display a cached ad. Instead it starts loadAd(), whose load callback binds the interaction
 * listener and renders the ad, and the render-success callback then shows it on the context
 * activity. showOnce blocks repeat requests while one is in flight, and the shared FullScreenAds
 * flag is set on show and cleared on click or dismissal. Load and render failures reach the
 * listener through onLoadedFail.
 */
package com.common.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class InterstitialAds extends AdsPlatform implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "TouTiaoInterstitial";
    private TTAdNative mTTAdNative = null;
    /**
     * True from the moment show() starts a load until that ad shows or fails, or is dismissed.
     * While it is true, show() returns true without starting another load.
     */
    private boolean showOnce = false;
    private TTNativeExpressAd mTTAd;
    /**
     * Time the ad was handed to render(). It is used only to log how long rendering took.
     */
    private  long startTime = 0;
    private String adUnitId;

    public InterstitialAds(Activity activity,String adUnitId) {
        super(activity);
        this.adUnitId = adUnitId;
        Log.e(TAG, adUnitId);
        contextActivity.getApplication().registerActivityLifecycleCallbacks(this);
        // isLoad starts true here. The listener clears it when the ad shows or is clicked and sets
        // it again on dismissal.
        isLoad = true;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(contextActivity);
        TTAdManagerHolder.get().requestPermissionIfNecessary(contextActivity);

    }

    void loadAd()
    {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640,600)
                .build();

        //请求广告，加载完成后渲染
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                showOnce = false;
                if(listener!=null){
                    listener.onLoadedFail(InterstitialAds.this);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                // A null or empty list counts as no fill. showOnce is reset so a later show() can
                // retry, but the listener is not told.
                if (adList == null || adList.size() == 0) {
                    showOnce = false;
                    return;
                }
                // Only the first ad is used, matching the count of one requested in the slot.
                mTTAd = adList.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                // Rendering completes through the listener bound just above, so binding must
                // happen before render(). Without it, onRenderSuccess would never display the ad.
                mTTAd.render();
            }
        });
    }
    TTInteractionAd tTInteractionAd;
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.e(TAG, "onAdDismissed");
                isLoad = true;
                showOnce = false;
                // Passing false clears the shared flag only after the 300 ms delay in
                // FullScreenAds.
                FullScreenAds.setFullScreenAdsShowing(false);
                if(listener!=null){
                    listener.onAdsClosed(InterstitialAds.this);
                }
                preload();
            }
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "被点击");
                isLoad = false;
                FullScreenAds.setFullScreenAdsShowing(false);
                if(listener!=null){
                    listener.onAdsClicked(InterstitialAds.this);
                }
            }
            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "被展示");
                Log.e(TAG, "onAdPresent");
                isLoad = false;
                showOnce = false;
                // Marks a full-screen ad as showing. From then on, show() calls return true
                // without loading a second ad.
                FullScreenAds.setFullScreenAdsShowing(true);
                if(listener!=null){
                    listener.onAdsOpened(InterstitialAds.this);
                }
            }
            @Override
            public void onRenderFail(View view, String s, int i) {
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis()-startTime));
                showOnce = false;
                if(listener!=null){
                    listener.onLoadedFail(InterstitialAds.this);
                }
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis()-startTime));
                //返回view的宽高 单位 dp
                mTTAd.showInteractionExpressAd(contextActivity);
            }
        });
    }

    @Override
    public void preload() {
        contextActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    @Override
    public boolean show() {
        // While a load is pending, or while any full-screen ad is up, this returns true so the
        // request counts as handled. It returns false only when isLoaded() reports no
        // availability.
        if(showOnce){
            return true;
        }
        if(FullScreenAds.isFullScreenAdsShowing()){
            return true;
        }
        if(isLoaded()){
            showOnce = true;
            loadAd();
            return true;
        }
        return false;
    }
    @Override
    public void destroy() {
        // Unregisters the lifecycle callbacks and destroys the express ad on the UI thread. The
        // null check is repeated inside the runnable because mTTAd is read again when it runs.
        if(contextActivity!=null){
            contextActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            if(mTTAd!=null){
                contextActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mTTAd!=null){
                            mTTAd.destroy();
                        }
                    }
                });
            }
        }
    }
    @Override
    public int getAdsType() {
        return 4;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
