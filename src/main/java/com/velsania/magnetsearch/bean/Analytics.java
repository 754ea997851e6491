/*
 * Keeps one shared instance whose methods each write a single line under the tag Analytics, at
 * info level except logError at warning; nothing is sent or stored elsewhere.
 */
package com.velsania.magnetsearch.bean;

import android.util.Log;

/**
 * Event log kept locally, in the system log.
 */
public class Analytics {
    private static final String TAG = "Analytics";
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        // A null event is logged as the text null rather than failing.
        Log.i(TAG, String.valueOf(event));
    }

    public void logEventWithValue(String event, int value) {
        Log.i(TAG, event + " value=" + value);
    }

    public void logEventWithCount(String event, int count) {
        Log.i(TAG, event + " count=" + count);
    }

    public void logError(String error, String url, long duration) {
        Log.w(TAG, error + " url=" + url + " duration=" + duration);
    }

    public void logLoadDuration(String event, long duration, String url) {
        Log.i(TAG, event + " duration=" + duration + " url=" + url);
    }
}
