/*
 * Supplies the ZalbetiaManager binding by calling AppModule.providesZalbetiaManager, which needs
 * no dependencies, and rejects a null result with a NullPointerException.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.androidlib.ZalbetiaManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded as metadata only; get runs the module method on every call and
 * stores nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesZalbetiaManagerFactory implements Factory<ZalbetiaManager> {
  private final AppModule module;

  private AppModule_ProvidesZalbetiaManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ZalbetiaManager get() {
    return providesZalbetiaManager(module);
  }

  public static AppModule_ProvidesZalbetiaManagerFactory create(AppModule module) {
    return new AppModule_ProvidesZalbetiaManagerFactory(module);
  }

  public static ZalbetiaManager providesZalbetiaManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesZalbetiaManager());
  }
}
