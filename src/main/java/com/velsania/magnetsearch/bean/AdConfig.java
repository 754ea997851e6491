/*
 * Plain holder for an ad's key, position and type; the static strings name the values the type can
 * take.
 */
package com.velsania.magnetsearch.bean;

public class AdConfig {

    public static String TYPE_SPLASH = "splash";
    public static String TYPE_SPLASH_NO_AUDIO = "splashNoAudio";
    public static String TYPE_BANNER = "banner";
    public static String TYPE_INTERSTITIAL = "interstitialAd";
    public static String TYPE_REWAED = "rewardVideo";

    public String adKey;
    public String adPosition;
    public String adType;

    public static class Builder {

        /**
         * Always returns a new AdConfig whose three fields are all null; the builder itself holds
         * no state.
         */
        public AdConfig build() {
            return new AdConfig();
        }
    }
}
