/*
 * Supplies a java.time.Clock by calling AppModule.provideClock on every get(). It has no
 * dependencies and no scope metadata, so each request goes back to the module.
 */
package com.belvelix.realtor.main.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideClockFactory implements Factory<Clock> {
  private final AppModule module;

  private AppModule_ProvideClockFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }

  public static AppModule_ProvideClockFactory create(AppModule module) {
    return new AppModule_ProvideClockFactory(module);
  }

  public static Clock provideClock(AppModule instance) {
    // checkNotNullFromProvides turns a null Clock from the module into an immediate exception.
    return Preconditions.checkNotNullFromProvides(instance.provideClock());
  }
}
