/*
 * Static Java front over the native "torrent-android" library. Each public method passes its
 * arguments unchanged to a matching private native method and returns that method's result. Events
 * travel the other way through the private static jniCallback, which relays an id, type and
 * message to the one listener stored by setJniCallback. The library is loaded when the class is
 * first initialized, so a missing library fails there, before any call goes through.
 */
package com.obleren.magnet.jni;

import android.content.Context;

public class MagnetJni {

  static {
    // If the library cannot be found, this throws UnsatisfiedLinkError, and the class cannot be
    // used.
    System.loadLibrary("torrent-android");
  }

  public interface JniCallback {
    void callback(String id, int type, String message);
  }

  /**
   * Volatile, so a listener set on one thread is seen by whichever thread runs jniCallback; while
   * it is null, events are dropped.
   */
  private static volatile JniCallback jniCallback = null;

  // 回调
  private static void jniCallback(String id, int type, String message) {
    if (jniCallback != null) {
      jniCallback.callback(id, type, message);
    }
  }

  /**
   * Replaces any earlier listener; passing null stops the relay.
   */
  public static void setJniCallback(JniCallback callback) {
    jniCallback = callback;
  }

  public static void setContext(Context context) {
    jniSetContext(context);
  }

  public static void setDownloadDir(String downloadDir) {
    jniSetDownloadDir(downloadDir);
  }

  public static void loadConfig(String config) {
    jniLoadConfig(config);
  }

  public static void startDownloadService() {
    jniStartDownloadService();
  }

  public static boolean isUrlSupport(String url) {
    return jniIsUrlSupport(url);
  }

  public static void downloadMagnet(String id, String magnet) {
    jniDownloadMagnet(id, magnet);
  }

  public static String magnetName(String id) {
    return jniMagnetName(id);
  }

  public static long magnetFileSize(String id) {
    return jniMagnetFileSize(id);
  }

  public static void pause(String id) {
    jniPause(id);
  }

  public static void pauseAll() {
    jniPauseAll();
  }

  public static void resume(String id) {
    jniResume(id);
  }

  public static void resumeAll() {
    jniResumeAll();
  }

  public static void remove(String id, boolean deleteLocalFile) {
    jniRemove(id, deleteLocalFile);
  }

  public static void joinVipChannel() {
    jniJoinVipChannel();
  }

  /**
   * Renaming a native method, this class or its package breaks the link to the library unless the
   * native bindings change to match.
   */
  private static native void jniSetContext(Context context);
  private static native void jniSetDownloadDir(String downloadDir);
  private static native void jniLoadConfig(String config);
  private static native void jniStartDownloadService();

  private static native boolean jniIsUrlSupport(String url);

  private static native void jniDownloadMagnet(String id, String magnet);
  private static native String jniMagnetName(String id);
  private static native long jniMagnetFileSize(String id);
  private static native void jniPause(String id);
  private static native void jniPauseAll();
  private static native void jniResume(String id);
  private static native void jniResumeAll();
  private static native void jniRemove(String id, boolean deleteLocalFile);
  private static native void jniJoinVipChannel();
}
