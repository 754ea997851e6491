package com.lorbemex.seedsearch.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorbemex.seedsearch.BasicApp;

/**
 * Small settings kept in the app's SharedPreferences; the type of the default value decides how a
 * value is read and written.
 */
public class SPUtils {
    private static final String FILE_NAME = "seedsearch_sp";

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        editor.apply();
    }

    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return defaultObject;
    }

    private static SharedPreferences getSp() {
        return BasicApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
