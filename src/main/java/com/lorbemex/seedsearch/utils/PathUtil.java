package com.lorbemex.seedsearch.utils;

import android.os.Environment;

import com.lorbemex.seedsearch.BasicApp;

public class PathUtil {

    /**
     * The folder the download engine writes the movies into: the app's own downloads folder.
     */
    public static String getFileCacheDir() {
        // Throws NullPointerException when getExternalFilesDir gives null, as it does when shared
        // storage is not available.
        return BasicApp.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
