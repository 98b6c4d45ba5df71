/*
 * Hilt_SplashActivity casts its component to this interface to inject SplashActivity.
 */
package com.belvelix.realtor.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
