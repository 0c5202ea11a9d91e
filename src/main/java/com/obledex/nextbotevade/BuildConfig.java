package com.obledex.nextbotevade;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jgqy.tjcmnjs.nearme.gamecenter";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.107";
  public static final int VERSION_CODE = 107;
}
