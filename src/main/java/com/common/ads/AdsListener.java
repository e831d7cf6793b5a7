/*
 * Callbacks an ad kind sends its caller, each naming the ad that fired.
 */
package com.common.ads;

public interface AdsListener {
    void onLoadedSuccess(AdsPlatform ads);
    void onLoadedFail(AdsPlatform ads);
    void onAdsOpened(AdsPlatform ads);
    void onAdsClosed(AdsPlatform ads);
    void onAdsClicked(AdsPlatform ads);
}
