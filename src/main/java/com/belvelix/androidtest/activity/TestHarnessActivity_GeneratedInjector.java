/*
 * Hilt entry point installed in the activity component, declaring the single method that injects a
 * TestHarnessActivity; OriginatingElement ties it to that class.
 */
package com.belvelix.androidtest.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TestHarnessActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TestHarnessActivity_GeneratedInjector {
  void injectTestHarnessActivity(TestHarnessActivity testHarnessActivity);
}
