package com.velsania.magnetsearch.bean;

/**
 * Keeps the site address of the rules of type 9.
 */
public class ExternalRuleHandler {
    public static String siteUrl;

    public static void init(String url) {
        siteUrl = url;
    }

    public static void handle(String url) {
        // Overwrites the one shared address, so the last call wins.
        siteUrl = url;
    }
}
