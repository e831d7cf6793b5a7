/*
 * Stand-in for the third-party ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * a plain replacement that lets the library run, not the real ad service.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

/** Its video plays to its end as soon as it shows, which earns the slot's reward. */
public class TTRewardVideoAd extends StandInAd {
    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd(Context context, AdSlot slot) {
        super(context, slot, Color.GREEN);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        showOn(activity);
    }

    @Override
    void shown() {
        listener.onAdShow();
        listener.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName());
        listener.onVideoComplete();
    }

    @Override
    void clicked() {
        listener.onAdVideoBarClick();
    }

    @Override
    void closed() {
        listener.onAdClose();
    }
}
