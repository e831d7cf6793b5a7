/*
 * Stand-in for the third-party ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * a plain replacement that lets the library run, not the real ad service.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * An ad of the stand-in: one solid-colour view the slot's image size, shown as a dialog on an
 * Activity. A tap on the view is a click; dismissing the dialog closes the ad.
 */
abstract class StandInAd {
    final AdSlot slot;
    final View view;
    Dialog dialog;

    StandInAd(Context context, AdSlot slot, int color) {
        this.slot = slot;
        this.view = solidView(context, slot, color);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked();
            }
        });
    }

    /** A plain view of one colour, the slot's image size. */
    static View solidView(Context context, AdSlot slot, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setMinimumWidth(slot.getImgAcceptedWidth());
        view.setMinimumHeight(slot.getImgAcceptedHeight());
        return view;
    }

    void showOn(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                closed();
            }
        });
        dialog.show();
        shown();
    }

    abstract void shown();

    abstract void clicked();

    abstract void closed();
}
