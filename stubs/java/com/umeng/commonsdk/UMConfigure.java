/*
 * Stand-in for Umeng's analytics SDK entry point (com.umeng.umsdk:common). The served jar's
 * UMConfigure fails bytecode verification on a JVM (no stack map frames), so it cannot run under
 * Robolectric. Plain stand-in: it logs the app key and channel and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

  public static final int DEVICE_TYPE_PHONE = 1;

  public static void init(Context context, String appkey, String channel, int deviceType,
      String pushSecret) {
    Log.i("UMConfigure", "analytics off: appkey " + appkey + ", channel " + channel);
  }
}
