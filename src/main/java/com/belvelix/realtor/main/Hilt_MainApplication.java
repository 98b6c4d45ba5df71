/*
 * Base Application that builds the singleton dependency-injection component on first use through
 * ApplicationComponentManager and injects the MainApplication subclass exactly once. Injection
 * runs in onCreate before Application.onCreate.
 */
package com.belvelix.realtor.main;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MainApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerMainApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_MainApplication.this)).build();
        }
      });

  /**
   * Guards hiltInternalInject so that repeated calls do not inject a second time.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * The unchecked cast assumes the runtime object is a MainApplication, and the component must
   * implement MainApplication_GeneratedInjector.
   */
  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((MainApplication_GeneratedInjector) generatedComponent()).injectMainApplication(UnsafeCasts.<MainApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection happens first so that injected fields are already set for any subclass code that
    // runs after its super.onCreate() call.
    hiltInternalInject();
    super.onCreate();
  }
}
