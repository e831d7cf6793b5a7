/*
 * Stand-in for the third-party ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * a plain replacement that lets the library run, not the real ad service.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTBannerAd {
    private final View bannerView;

    TTBannerAd(Context context, AdSlot slot) {
        bannerView = StandInAd.solidView(context, slot, Color.DKGRAY);
    }

    public View getBannerView() {
        return bannerView;
    }

    /** The stand-in has one banner a load, so there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalMillis) {
    }
}
