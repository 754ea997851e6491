package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solneto.xbqcore.net.LoginData;

/**
 * Free trials of the paid features: the allowance comes from the sign-in config, the uses of each
 * feature are counted on the device for the signed-in user and never pass the allowance.
 */
public class FreeTrialsUtils {

  public static final String KEY_FREE_TRIALS = "free_trials";
  private static final String PREFS = "xbq_free_trials";

  /**
   * 0 when nobody is signed in or when "free_trials" holds no valid number.
   */
  public static int getFreeTrials() {
    LoginData loginData = CacheUtils.getLoginData();
    return loginData == null ? 0 : loginData.getConfigInt(KEY_FREE_TRIALS, 0);
  }

  public static int getUserTrialCount(String feature) {
    return preferences().getInt(key(feature), 0);
  }

  /**
   * synchronized, so two uses at once cannot read the same count and lose a step. With an
   * allowance of 3, a fourth use leaves the count at 3.
   */
  public static synchronized void increaseUserTrialCount(String feature) {
    int count = getUserTrialCount(feature);
    if (count < getFreeTrials()) {
      preferences().edit().putInt(key(feature), count + 1).apply();
    }
  }

  /**
   * Counts are kept per user id and feature, e.g. "u42:search". When signed out, the key has no
   * user part.
   */
  private static String key(String feature) {
    LoginData loginData = CacheUtils.getLoginData();
    return (loginData == null ? "" : loginData.getUserId()) + ":" + feature;
  }

  private static SharedPreferences preferences() {
    return PublicUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }
}
