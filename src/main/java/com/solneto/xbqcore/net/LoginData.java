package com.solneto.xbqcore.net;

import java.util.Map;

/**
 * The sign-in answer: the user's id, whether the membership is paid, and the app's config map
 * (string values) sent by the server.
 */
public class LoginData {

  private String userId;
  private boolean paid;
  private Map<String, String> config;

  public String getUserId() {
    return userId;
  }

  public boolean isPaid() {
    return paid;
  }

  public void setPaid(boolean paid) {
    this.paid = paid;
  }

  /**
   * A missing config, a missing key and an empty value all give defaultValue.
   */
  public String getConfig(String key, String defaultValue) {
    String value = config == null ? null : config.get(key);
    return value == null || value.isEmpty() ? defaultValue : value;
  }

  /** "true" or "1" is true, any other value false; a missing key gives defaultValue. */
  public boolean getConfigBoolean(String key, boolean defaultValue) {
    // An empty value comes back as null here, so it also gives defaultValue.
    String value = getConfig(key, null);
    if (value == null) {
      return defaultValue;
    }
    return "true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim());
  }

  public int getConfigInt(String key, int defaultValue) {
    try {
      // A missing key parses the text of defaultValue. Text such as "12abc", or a number beyond
      // int range, gives defaultValue through the catch.
      return Integer.parseInt(getConfig(key, String.valueOf(defaultValue)).trim());
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }
}
