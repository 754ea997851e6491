package com.velsania.magnetsearch.bean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a file from the app's assets as UTF-8 text.
 */
public class AssetLoader {

    /**
     * Returns null when the asset cannot be read.
     */
    public static String readAsset(String name) {
        // Any failure, a missing asset included, is logged and gives null. The stream closes on
        // every path.
        try (InputStream in = AppGlobals.context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoded only after the whole file is read, so a character split across buffers stays
            // whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
