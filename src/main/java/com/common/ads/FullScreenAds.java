/*
 * Keeps one process-wide flag telling whether a full-screen ad is on screen. The interstitial and
 * rewarded classes set it, and the interstitial reads it before loading.
 */
package com.common.ads;

import android.os.Handler;
import android.os.Looper;

public class FullScreenAds {
      protected static boolean fullScreenAdsShowing = false;
      public static boolean isFullScreenAdsShowing()
      {
               return fullScreenAdsShowing;
      }
       public static void setFullScreenAdsShowing(boolean isShowing)
       {
              if(isShowing)
              {
                   fullScreenAdsShowing = true;
              }
              else
              {
                     // Clearing waits 300 ms on the main looper, so calls arriving just after an
                     // ad closes still see it as showing.
                     new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fullScreenAdsShowing = false;
                            }
                     }, 300);
              }
       }
}
