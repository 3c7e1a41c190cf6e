package com.dorraro.daily_motivation_quotes;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorraro.daily_motivation_quotes";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
  public static final String My_api = "http://api.example/quotes/rest_api/";
  public static final String MY_app_key = "YOUR_APP_KEY";
}
