/*
 * Supplies the application CoroutineScope binding by calling the DispatcherModule singleton object
 * directly, which is why this method takes no module instance, unlike the settings and Gson
 * providers.
 */
package com.belvelix.realtor_core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * Singleton scope metadata means a component keeps one scope, while the dispatcher bindings carry
 * empty scope metadata.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.ApplicationScope")
@DaggerGenerated
public abstract class DispatcherModule_ProvidesApplicationScopeFactory implements Factory<CoroutineScope> {
  public static CoroutineScope providesApplicationScope() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.providesApplicationScope());
  }
}
