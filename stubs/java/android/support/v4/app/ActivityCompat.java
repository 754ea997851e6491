/*
 * Stand-in for android.support.v4.app.ActivityCompat of the old support library, which
 * arouter-api 1.5.2 calls to start a route's activity. An androidx app build rewrites that call to
 * androidx.core (Jetifier); this Maven build has no such step, and the served support-compat
 * cannot join it (its attrs clash with androidx core's in the one aapt run), so the call is
 * forwarded to androidx.core here.
 */
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

  public static void startActivity(Context context, Intent intent, Bundle options) {
    ContextCompat.startActivity(context, intent, options);
  }
}
