package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.net.LoginData;

/**
 * Keeps the last sign-in answer in memory and on the device, and answers whether a paid feature
 * may be used.
 */
public class CacheUtils {

  private static final String PREFS = "xbq_cache";
  private static final String KEY_LOGIN_DATA = "login_data";

  private static SharedPreferences preferences;
  private static volatile LoginData loginData;

  /**
   * Must run before setLoginData, which writes through preferences. Reloading the stored sign-in
   * keeps the membership across restarts.
   */
  public static void init(Context context) {
    preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    String json = preferences.getString(KEY_LOGIN_DATA, null);
    loginData = json == null ? null : new Gson().fromJson(json, LoginData.class);
  }

  public static LoginData getLoginData() {
    return loginData;
  }

  public static void setLoginData(LoginData data) {
    loginData = data;
    // Memory changes at once; apply writes the disk copy in the background. A null sign-in is
    // stored as the text "null", which init reads back as null.
    preferences.edit().putString(KEY_LOGIN_DATA, new Gson().toJson(data)).apply();
  }

  /** A paid feature is open to a signed-in user with a paid membership only. */
  public static boolean canUse(FeatureEnum feature) {
    // Read once into a local, so a concurrent setLoginData cannot swap it between the null check
    // and isPaid. Every feature shares the one paid flag.
    LoginData data = loginData;
    return data != null && data.isPaid();
  }
}
