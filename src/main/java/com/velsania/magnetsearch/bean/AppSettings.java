/*
 * Shares one AppSettings whose reads and writes go to the private preferences file app_settings,
 * looked up from AppGlobals.context on every call, so that context must be set before first use.
 */
package com.velsania.magnetsearch.bean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings kept in SharedPreferences of the application Context.
 */
public class AppSettings {
    public static final String KEY_MAGNET_RULES = "magnet_rules";
    public static final String KEY_SPLASH_AD = "splash_ad";
    public static final String KEY_BANNER_AD = "banner_ad";
    public static final String KEY_REWARD_AD = "reward_ad";
    public static final String KEY_INTERSTITIAL_AD = "interstitial_ad";
    public static final String KEY_SEARCH_COUNT = "search_count";
    public static final String KEY_OPEN_APP_CENTER = "open_app_center";
    public static final String KEY_RECOMMEND_SHOW = "recommend_show";
    public static final String KEY_RECOMMEND_URL = "recommend_url";

    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppGlobals.context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Returns null for a key never written.
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
