package com.velsania.magnetsearch.bean;

/**
 * The app's hidden strings stay hidden: nothing is decoded and no plain text is kept for them, so
 * every caller gets the same answer, null, and the code behind it fails as with an unknown string.
 */
public class StringDecryptor {

    /**
     * Returns null for every key; callers must cope with null.
     */
    public static String decrypt(long key) {
        return null;
    }
}
