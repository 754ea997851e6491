package com.velsania.magnetsearch.bean;

import android.content.Context;

import com.lorbemex.seedsearch.BuildConfig;

/**
 * Process-wide state shared by the screens and managers. context is the application Context
 * (Room, settings, clipboard and toasts take it); the application sets it once when it starts.
 */
public class AppGlobals {

    /**
     * Must be the application Context and set before AppSettings or AssetLoader is used, since
     * both read it.
     */
    public static Context context;
    public static String appId = BuildConfig.APPLICATION_ID;
    public static int userLevel;
    /**
     * While false, every resumed activity mutes the music stream.
     */
    public static boolean silenced;
    public static IpJson ipInfo;
    /**
     * These flags start at 1 (on) until changed; userLevel and showRewardAd start at 0.
     */
    public static int openInApp = 1;
    public static int showPro = 1;
    public static int openAppCenter = 1;
    public static int showRewardAd;

    /**
     * Sets only silenced.
     */
    public static void configure(boolean silenced) {
        AppGlobals.silenced = silenced;
    }
}
