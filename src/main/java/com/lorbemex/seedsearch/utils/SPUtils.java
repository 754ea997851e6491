/*
 * Reads and writes Boolean flags in one private preferences file opened through the app-wide
 * context.
 */
package com.lorbemex.seedsearch.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorbemex.seedsearch.BasicApp;

/**
 * Small settings kept in the app's SharedPreferences; the app keeps Boolean values there.
 */
public class SPUtils {
    private static final String FILE_NAME = "seedsearch_sp";

    public static void setParam(String key, Object object) {
        // object must be a Boolean, or the cast throws ClassCastException; apply() writes to disk
        // in the background.
        getSp().edit().putBoolean(key, (Boolean) object).apply();
    }

    public static Object getParam(String key, Object defaultObject) {
        return getSp().getBoolean(key, (Boolean) defaultObject);
    }

    private static SharedPreferences getSp() {
        return BasicApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
