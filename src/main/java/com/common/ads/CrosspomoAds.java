/*
 * Loads and shows a full-screen video ad through the ad SDK. The constructor creates the native ad
 * loader from the shared SDK manager and records the activity's orientation. preload() requests an
 * ad in that orientation and stores it when it arrives, and show() hands the stored ad to the UI
 * thread once. TTAdManagerHolder.get() throws until TTAdManagerHolder.init has run, so init must
 * come before this constructor.
 */
package com.common.ads;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class CrosspomoAds extends AdsPlatform{
    private String appId;
    Activity showActivity;
    private String appSignature;
    private TTFullScreenVideoAd mttFullVideoAd;
    private TTAdNative mTTAdNative;
    /**
     * Defaults to vertical. The constructor switches it to horizontal only when the configuration
     * reports landscape; any other orientation value keeps vertical.
     */
    int orientation = TTAdConstant.VERTICAL;
    private String mHorizontalCodeId;

    public CrosspomoAds(Activity showActivity, String appId, String appSignature) {
        super(showActivity);
        this.showActivity = showActivity;
        this.appId = appId;
        this.appSignature = appSignature;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(showActivity);
        int ori = showActivity.getResources().getConfiguration().orientation;
        if (ori ==  Configuration.ORIENTATION_LANDSCAPE ){
            orientation = TTAdConstant.HORIZONTAL;
        }
        else if (ori ==Configuration.ORIENTATION_PORTRAIT){
            orientation = TTAdConstant.VERTICAL;
        }
        initConfig();
    }
    private void initConfig(){

    }
    @Override
    public void preload() {
        //创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(appId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Keeps the loaded ad for show() to take. A later load replaces any ad that has
                // not yet been shown.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }
    @Override
    public boolean show() {
        // Returns false, and shows nothing, when there is no context activity or no stored ad.
        if(contextActivity!=null ){
            if(mttFullVideoAd!=null){
                // The ad is copied to a local and the field is cleared before posting. A second
                // show() made before the runnable runs therefore returns false instead of showing
                // the same ad twice.
                final TTFullScreenVideoAd ad = mttFullVideoAd;
                mttFullVideoAd = null;
                contextActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Displays on showActivity, the activity given to the constructor, not on
                        // contextActivity, which only supplies the UI thread.
                        ad.showFullScreenVideoAd(showActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    }
                });
                return true;
            }
        }
        return false;
    }
    @Override
    public void destroy() {

    }

    @Override
    public int getAdsType() {
        return 2;
    }
}
