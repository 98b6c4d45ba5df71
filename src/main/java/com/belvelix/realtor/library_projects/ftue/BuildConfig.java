package com.belvelix.realtor.library_projects.ftue;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.belvelix.realtor.library_projects.ftue";
  public static final String BUILD_TYPE = "release";
  public static final String GOOGLE_WEB_APP_CLIENT_ID = "YOUR_GOOGLE_WEB_APP_CLIENT_ID";
}
