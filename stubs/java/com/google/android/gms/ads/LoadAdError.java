// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served; ads are not rebuilt).
package com.google.android.gms.ads;

/**
 * Why an ad failed to load; nothing reads its details.
 */
public class LoadAdError extends AdError {
}
