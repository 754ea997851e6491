package com.solneto.xbqcore.utils;

import android.util.Log;

/**
 * Log lines with the caller's tag.
 */
public class LogUtils {

  /**
   * String.valueOf logs a null message as the text "null".
   */
  public static void d(String tag, String msg) {
    Log.d(tag, String.valueOf(msg));
  }

  public static void e(String tag, String msg) {
    Log.e(tag, String.valueOf(msg));
  }
}
