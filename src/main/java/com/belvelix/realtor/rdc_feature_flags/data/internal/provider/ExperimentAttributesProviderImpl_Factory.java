/*
 * Produces ExperimentAttributesProviderImpl objects from settings, user store, launch state
 * manager and app config providers supplied once through create. Each get() call resolves all four
 * providers in that order and constructs a new instance via newInstance. The Singleton scope in
 * the annotations is metadata only here, since this class keeps no instance, and the empty
 * qualifier list means none of its dependencies is qualified.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal.provider;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ExperimentAttributesProviderImpl_Factory implements Factory<ExperimentAttributesProviderImpl> {
  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<LaunchStateManager> launchStateManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  // Stores the providers without resolving them, so nothing is built until get() is called.
  private ExperimentAttributesProviderImpl_Factory(Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<LaunchStateManager> launchStateManagerProvider,
      Provider<AppConfig> appConfigProvider) {
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.launchStateManagerProvider = launchStateManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ExperimentAttributesProviderImpl get() {
    // Arguments are evaluated left to right. A failure in the user store provider, for example,
    // happens after settings has already been fetched and before launch state and app config are
    // requested.
    return newInstance(settingsProvider.get(), userStoreProvider.get(), launchStateManagerProvider.get(), appConfigProvider.get());
  }

  public static ExperimentAttributesProviderImpl_Factory create(
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<LaunchStateManager> launchStateManagerProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ExperimentAttributesProviderImpl_Factory(settingsProvider, userStoreProvider, launchStateManagerProvider, appConfigProvider);
  }

  public static ExperimentAttributesProviderImpl newInstance(ISettings settings,
      IUserStore userStore, LaunchStateManager launchStateManager, AppConfig appConfig) {
    return new ExperimentAttributesProviderImpl(settings, userStore, launchStateManager, appConfig);
  }
}
