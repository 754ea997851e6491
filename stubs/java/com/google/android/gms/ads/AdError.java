// Stand-in for Google Mobile Ads' AdError (play-services-ads is not served; ads are not rebuilt).
package com.google.android.gms.ads;

/**
 * Why an ad failed; nothing reads its details.
 */
public class AdError {
}
