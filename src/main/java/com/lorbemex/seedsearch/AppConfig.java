/*
 * Holds app-wide constants and reads from cached login config whether charging is enabled.
 */
package com.lorbemex.seedsearch;

import com.solneto.xbqcore.utils.CacheUtils;

public class AppConfig {
    /**
     * 1000*60*60*24*5 = 432,000,000 ms, which is five days and fits in an int.
     */
    private static final long FREE_TIME = 1000 * 60 * 60 * 24 * 5;

    public static final String app = "BTSEARCH";

    //是否收费
    public static boolean isToll(){
        return CacheUtils.getLoginData().getConfigBoolean("ischarge", true);
    }
}
