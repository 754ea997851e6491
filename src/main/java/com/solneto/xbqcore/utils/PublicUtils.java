package com.solneto.xbqcore.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Facts about the app and the device: its unique id, the app's name and version, and the
 * manifest's meta-data.
 */
public class PublicUtils {

  private static final String PREFS = "xbq_device";
  private static final String KEY_UNIQUE_ID = "unique_id";

  /**
   * Only the application Context is stored (see init), so no activity is kept alive.
   */
  @SuppressLint("StaticFieldLeak")
  private static Context context;

  /**
   * Must run before any other method here, since they all read context.
   */
  public static void init(Context ctx) {
    context = ctx.getApplicationContext();
  }

  /**
   * Package-private so the other utils can reach the context.
   */
  static Context getContext() {
    return context;
  }

  /**
   * The device's ANDROID_ID; where the system gives none, an id made once and kept on the device.
   */
  @SuppressLint("HardwareIds")
  public static String getUniqueId() {
    // ANDROID_ID comes first. A null or empty value falls through to the stored id.
    String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    if (!TextUtils.isEmpty(id)) {
      return id;
    }
    SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    id = preferences.getString(KEY_UNIQUE_ID, null);
    // Made only on the first call. Later calls return the same stored 32-hex-digit id until the
    // app's data is cleared.
    if (id == null) {
      id = UUID.randomUUID().toString().replace("-", "");
      preferences.edit().putString(KEY_UNIQUE_ID, id).apply();
    }
    return id;
  }

  public static String getAppName() {
    return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
  }

  public static int getAppVersionCode() {
    PackageInfo info = packageInfo();
    // 0 when the package info cannot be read.
    return info == null ? 0 : info.versionCode;
  }

  public static String getAppVersionName() {
    PackageInfo info = packageInfo();
    return info == null ? "" : info.versionName;
  }

  /** A meta-data value of the application's manifest entry, or "" when it is not there. */
  public static String metadata(String key) {
    try {
      ApplicationInfo info = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      // metaData is null when the manifest entry has none. A number or boolean value comes back as
      // its text.
      Object value = info.metaData == null ? null : info.metaData.get(key);
      return value == null ? "" : value.toString();
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  /**
   * null when the system does not know this package; the getters then give "" or 0.
   */
  private static PackageInfo packageInfo() {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
