package com.solneto.xbqcore.utils;

import android.util.Log;

/**
 * Log lines under one fixed tag, for quick traces.
 */
public class ViLogUtils {

  private static final String TAG = "ViLog";

  /**
   * A null message is logged as the text "null".
   */
  public static void e(String msg) {
    Log.e(TAG, String.valueOf(msg));
  }
}
