package com.velsania.magnetsearch.source;

/**
 * Keeps the site address of the rules of type 1.
 */
public class BtsoSearchSource {
    public static String siteUrl;

    public static void init(String url) {
        siteUrl = url;
    }

    public static void handleUrl(String url) {
        // Overwrites the one shared address, so the last call wins.
        siteUrl = url;
    }
}
