package com.ww.tram;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ww.tram";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "domestic";
  public static final int VERSION_CODE = 1050;
  public static final String VERSION_NAME = "1.0.50";
  // Fields from product flavor: domestic
  public static final boolean isDomestic = true;
}
