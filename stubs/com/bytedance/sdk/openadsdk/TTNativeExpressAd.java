/*
 * Stand-in for the third-party ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * a plain replacement that lets the library run, not the real ad service.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd extends StandInAd {
    public interface AdInteractionListener {
        void onAdDismiss();
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String message, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    /** The stand-in's ads open a page, they download nothing. */
    private static final int INTERACTION_TYPE_BROWSER = 2;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(context, slot, Color.MAGENTA);
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper with the view and the slot's express size. */
    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        showOn(activity);
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    void shown() {
        listener.onAdShow(view, INTERACTION_TYPE_BROWSER);
    }

    @Override
    void clicked() {
        listener.onAdClicked(view, INTERACTION_TYPE_BROWSER);
    }

    @Override
    void closed() {
        listener.onAdDismiss();
    }
}
