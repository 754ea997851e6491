package com.solneto.xbqcore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread, shown on the main thread with the application context.
 */
public class ToastUtils {

  private static Context context;
  /**
   * Bound to the main looper, so posted toasts always show on the main thread.
   */
  private static final Handler handler = new Handler(Looper.getMainLooper());

  public static void init(Context ctx) {
    context = ctx.getApplicationContext();
  }

  public static void showToast(String msg) {
    // init must have run first. On the main thread the toast shows now; from other threads it is
    // posted and shows later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    } else {
      handler.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }
  }
}
