/*
 * Provides an ISearchRepository that AppModule builds from networking, a user store and a remote
 * experimentation config. get passes the stored providers to provideInstance, which resolves them
 * left to right. The resolved values go to the proxy method, which calls the module and throws
 * when the module returns null. Only the module and the three providers are kept as state.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.androidlib.experimentation.ExperimentationRemoteConfig;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.search.repository.ISearchRepository;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSearchRepositoryFactory implements Factory<ISearchRepository> {
  private final AppModule module;

  /**
   * These three providers are queried lazily, once each per get call.
   */
  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public AppModule_ProvideSearchRepositoryFactory(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<IUserStore> userStoreProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  /**
   * Static factory equivalent to the constructor; it holds no extra state.
   */
  public static AppModule_ProvideSearchRepositoryFactory create(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<IUserStore> userStoreProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new AppModule_ProvideSearchRepositoryFactory(module, networkManagerProvider, userStoreProvider, experimentationRemoteConfigProvider);
  }

  public static ISearchRepository provideInstance(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<IUserStore> userStoreProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    // The lookup order is network manager, user store, then config. An exception partway through
    // leaves the later providers unqueried and the module uncalled.
    return proxyProvideSearchRepository(module, networkManagerProvider.get(), userStoreProvider.get(), experimentationRemoteConfigProvider.get());
  }

  public static ISearchRepository proxyProvideSearchRepository(AppModule instance,
      RDCNetworking networkManager, IUserStore userStore,
      ExperimentationRemoteConfig experimentationRemoteConfig) {
    // Enforces a non-null repository. A null return throws a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideSearchRepository(networkManager, userStore, experimentationRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ISearchRepository get() {
    return provideInstance(module, networkManagerProvider, userStoreProvider, experimentationRemoteConfigProvider);
  }
}
