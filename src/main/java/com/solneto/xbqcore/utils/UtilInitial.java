package com.solneto.xbqcore.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UtilInitial {

  public static final String UMENG_KEY = "YOUR_UMENG_APPKEY";

  /**
   * Runs the local utilities first, then UMConfigure, which reads the channel through PublicUtils.
   */
  public static void init(Context context) {
    PublicUtils.init(context);
    ToastUtils.init(context);
    CacheUtils.init(context);

    UMConfigure.init(
      context,
      UMENG_KEY,
      PublicUtils.metadata("UMENG_CHANNEL"),
      UMConfigure.DEVICE_TYPE_PHONE,
      "");
  }

}
