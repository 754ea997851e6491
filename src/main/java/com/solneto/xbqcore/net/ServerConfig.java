package com.solneto.xbqcore.net;

/**
 * Address of the maker's API (sign-in and membership orders). Defaults to the production host;
 * a run against a local server sets it before signing in.
 */
public class ServerConfig {

  public static final String DEFAULT_BASE_URL = "https://api.app.example";

  /**
   * volatile, so a URL set on one thread is seen by requests sent from the network executor.
   */
  private static volatile String baseUrl = DEFAULT_BASE_URL;

  public static String getBaseUrl() {
    return baseUrl;
  }

  /**
   * Paths such as "/api/user/login" are appended as they are, so the URL should not end with "/".
   */
  public static void setBaseUrl(String url) {
    baseUrl = url;
  }
}
