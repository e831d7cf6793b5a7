/*
 * Loads and shows rewarded video ads through the ad SDK and reports the outcome to the listener.
 * preload() runs on the UI thread. It either reports an already-loaded ad or starts one loadAd()
 * request, guarded by mIsRewardedVideoLoading under mLock. The load callback stores the ad and
 * attaches the interaction listener, and show() takes the stored ad once and displays it. Reward
 * details from onRewardVerify are kept in isSkip and count and delivered when the video completes,
 * after which preload() fetches the next ad. Destroying the context activity triggers destroy(),
 * which detaches the lifecycle callbacks and drops the activity.
 */
package com.common.ads;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewaredAds extends AdsPlatform implements Application.ActivityLifecycleCallbacks {

    private String APP_ID;
    private String ZONE_ID;
    public static final String TAG = "TouTiaoRewaredAds";
    /**
     * Guards mIsRewardedVideoLoading, which is written both from preload() and from SDK callbacks.
     */
    private final Object mLock = new Object();
    private boolean mIsRewardedVideoLoading;
    /**
     * A listener of this type receives the reward in place of onAdsClosed when the video
     * completes.
     */
    public interface RewaredAdsListener extends AdsListener{
        void onRewarded(String rewardName,int rewardAmount,boolean skip);
    }

    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;

    public RewaredAds(Activity activity,String appId,String zoneId) {
        super(activity);
        APP_ID = appId;
        ZONE_ID = zoneId;
        Log.e(TAG, APP_ID);
        contextActivity.getApplication().registerActivityLifecycleCallbacks(this);
        // isLoad starts false. It is set to true in onAdShow and cleared on completion or video
        // error.
        isLoad = false;
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //申请部分权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(contextActivity);
        mTTAdNative = ttAdManager.createAdNative(contextActivity);
    }


    private void loadAd() {
        int orientation;
        // Requests horizontal video only in landscape. Portrait and undefined configurations both
        // map to vertical.
        int screenOrientation = contextActivity.getResources().getConfiguration().orientation;
        if(screenOrientation == Configuration.ORIENTATION_LANDSCAPE){
            orientation = TTAdConstant.HORIZONTAL;
        }
        else {
            orientation = TTAdConstant.VERTICAL;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ZONE_ID) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(APP_ID)//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(orientation) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError" + message);
                // Clearing the loading flag on error lets the next preload() start a fresh
                // request.
                synchronized (mLock) {
                    mIsRewardedVideoLoading = false;
                }
                if(listener!=null){
                    listener.onLoadedFail(RewaredAds.this);
                }
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG, "onRewardVideoAdLoad");
                // The ad is kept here until show() takes it and clears the field.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // The loaded state and the loading flag are updated when the ad shows, not
                        // when it loads, and onLoadedSuccess is also reported from here.
                        synchronized (mLock) {
                            isLoad = true;
                            mIsRewardedVideoLoading = false;
                        }
                        if(listener!=null){
                            listener.onLoadedSuccess(RewaredAds.this);
                            if(isAutoShow){
                                show();
                            }
                        }
                    }
                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "rewardVideoAd bar click");
                    }
                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "rewardVideoAd close");
                    }
                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "rewardVideoAd complete");
                        // Completion, not onAdClose, ends the ad for this class. It clears the
                        // shared full-screen flag after its delay, delivers a reward or a plain
                        // close, and then preloads the next ad. With no listener set, neither the
                        // notice nor the preload happens.
                        isLoad = false;
                        FullScreenAds.setFullScreenAdsShowing(false);
                        if(listener!=null){
                            if(listener instanceof RewaredAdsListener){
                                ((RewaredAdsListener)listener).onRewarded("Reward",count,isSkip);
                            }
                            else {
                                listener.onAdsClosed(RewaredAds.this);
                            }
                            preload();
                        }
                    }
                    @Override
                    public void onVideoError() {
                        isLoad = false;
                        synchronized (mLock) {
                            mIsRewardedVideoLoading = false;
                        }
                        if(listener!=null){
                            listener.onLoadedFail(RewaredAds.this);
                        }
                    }
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        // A failed verification is reported as skipped.
                        isSkip = !rewardVerify;
                        count = rewardAmount;
                    }
                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
            @Override
            public void onRewardVideoCached() {
            }
        });
    }
    /**
     * Defaults used when onRewardVerify never fired: the video counts as skipped, with an amount
     * of -1. Values from one video carry over to the next unless verification arrives again.
     */
    private boolean isSkip = true;
    private int count = -1;
    @Override
    public void preload() {
        contextActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoaded()) {
                    if(listener!=null){
                        listener.onLoadedSuccess(RewaredAds.this);
                    }
                    if(isAutoShow){
                        show();
                    }
                } else {
                    synchronized (mLock) {
                        // Under the lock, only a caller that finds no request pending starts
                        // loadAd(). Overlapping preload() calls therefore issue a single request.
                        if(!mIsRewardedVideoLoading) {
                            mIsRewardedVideoLoading = true;
                            loadAd();
                        }
                    }
                }
            }
        });
    }
    @Override
    public boolean show() {
        // Reads the field into a local and clears it before posting. Each loaded ad is shown at
        // most once, and a second show() returns false until a new ad loads.
        final TTRewardVideoAd ad = mttRewardVideoAd;
        if (contextActivity == null || ad == null) {
            return false;
        }
        mttRewardVideoAd = null;
        contextActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.showRewardVideoAd(contextActivity);
            }
        });
        return true;
    }
    @Override
    public void destroy() {
        if(contextActivity!=null){
            contextActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            contextActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            // After this, show() returns false because contextActivity is null.
            contextActivity = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity this instance was built with triggers cleanup. Destruction of other
        // activities is ignored.
        if(activity==contextActivity){
            destroy();
        }
    }

    @Override
    public int getAdsType() {
        return 1;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
