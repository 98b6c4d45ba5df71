/*
 * Yields an INotificationRepository that AppModule builds from networking, app config, settings
 * and a tracker manager. The get method resolves the four providers through provideInstance and
 * passes the values to the proxy method. The proxy method calls the module and rejects a null
 * result. The class keeps only the module and its providers, so each get call reaches the module
 * again.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.network.RDCNetworking;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.notification.INotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationRepositoryFactory implements Factory<INotificationRepository> {
  private final AppModule module;

  /**
   * Lookups are lazy: none of these four providers is called until get runs.
   */
  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public AppModule_ProvideNotificationRepositoryFactory(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static AppModule_ProvideNotificationRepositoryFactory create(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    return new AppModule_ProvideNotificationRepositoryFactory(module, networkManagerProvider, appConfigProvider, settingsProvider, trackerManagerProvider);
  }

  public static INotificationRepository provideInstance(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    // Argument order fixes lookup order: network manager, app config, settings, then tracker
    // manager. A failure in one leaves the remaining providers uncalled.
    return proxyProvideNotificationRepository(module, networkManagerProvider.get(), appConfigProvider.get(), settingsProvider.get(), trackerManagerProvider.get());
  }

  public static INotificationRepository proxyProvideNotificationRepository(AppModule instance,
      RDCNetworking networkManager, AppConfig appConfig, ISettings settings,
      RDCTrackerManager trackerManager) {
    // A null from provideNotificationRepository is turned into a NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(instance.provideNotificationRepository(networkManager, appConfig, settings, trackerManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public INotificationRepository get() {
    // Uses the stored fields, so the result equals a direct provideInstance call with the same
    // module and providers.
    return provideInstance(module, networkManagerProvider, appConfigProvider, settingsProvider, trackerManagerProvider);
  }
}
