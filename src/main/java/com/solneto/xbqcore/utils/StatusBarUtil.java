/*
 * Sets an activity's status bar to an opaque, darkened colour.
 */
package com.solneto.xbqcore.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour: the colour darkened by statusBarAlpha (0 keeps it, 255 is black).
 */
public class StatusBarUtil {

  public static void setColor(Activity activity, int color, int statusBarAlpha) {
    Window window = activity.getWindow();
    // setStatusBarColor shows only when translucent status is off and system bar backgrounds are
    // drawn.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(calculateColor(color, statusBarAlpha));
  }

  private static int calculateColor(int color, int alpha) {
    // Red 200 with alpha 51 gives a = 0.8, then 200*0.8+0.5 = 160.5, truncated to 160; the input
    // colour's own alpha is dropped.
    float a = 1 - alpha / 255f;
    return Color.argb(255, (int) (Color.red(color) * a + .5), (int) (Color.green(color) * a + .5),
        (int) (Color.blue(color) * a + .5));
  }
}
