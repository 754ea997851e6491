package com.lorbemex.seedsearch;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.velsania.magnetsearch";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yuxu_5";
  public static final int VERSION_CODE = 8888;
  public static final String VERSION_NAME = "88.88";
}
