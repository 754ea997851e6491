package com.lorbemex.seedsearch.utils;

import java.util.Locale;

public class FileTools {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * A byte count for reading, e.g. 1536 gives "1.50KB"; 1024 bytes make a KB.
     */
    public static String convertFileSize(long size) {
        double value = size;
        int unit = 0;
        // Stops at TB, so larger sizes stay in TB; for example, 2^50 bytes gives "1024.00TB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Below 1024 the exact count is shown with no decimals; for example, 512 gives "512B".
        return unit == 0 ? size + UNITS[0] : String.format(Locale.US, "%.2f%s", value, UNITS[unit]);
    }
}
