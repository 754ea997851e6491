// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads is not served; ads
// are not rebuilt).
package com.google.android.gms.ads;

/**
 * Told when a full-screen ad shows, fails to show or is dismissed.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
