// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served; ads are not rebuilt).
package com.google.android.gms.ads;

/**
 * An ad request; it carries nothing here.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
