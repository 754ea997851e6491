/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (not served by any registry). The
 * device's permission prompt is a host part: this emits, on subscription, whether every requested
 * permission is granted to the app right now (ContextCompat.checkSelfPermission).
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {

  private final FragmentActivity activity;

  public RxPermissions(FragmentActivity activity) {
    this.activity = activity;
  }

  public Observable<Boolean> request(String... permissions) {
    // No permissions gives true here; the library throws IllegalArgumentException.
    return Observable.fromCallable(() -> {
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(activity, permission)
            != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
      return true;
    });
  }
}
