/*
 * Produces the splash screen's ViewModelProvider.Factory from nine dependencies. These are the
 * Application, settings, user store, user management, user account and preference repositories, a
 * kill switch processor, remote experimentation config and a tracker manager. get forwards the
 * stored providers to provideInstance, which calls each provider once, in parameter order. The
 * resolved values go to the proxy method, where AppModule builds the factory and a null result
 * causes a NullPointerException. No resolved value is cached, so every get call repeats all nine
 * lookups and the module call. Adding or reordering a dependency means updating the fields,
 * constructor, create, provideInstance, the proxy method and get together, since each repeats the
 * full parameter list.
 */
package com.belvelix.realtor.main.di;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor.killswitch.IKillSwitchProcessor;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.belvelix.repositories.account.IUserPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSplashScreenViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  /**
   * Every field is assigned once in the constructor and is final, so the set of providers cannot
   * change after construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<IKillSwitchProcessor> killSwitchProcessorProvider;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  /**
   * Records the providers only; no dependency is created until get is called.
   */
  public AppModule_ProvideSplashScreenViewModelProviderFactoryFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider, Provider<IUserManagement> userManagementProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<IKillSwitchProcessor> killSwitchProcessorProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.userManagementProvider = userManagementProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.killSwitchProcessorProvider = killSwitchProcessorProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  /**
   * Takes the same ten arguments as the constructor, in the same order, and returns a new
   * instance.
   */
  public static AppModule_ProvideSplashScreenViewModelProviderFactoryFactory create(
      AppModule module, Provider<Application> applicationProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<IKillSwitchProcessor> killSwitchProcessorProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new AppModule_ProvideSplashScreenViewModelProviderFactoryFactory(module, applicationProvider, settingsProvider, userStoreProvider, userManagementProvider, userAccountRepositoryProvider, userPreferenceRepositoryProvider, killSwitchProcessorProvider, experimentationRemoteConfigProvider, trackerManagerProvider);
  }

  /**
   * The providers parameter order here must line up with the proxy method's parameter order,
   * because values are passed positionally.
   */
  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<Application> applicationProvider, Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider, Provider<IUserManagement> userManagementProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<IKillSwitchProcessor> killSwitchProcessorProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    // Arguments evaluate left to right, so the Application is resolved first and the tracker
    // manager last. If, for example, the kill switch processor provider throws, the config and
    // tracker providers are never called and the module is not reached.
    return proxyProvideSplashScreenViewModelProviderFactory(module, applicationProvider.get(), settingsProvider.get(), userStoreProvider.get(), userManagementProvider.get(), userAccountRepositoryProvider.get(), userPreferenceRepositoryProvider.get(), killSwitchProcessorProvider.get(), experimentationRemoteConfigProvider.get(), trackerManagerProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideSplashScreenViewModelProviderFactory(
      AppModule instance, Application application, ISettings settings, IUserStore userStore,
      IUserManagement userManagement, IUserAccountRepository userAccountRepository,
      IUserPreferenceRepository userPreferenceRepository, IKillSwitchProcessor killSwitchProcessor,
      IExperimentationRemoteConfig experimentationRemoteConfig,
      RDCTrackerManager trackerManager) {
    // The module receives the nine values exactly in this order. If it returns null, checkNotNull
    // throws a NullPointerException with this message instead of handing out a null factory.
    return Preconditions.checkNotNull(instance.provideSplashScreenViewModelProviderFactory(application, settings, userStore, userManagement, userAccountRepository, userPreferenceRepository, killSwitchProcessor, experimentationRemoteConfig, trackerManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Delegates with all ten fields, so its result is identical to calling provideInstance with
    // them directly.
    return provideInstance(module, applicationProvider, settingsProvider, userStoreProvider, userManagementProvider, userAccountRepositoryProvider, userPreferenceRepositoryProvider, killSwitchProcessorProvider, experimentationRemoteConfigProvider, trackerManagerProvider);
  }
}
