/*
 * Supplies the TimerManager binding by calling AppModule.provideTimerManager, which takes no
 * dependencies, and fails with a NullPointerException if that method returns null.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor_core.javalib.timer.TimerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded here, but get calls the module method afresh each time it runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideTimerManagerFactory implements Factory<TimerManager> {
  private final AppModule module;

  private AppModule_ProvideTimerManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TimerManager get() {
    return provideTimerManager(module);
  }

  public static AppModule_ProvideTimerManagerFactory create(AppModule module) {
    return new AppModule_ProvideTimerManagerFactory(module);
  }

  public static TimerManager provideTimerManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimerManager());
  }
}
