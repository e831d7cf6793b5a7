/*
 * Stand-in for the third-party ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * a plain replacement that lets the library run, not the real ad service.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads answer on the main looper: onError when the SDK has no app id or the slot no code id,
 * else an ad made for the slot.
 */
public class TTAdNative {
    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface InteractionAdListener extends ErrorListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface BannerAdListener extends ErrorListener {
        void onBannerAdLoad(TTBannerAd ad);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(context, slot));
                listener.onFullScreenVideoCached();
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(context, slot));
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadInteractionExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                // Makes exactly getAdCount ads, whereas the real SDK returns whatever ads its
                // server supplies.
                for (int i = 0; i < slot.getAdCount(); i++) {
                    ads.add(new TTNativeExpressAd(context, slot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadInteractionAd(final AdSlot slot, final InteractionAdListener listener) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onInteractionAdLoad(new TTInteractionAd(context, slot));
            }
        });
    }

    public void loadBannerAd(final AdSlot slot, final BannerAdListener listener) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoad(new TTBannerAd(context, slot));
            }
        });
    }

    /**
     * Decides only from the stored config and the slot's code id, with no network request, so here
     * every load with both set succeeds. The real SDK fetches ads from its servers.
     */
    private void answer(final AdSlot slot, final ErrorListener listener, final Runnable load) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                TTAdConfig config = TTAdSdk.getConfig();
                if (config == null || TextUtils.isEmpty(config.getAppId())) {
                    listener.onError(-1, "the SDK was given no app id");
                } else if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(-2, "the slot has no code id");
                } else {
                    load.run();
                }
            }
        });
    }
}
