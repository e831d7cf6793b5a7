/*
 * Initialises the ad SDK once per process and hands out its shared manager. init() must be called
 * before get(), which throws a RuntimeException until sInit is set; repeat init() calls are
 * ignored. The configuration takes the app ID from the APP_ID metadata value and turns on debug
 * logging, texture-view playback and multi-process support.
 */
package com.common.ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Calendar;

/**
 * 可以用一个单例来保存manager
 */
public class TTAdManagerHolder {

    /**
     * Set only after TTAdSdk.init returns. If init throws, it stays false and get() keeps
     * throwing.
     */
    private static boolean sInit;
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }
    public static void init(Context context) {
        doInit(context);
    }
    //初始化广告sdk
    private static void doInit(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
        }
    }
    private static TTAdConfig buildConfig(Context context) {
        // The APP_ID metadata value, read through AdsUitl.getMetaData, is logged and passed to the
        // config unchanged.
        String metaAppID = AdsUitl.getMetaData(context,"APP_ID");
        return baseDebugConfig(metaAppID);
    }
    private static TTAdConfig baseDebugConfig(String appid) {
        Log.i("APP_ID",appid);

        Calendar calendar = Calendar.getInstance(); //获取系统时间
        int year = calendar.get(Calendar.YEAR);  //年
        int month = calendar.get(Calendar.MONTH); //月
        int day = calendar.get(Calendar.DATE);   //日
        int hour = calendar.get(Calendar.HOUR_OF_DAY); //小时
        int minute = calendar.get(Calendar.MINUTE);   //分钟
        int second = calendar.get(Calendar.SECOND);   //秒
        // Calendar.MONTH is zero-based, hence the +1 both in the log line and in the check below.
        Log.i("Date",year+"/"+(month+1)+"/"+day+" "+hour+":"+minute+":"+second);

        //2020年6月1日至15日期间不设置允许直接下载的网络状态
        if(year==2020 && (month+1)==6 && day<=15){
            return new TTAdConfig.Builder()
                    .appId(appid)
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .appName("APP测试媒体")  //应用名称
                    .titleBarTheme(1) //落地页主题
                    .allowShowNotify(true)  //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                    .debug(true)  //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                    .directDownloadNetworkType()  //允许直接下载的网络状态集合
                    .supportMultiProcess(true)  //是否支持多进程
                    .build();
        }

        return new TTAdConfig.Builder()
                .appId(appid)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("APP测试媒体")  //应用名称
                .titleBarTheme(1) //落地页主题
                .allowShowNotify(true)  //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true)  //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程
                .build();
    }


}
