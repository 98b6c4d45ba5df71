/*
 * A Dagger factory that builds AccountViewModel from four dependencies: user management, the
 * co-buyer repository, settings and experimentation config. It passes them to
 * AppModule.provideAccountViewModel. get() delegates to the static provideInstance, which resolves
 * all four providers and calls proxyProvideAccountViewModel, the only place that touches the
 * module. Every call to get() resolves the providers again and builds a new view model through the
 * module method.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor.bottombarnavigation.AccountViewModel;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.cobuyer.ICoBuyerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountViewModelFactory implements Factory<AccountViewModel> {
  /**
   * The module instance is used only as the receiver of provideAccountViewModel. It is held for
   * the factory's lifetime.
   */
  private final AppModule module;

  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<ICoBuyerRepository> coBuyerRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public AppModule_ProvideAccountViewModelFactory(AppModule module,
      Provider<IUserManagement> userManagementProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.module = module;
    this.userManagementProvider = userManagementProvider;
    this.coBuyerRepositoryProvider = coBuyerRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  @Override
  public AccountViewModel get() {
    return provideInstance(module, userManagementProvider, coBuyerRepositoryProvider, settingsProvider, experimentationRemoteConfigProvider);
  }

  public static AccountViewModel provideInstance(AppModule module,
      Provider<IUserManagement> userManagementProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    // The providers are resolved left to right in the same order as the module method's
    // parameters. If one provider throws, the ones after it are never called and no view model is
    // built.
    return proxyProvideAccountViewModel(module, userManagementProvider.get(), coBuyerRepositoryProvider.get(), settingsProvider.get(), experimentationRemoteConfigProvider.get());
  }

  public static AppModule_ProvideAccountViewModelFactory create(AppModule module,
      Provider<IUserManagement> userManagementProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new AppModule_ProvideAccountViewModelFactory(module, userManagementProvider, coBuyerRepositoryProvider, settingsProvider, experimentationRemoteConfigProvider);
  }

  /**
   * The parameters are named the same as their interface types. Inside this method those names
   * refer to the parameter values, not to the types.
   */
  public static AccountViewModel proxyProvideAccountViewModel(AppModule instance,
      IUserManagement IUserManagement, ICoBuyerRepository ICoBuyerRepository, ISettings ISettings,
      IExperimentationRemoteConfig IExperimentationRemoteConfig) {
    // A null result raises a NullPointerException with this message, so callers of get() never
    // receive a null AccountViewModel.
    return Preconditions.checkNotNull(instance.provideAccountViewModel(IUserManagement, ICoBuyerRepository, ISettings, IExperimentationRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
