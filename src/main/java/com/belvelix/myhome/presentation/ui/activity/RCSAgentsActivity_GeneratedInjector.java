package com.belvelix.myhome.presentation.ui.activity;

/**
 * Generated entry point to inject the fields and methods defined on Dagger entry points.
 *
 */
public interface RCSAgentsActivity_GeneratedInjector {
  /**
   * Entry point method to inject the fields and methods defined on Dagger entry points.
   *
   */
  void injectRCSAgentsActivity(RCSAgentsActivity rcsAgentsActivity);
}
