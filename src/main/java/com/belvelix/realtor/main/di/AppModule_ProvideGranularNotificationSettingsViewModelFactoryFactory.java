/*
 * Produces a ViewModelProvider.Factory for granular notification settings from three inputs: a
 * user store, an event repository and a remote experimentation config. Each call to get reads all
 * three providers afresh, then passes the values through the proxy method to AppModule. The proxy
 * method turns a null result into a NullPointerException. The class holds no state beyond the
 * module and the three providers set at construction.
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.androidlib.experimentation.ExperimentationRemoteConfig;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGranularNotificationSettingsViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  /**
   * Each of these providers is asked for a value on every get call, and none of the values is
   * cached here.
   */
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public AppModule_ProvideGranularNotificationSettingsViewModelFactoryFactory(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  /**
   * Static alternative to the constructor that takes the same arguments in the same order and
   * keeps no additional state.
   */
  public static AppModule_ProvideGranularNotificationSettingsViewModelFactoryFactory create(
      AppModule module, Provider<IUserStore> userStoreProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new AppModule_ProvideGranularNotificationSettingsViewModelFactoryFactory(module, userStoreProvider, eventRepositoryProvider, experimentationRemoteConfigProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    // Java evaluates arguments left to right, so the user store is fetched first, then the event
    // repository, then the config. If an earlier get throws, the later providers are never queried
    // and the module is not called.
    return proxyProvideGranularNotificationSettingsViewModelFactory(module, userStoreProvider.get(), eventRepositoryProvider.get(), experimentationRemoteConfigProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideGranularNotificationSettingsViewModelFactory(
      AppModule instance, IUserStore userStore, IEventRepository eventRepository,
      ExperimentationRemoteConfig experimentationRemoteConfig) {
    // Usable directly when the caller already holds resolved dependencies. It skips the providers
    // but keeps the same null check.
    return Preconditions.checkNotNull(instance.provideGranularNotificationSettingsViewModelFactory(userStore, eventRepository, experimentationRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, userStoreProvider, eventRepositoryProvider, experimentationRemoteConfigProvider);
  }
}
