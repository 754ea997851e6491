/*
 * Stand-in for the phone that starts the app (its host here is Robolectric): starts the sign-in
 * stand-in, then BasicApp and LaunchActivity with the permissions granted, as a user accepting the
 * permission dialog, follows it to the screen it opens and prints the visible texts of that screen.
 * Run by README's start command; it asserts nothing and drives no screen further.
 */
package com.lorbemex.seedsearch.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbemex.seedsearch.ui.activitys.LaunchActivity;
import com.solneto.xbqcore.server.SignInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneLauncher {

  @Test
  public void start() throws Exception {
    SignInServer server = SignInServer.startAndUse();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    Intent next = null;
    for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(launch).getNextStartedActivity();
      Thread.sleep(20);
    }
    if (next == null) {
      System.out.println("The launcher opened no screen.");
    } else {
      Activity screen = Robolectric.buildActivity(
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println("== " + screen.getClass().getSimpleName() + " ==");
      print(screen.getWindow().getDecorView());
    }
    server.stop();
  }

  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
