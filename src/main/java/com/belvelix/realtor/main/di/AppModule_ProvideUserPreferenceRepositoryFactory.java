/*
 * Builds an IUserPreferenceRepository through AppModule.provideUserPreferenceRepository for
 * Dagger. The instance keeps the module plus six providers covering networking, app config,
 * settings, the marketing client, user store and tracker. Calling get() resolves all six in order
 * and passes them through the proxy to the module, then enforces a non-null result. No result is
 * cached, so repeated get() calls each reach the module again.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.network.RDCNetworking;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserPreferenceRepositoryFactory implements Factory<IUserPreferenceRepository> {
  /**
   * Holds the module whose method creates the repository; the same module object serves every
   * get() on this factory.
   */
  private final AppModule module;

  /**
   * Provider fields are left unresolved until get(). Constructing this factory therefore has no
   * side effects on networking or settings.
   */
  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  /**
   * Plain field assignment with no null checks. The argument order must stay aligned with create()
   * and provideInstance().
   */
  public AppModule_ProvideUserPreferenceRepositoryFactory(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IUserStore> userStoreProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.realtorBrazeProvider = realtorBrazeProvider;
    this.userStoreProvider = userStoreProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public IUserPreferenceRepository get() {
    // Forwards the stored providers so that resolution happens freshly per call inside
    // provideInstance.
    return provideInstance(module, networkManagerProvider, appConfigProvider, settingsProvider, realtorBrazeProvider, userStoreProvider, trackerManagerProvider);
  }

  /**
   * Static alternative to the constructor with the same parameter order and the same lack of
   * validation.
   */
  public static AppModule_ProvideUserPreferenceRepositoryFactory create(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IUserStore> userStoreProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    return new AppModule_ProvideUserPreferenceRepositoryFactory(module, networkManagerProvider, appConfigProvider, settingsProvider, realtorBrazeProvider, userStoreProvider, trackerManagerProvider);
  }

  public static IUserPreferenceRepository provideInstance(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IUserStore> userStoreProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    // Resolves networking first and the tracker manager last, following Java's left-to-right
    // argument evaluation. A failing provider prevents the module method from running.
    return proxyProvideUserPreferenceRepository(module, networkManagerProvider.get(), appConfigProvider.get(), settingsProvider.get(), realtorBrazeProvider.get(), userStoreProvider.get(), trackerManagerProvider.get());
  }

  /**
   * Invokes the module with values already in hand; useful where dependencies are resolved outside
   * Dagger.
   */
  public static IUserPreferenceRepository proxyProvideUserPreferenceRepository(AppModule instance,
      RDCNetworking networkManager, AppConfig appConfig, ISettings settings,
      IRealtorBraze realtorBraze, IUserStore userStore, RDCTrackerManager trackerManager) {
    // checkNotNull guarantees consumers never see a null repository; a null from the module throws
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserPreferenceRepository(networkManager, appConfig, settings, realtorBraze, userStore, trackerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
