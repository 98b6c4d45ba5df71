/*
 * Supplies an IUserAccountRepository to the Dagger graph through
 * AppModule.provideUserAccountRepository. get() passes the five stored Providers to
 * provideInstance, which resolves each one and forwards the values to
 * proxyProvideUserAccountRepository. That method calls the module and rejects a null return. No
 * instance is kept here, so each get() returns whatever a fresh module call produces.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.network.gateways.IApiGateway;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserAccountRepositoryFactory implements Factory<IUserAccountRepository> {
  private final AppModule module;

  private final Provider<IApiGateway> apiGatewayProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  /**
   * Stores the module instance plus one Provider per parameter of the module method; the Providers
   * are not resolved until get() runs, so building this factory creates none of its dependencies.
   */
  public AppModule_ProvideUserAccountRepositoryFactory(AppModule module,
      Provider<IApiGateway> apiGatewayProvider, Provider<AppConfig> appConfigProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.module = module;
    this.apiGatewayProvider = apiGatewayProvider;
    this.appConfigProvider = appConfigProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static AppModule_ProvideUserAccountRepositoryFactory create(AppModule module,
      Provider<IApiGateway> apiGatewayProvider, Provider<AppConfig> appConfigProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new AppModule_ProvideUserAccountRepositoryFactory(module, apiGatewayProvider, appConfigProvider, userStoreProvider, settingsProvider, trackerManagerProvider);
  }

  public static IUserAccountRepository provideInstance(AppModule module,
      Provider<IApiGateway> apiGatewayProvider, Provider<AppConfig> appConfigProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    // The get() calls run left to right, apiGateway first and trackerManager last; an exception in
    // one skips the rest and the module method.
    return proxyProvideUserAccountRepository(module, apiGatewayProvider.get(), appConfigProvider.get(), userStoreProvider.get(), settingsProvider.get(), trackerManagerProvider.get());
  }

  public static IUserAccountRepository proxyProvideUserAccountRepository(AppModule instance,
      IApiGateway apiGateway, AppConfig appConfig, IUserStore userStore, ISettings settings,
      RDCTrackerManager trackerManager) {
    // A null return makes Preconditions.checkNotNull throw a NullPointerException with this
    // message, so a repository obtained through get() is never null.
    return Preconditions.checkNotNull(instance.provideUserAccountRepository(apiGateway, appConfig, userStore, settings, trackerManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IUserAccountRepository get() {
    return provideInstance(module, apiGatewayProvider, appConfigProvider, userStoreProvider, settingsProvider, trackerManagerProvider);
  }
}
