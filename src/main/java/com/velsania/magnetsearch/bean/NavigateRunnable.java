package com.velsania.magnetsearch.bean;

import com.velsania.magnetsearch.ui.SplashActivity;

/**
 * Leaves the splash screen for the main screen.
 */
public class NavigateRunnable implements Runnable {
    /**
     * A strong reference, so the splash screen stays reachable until this runnable is dropped.
     */
    private final SplashActivity activity;

    public NavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.proceedToMain(activity);
    }
}
