/*
 * Shows a short toast with the given text through AppGlobals.context.
 */
package com.velsania.magnetsearch.bean;

import android.widget.Toast;

public class ToastHelper {

    public static void show(String text) {
        Toast.makeText(AppGlobals.context, text, Toast.LENGTH_SHORT).show();
    }
}
