/*
 * Places text on the system clipboard as a plain-text clip whose label is the same text;
 * AppGlobals.context must be set first.
 */
package com.velsania.magnetsearch.bean;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {

    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppGlobals.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
