/*
 * Builds KasadaPreloaderCoroutineConfig by pairing the application coroutine scope with the main
 * dispatcher. create keeps the two providers, and each get call reads both and passes them to
 * newInstance. No scope is declared, so nothing marks the config for sharing, and every get call
 * yields a new config.
 */
package com.belvelix.realtor.kasada.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The empty scope metadata marks the binding as unscoped. The qualifier list means the scope and
 * dispatcher must be bound under ApplicationScope and MainDispatcher.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.belvelix.realtor_core.di.ApplicationScope",
    "com.belvelix.realtor_core.di.MainDispatcher"
})
@DaggerGenerated
public final class KasadaPreloaderCoroutineConfig_Factory implements Factory<KasadaPreloaderCoroutineConfig> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private KasadaPreloaderCoroutineConfig_Factory(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public KasadaPreloaderCoroutineConfig get() {
    // The argument order, scope first and dispatcher second, must match the parameter order of
    // newInstance.
    return newInstance(applicationScopeProvider.get(), mainDispatcherProvider.get());
  }

  public static KasadaPreloaderCoroutineConfig_Factory create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new KasadaPreloaderCoroutineConfig_Factory(applicationScopeProvider, mainDispatcherProvider);
  }

  // Called by get and usable directly with values already in hand.
  public static KasadaPreloaderCoroutineConfig newInstance(CoroutineScope applicationScope,
      CoroutineDispatcher mainDispatcher) {
    return new KasadaPreloaderCoroutineConfig(applicationScope, mainDispatcher);
  }
}
