/*
 * Fetches one URL into a local file on the calling thread and reports the outcome as an
 * ApiResponse instead of throwing.
 */
package com.lorbemex.seedsearch;

import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {
    /**
     * Applies separately to connecting and to each wait for data, so a steady but slow transfer
     * may run well past 15 seconds in total.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * Blocking: fetches url into path. The file appears only once it is complete, so a broken
     * transfer leaves nothing behind; the answer's data is the path.
     */
    public static ApiResponse<String> downloadFile(String url, String path) {
        // Data lands in path plus ".part" and is renamed into place only after the whole body is
        // copied. The finally block removes the part file, which after a successful rename no
        // longer exists.
        File part = new File(path + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int status = connection.getResponseCode();
            // Any other status, such as 404, returns the error "HTTP 404" before any file is
            // opened.
            if (status != HttpURLConnection.HTTP_OK) {
                return ApiResponse.error("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                FileUtils.copyStream(in, part.getAbsolutePath());
            }
            // renameTo reports failure by returning false rather than throwing, so its result has
            // to be checked.
            if (!part.renameTo(new File(path))) {
                return ApiResponse.error("cannot write " + path);
            }
            return ApiResponse.success(path);
        } catch (IOException e) {
            return ApiResponse.error(e.toString());
        } finally {
            part.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
