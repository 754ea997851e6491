/*
 * Loads and shows a full-screen app-open ad when the app comes back to the foreground, and keeps
 * track of the activity the ad is shown over. The activity callbacks point currentActivity at the
 * most recently started or resumed activity, and loadAd and showAdIfAvailable both need it.
 * onStart runs on each ON_START lifecycle event; it counts starts and calls showAdIfAvailable once
 * the count reaches a threshold that rises by two after each attempt. A loaded ad is kept until it
 * is shown, dropped or more than four hours old, and dismissing one starts loading the next.
 */
package com.velsania.magnetsearch.manager;

import android.app.Activity;
import android.app.Application;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velsania.magnetsearch.bean.AppSettings;
import com.velsania.magnetsearch.bean.Analytics;
import com.velsania.magnetsearch.bean.AppGlobals;
import com.velsania.magnetsearch.bean.StringDecryptor;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String tag = StringDecryptor.decrypt(-5056407411302000829L);
    /**
     * Static, so every instance shares it; it is set when the ad reports it is on screen and
     * cleared on dismissal, which stops a second ad from being shown over the first.
     */
    private static boolean isShowingAd = false;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    /**
     * Starts counted since the last show attempt; each attempt resets it to zero and onStart then
     * increments it.
     */
    private int startCount = 0;
    private int startCountTotal = 0;
    /**
     * Static count that startCount must reach before the next show attempt; it starts at 0, so the
     * first start attempts a show, and it grows by two after each attempt.
     */
    private static int nextShowThreshold = 0;
    /**
     * Wall-clock milliseconds at which the held ad finished loading; it stays 0 until the first
     * successful load.
     */
    private long loadTime = 0;

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean isLoadedWithin(long hours) {
        // Age of the ad in milliseconds, compared strictly, so an ad exactly n hours old counts as
        // expired. Example: loaded 3 hours ago gives 10,800,000, which is under 4 × 3,600,000, so
        // the result is true.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = DateUtils.HOUR_IN_MILLIS;
        return (dateDifference < (numMilliSecondsPerHour * hours));
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        // The ad unit comes from AppSettings, which MagnetConfigManager fills from the no-audio
        // splash config entry; a built-in value is used when the setting is empty or unset.
        String appOpenAdUnit = AppSettings.getInstance().getString(AppSettings.KEY_SPLASH_AD);
        if (TextUtils.isEmpty(appOpenAdUnit)) {
            appOpenAdUnit = StringDecryptor.decrypt(-5056405538696259773L);
        }

        // A new callback is made for each load; on success it stores the ad and its load time for
        // isAdAvailable, and a failed load leaves appOpenAd null so the next show attempt loads
        // again.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                };
        AdRequest request = buildAdRequest();
        // Loading needs an activity; before any activity starts, or after the current one is
        // destroyed, the request is skipped without notice.
        if (currentActivity != null) {
            AppOpenAd.load(
                    currentActivity,
                    appOpenAdUnit,
                    request,
                    loadCallback);
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && isLoadedWithin(4);
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            // appOpenAd is cleared above first, or isAdAvailable would still see
                            // the old ad and loadAd would return without loading the replacement.
                            loadAd();
                            Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056407647525202109L));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The ad that failed is dropped, so the next call loads a new one.
                            appOpenAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                            Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056407239503308989L));
                        }
                    };
            // The callback is attached before show so its state changes apply to the ad about to
            // appear.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            // With no fresh ad, or with one already showing, this only tops up the cache; loadAd
            // returns early when a fresh ad is already held.
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the current activity itself was destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Besides recording the activity, a resume mutes the music stream unless
        // AppGlobals.silenced is set; any exception there is logged and does not stop the resume.
        currentActivity = activity;
        try {
            if (!AppGlobals.silenced) {
                AudioManager audioManager = (AudioManager) activity.getSystemService(StringDecryptor.decrypt(-5056405654660376765L));
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            }
        } catch (Exception e) {
            Analytics.getInstance().logEvent(StringDecryptor.decrypt(-5056407518676183229L));
            e.printStackTrace();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground,
     * with a growing number of starts between two shows.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The running total is logged before it is incremented, so the first start logs 0.
        Analytics.getInstance().logEventWithValue(StringDecryptor.decrypt(-5056407458546641085L), startCountTotal);
        // Trace: threshold 0 lets start 1 attempt a show, then the threshold becomes 2 and the
        // count 1. Start 3 reaches 2 and the threshold becomes 4. Attempts then fall on starts 1,
        // 3, 7, 13. The count resets even when no ad was ready and only a load began.
        if (startCount >= nextShowThreshold) {
            showAdIfAvailable();
            startCount = 0;
            nextShowThreshold += 2;
        }
        startCount++;
        startCountTotal++;
    }
}
