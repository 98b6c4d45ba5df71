/*
 * Supplies KasadaPreloadRepositoryImpl to Dagger. create stores a settings data store provider and
 * an I/O dispatcher provider, and each get call reads both and passes them to newInstance, which
 * calls the constructor. The scope is stated only as metadata, and get builds a new repository on
 * every call.
 */
package com.belvelix.realtor.kasada.internal;

import com.belvelix.realtor_core.domain.SettingsDataStoreInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class KasadaPreloadRepositoryImpl_Factory implements Factory<KasadaPreloadRepositoryImpl> {
  private final Provider<SettingsDataStoreInterface> settingsDataStoreProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private KasadaPreloadRepositoryImpl_Factory(
      Provider<SettingsDataStoreInterface> settingsDataStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public KasadaPreloadRepositoryImpl get() {
    // Providers are read on each call, so the instances passed in are whatever the providers
    // return at that moment.
    return newInstance(settingsDataStoreProvider.get(), ioDispatcherProvider.get());
  }

  public static KasadaPreloadRepositoryImpl_Factory create(
      Provider<SettingsDataStoreInterface> settingsDataStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new KasadaPreloadRepositoryImpl_Factory(settingsDataStoreProvider, ioDispatcherProvider);
  }

  /**
   * Takes ready values, so the repository can be built without any providers.
   */
  public static KasadaPreloadRepositoryImpl newInstance(
      SettingsDataStoreInterface settingsDataStore, CoroutineDispatcher ioDispatcher) {
    return new KasadaPreloadRepositoryImpl(settingsDataStore, ioDispatcher);
  }
}
