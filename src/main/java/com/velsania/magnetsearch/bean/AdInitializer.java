package com.velsania.magnetsearch.bean;

/**
 * Takes the ad configuration at start; ad services are not part of this build.
 */
public class AdInitializer {

    /**
     * Takes adConfig and does nothing with it, so calling it at start has no effect.
     */
    public static void init(AdConfig adConfig) {
    }
}
