/*
 * Holds the ARouter path strings of five screens and one helper per screen that builds the route,
 * attaches any argument and navigates. Each helper adds FLAG_ACTIVITY_SINGLE_TOP, so a screen
 * already at the top of the task is reused instead of stacked again.
 */
package com.lorbemex.seedsearch.utils;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorbemex.btmovieiter.Movie;

public class Navigations {
    /**
     * These strings must match the paths the target activities are registered under, or navigation
     * finds no route.
     */
    public static final String SEARCH_ACT_MAIN = "/search/act/main";
    public static final String SEARCH_ACT_MOVIE_DETAILS = "/search/act/movie_details";
    public static final String SEARCH_ACT_SEARCH_RESULT = "/search/act/search_result";
    public static final String SEARCH_ACT_DOWNLOAD = "/search/act/download";
    public static final String SEARCH_ACT_PROTOCOL = "/search/act/protocol";

    public static void goActMain() {
        ARouter.getInstance().build(SEARCH_ACT_MAIN)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /**
     * The movie travels as an object extra under "movie"; the details screen must read it under
     * that key.
     */
    public static void goActMovieDetails(Movie movie) {
        ARouter.getInstance().build(SEARCH_ACT_MOVIE_DETAILS)
                .withObject("movie", movie)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /**
     * The search text travels as a string extra under "key".
     */
    public static void goActSearchResult(String key) {
        ARouter.getInstance().build(SEARCH_ACT_SEARCH_RESULT)
                .withString("key", key)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    public static void goActDownload() {
        ARouter.getInstance().build(SEARCH_ACT_DOWNLOAD)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    public static void goActProtocol() {
        ARouter.getInstance().build(SEARCH_ACT_PROTOCOL)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

}
