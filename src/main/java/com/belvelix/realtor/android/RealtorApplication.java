/*
 * Android application that keeps a static reference to itself once created, so code outside
 * injection can reach the app context, and registers RealtorModule with RoboGuice.
 */
package com.belvelix.realtor.android;

import com.google.inject.Module;

import java.util.List;

import roboguice.application.GuiceApplication;

public class RealtorApplication extends GuiceApplication {
  private static RealtorApplication gInstance;

  public static final String APP_PACKAGE = "com.belvelix.realtor";

  public static RealtorApplication getInstance() {
    return gInstance;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // getInstance() returns null until this assignment runs.
    gInstance = this;
  }

  @Override
  protected void addApplicationModules(List<Module> modules) {
    modules.add(new RealtorModule());
  }
}
