/*
 * Declares the single hook that injects members into an AboutTheAppActivity.
 */
package com.belvelix.realtor.bottombarnavigation;

public interface AboutTheAppActivity_GeneratedInjector {
  void injectAboutTheAppActivity(AboutTheAppActivity aboutTheAppActivity);
}
