/*
 * Starts settings-area activities from a given Context. The web variants pass the page address and
 * heading to WebActivity as the "url" and "title" extras.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.Intent;

import com.solneto.xbqcore.ui.setting.AboutUsActivity;
import com.solneto.xbqcore.ui.setting.PayActivity;
import com.solneto.xbqcore.ui.setting.WebActivity;

public class NavigationUtils {

  public static void goActPay(Context context) {
    context.startActivity(new Intent(context, PayActivity.class));
  }

  public static void goActWeb(Context context) {
    Intent intent = new Intent(context, WebActivity.class);
    // The no-argument variant always opens the bundled disclaimer asset page with a fixed title.
    intent.putExtra("url", "file:///android_asset/disclaimer.html");
    intent.putExtra("title", "免责声明");
    context.startActivity(intent);
  }

  public static void goActWeb(Context context, String title, String url) {
    Intent intent = new Intent(context, WebActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("title", title);
    // NEW_TASK lets this be called from a non-Activity Context, such as the Application. The other
    // methods omit it, so they need an Activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public static void goActAboutUs(Context context) {
    context.startActivity(new Intent(context, AboutUsActivity.class));
  }
}
