package com.solneto.xbqcore.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UtilInitial {

  public static final String UMENG_KEY = "YOUR_UMENG_APPKEY";

  /**
   * Sets up the local utilities first; PublicUtils must be ready to read the UMENG_CHANNEL
   * meta-data passed to UMConfigure.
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
