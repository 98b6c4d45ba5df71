/*
 * Creates MobileConsumerPrefRepositoryImpl objects on demand for Dagger. The factory holds seven
 * providers: networking, tracker manager, app config, settings, user store, Gson and the IO
 * dispatcher. Each get call reads every provider once and passes the values in that order to
 * newInstance, which calls the constructor. create and the constructor only store providers, so
 * nothing is resolved until get runs.
 */
package com.belvelix.realtor.firsttimeuser.data.repository.internal;

import com.google.gson.Gson;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata ties the dispatcher dependency to the IoDispatcher binding, so only that
 * dispatcher is injected here.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MobileConsumerPrefRepositoryImpl_Factory implements Factory<MobileConsumerPrefRepositoryImpl> {
  private final Provider<RDCNetworking> rdcNetworkingProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<Gson> gsonProvider;

  // Read last in get, matching the dispatcher's place as the final constructor parameter.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The seven providers are kept as given and are not called here, so creating the factory has no
  // side effects on the graph.
  public MobileConsumerPrefRepositoryImpl_Factory(Provider<RDCNetworking> rdcNetworkingProvider,
      Provider<RDCTrackerManager> trackerManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<Gson> gsonProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.rdcNetworkingProvider = rdcNetworkingProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.gsonProvider = gsonProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MobileConsumerPrefRepositoryImpl get() {
    // Values are passed by position, so the order here has to stay in step with newInstance:
    // networking, tracker, config, settings, user store, Gson, dispatcher.
    return newInstance(rdcNetworkingProvider.get(), trackerManagerProvider.get(), appConfigProvider.get(), settingsProvider.get(), userStoreProvider.get(), gsonProvider.get(), ioDispatcherProvider.get());
  }

  public static MobileConsumerPrefRepositoryImpl_Factory create(
      Provider<RDCNetworking> rdcNetworkingProvider,
      Provider<RDCTrackerManager> trackerManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<Gson> gsonProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // A static entry point that returns a fresh factory around the same seven providers, each in
    // its constructor slot.
    return new MobileConsumerPrefRepositoryImpl_Factory(rdcNetworkingProvider, trackerManagerProvider, appConfigProvider, settingsProvider, userStoreProvider, gsonProvider, ioDispatcherProvider);
  }

  // Static, so callers with ready values can build the repository directly, without providers.
  public static MobileConsumerPrefRepositoryImpl newInstance(RDCNetworking rdcNetworking,
      RDCTrackerManager trackerManager, AppConfig appConfig, ISettings settings,
      IUserStore userStore, Gson gson, CoroutineDispatcher ioDispatcher) {
    return new MobileConsumerPrefRepositoryImpl(rdcNetworking, trackerManager, appConfig, settings, userStore, gson, ioDispatcher);
  }
}
