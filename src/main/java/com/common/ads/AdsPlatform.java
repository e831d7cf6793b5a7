/*
 * Base of every ad kind: it keeps the host Activity, the listener callers set, and the loaded and
 * auto-show flags. Subclasses do the preloading, showing and tearing down, and read and set these
 * fields as they go.
 */
package com.common.ads;

import android.app.Activity;

public abstract class AdsPlatform {
    protected Activity contextActivity;
    protected boolean isLoad = false;
    protected boolean isAutoShow = false;
    protected AdsListener listener;

    public AdsPlatform(Activity activity) {
        this.contextActivity = activity;
    }

    public boolean isLoaded() {
        return isLoad;
    }

    public void setListener(AdsListener listener) {
        this.listener = listener;
    }

    public void setAutoShow(boolean autoShow) {
        this.isAutoShow = autoShow;
    }

    public abstract void preload();
    public abstract boolean show();
    public abstract void destroy();
    public abstract int getAdsType();
}
