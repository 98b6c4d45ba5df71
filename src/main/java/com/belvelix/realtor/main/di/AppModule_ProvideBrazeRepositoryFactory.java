/*
 * A Dagger factory that builds IBrazeRepository from three dependencies: networking, AppConfig and
 * ISettings. It hands them to AppModule.provideBrazeRepository. The constructor and create only
 * store the module and the providers. Work starts when get() calls provideInstance, which resolves
 * each provider and passes the values to the proxy for the module call and null check. Each get()
 * repeats the full chain and keeps nothing between calls.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.braze.IBrazeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBrazeRepositoryFactory implements Factory<IBrazeRepository> {
  private final AppModule module;

  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  public AppModule_ProvideBrazeRepositoryFactory(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public IBrazeRepository get() {
    return provideInstance(module, networkManagerProvider, appConfigProvider, settingsProvider);
  }

  public static IBrazeRepository provideInstance(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider) {
    // The providers are resolved in the order networking, config, settings, matching the module
    // method's parameters. Any provider that throws aborts the build before the module runs.
    return proxyProvideBrazeRepository(module, networkManagerProvider.get(), appConfigProvider.get(), settingsProvider.get());
  }

  public static AppModule_ProvideBrazeRepositoryFactory create(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider) {
    return new AppModule_ProvideBrazeRepositoryFactory(module, networkManagerProvider, appConfigProvider, settingsProvider);
  }

  /**
   * The last parameter is named like its type, ISettings. Inside the body that name refers to the
   * value.
   */
  public static IBrazeRepository proxyProvideBrazeRepository(AppModule instance,
      RDCNetworking rDCNetworking, AppConfig appConfig, ISettings ISettings) {
    // A null result throws a NullPointerException with this message, so get() either returns a
    // repository or fails.
    return Preconditions.checkNotNull(instance.provideBrazeRepository(rDCNetworking, appConfig, ISettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
