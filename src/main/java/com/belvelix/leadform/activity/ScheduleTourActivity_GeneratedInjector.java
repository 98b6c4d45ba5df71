/*
 * Declares one method that receives a ScheduleTourActivity instance to inject into.
 */
package com.belvelix.leadform.activity;

public interface ScheduleTourActivity_GeneratedInjector {
  void injectScheduleTourActivity(ScheduleTourActivity scheduleTourActivity);
}
