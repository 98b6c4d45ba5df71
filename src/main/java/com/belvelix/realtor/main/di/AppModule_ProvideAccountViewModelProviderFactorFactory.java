/*
 * A Dagger factory that produces a ViewModelProvider.Factory from the same four dependencies that
 * AppModule_ProvideAccountViewModelFactory uses to build AccountViewModel. It passes them to
 * AppModule.provideAccountViewModelProviderFactor. get() delegates to the static provideInstance,
 * which resolves the providers and calls the proxy. The proxy is the single point that calls the
 * module and checks its result. No result is cached, so each get() returns whatever new object the
 * module method builds.
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.cobuyer.ICoBuyerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountViewModelProviderFactorFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<ICoBuyerRepository> coBuyerRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public AppModule_ProvideAccountViewModelProviderFactorFactory(AppModule module,
      Provider<IUserManagement> userManagementProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    // All five fields are final and set only here. The factory itself holds no other state.
    this.module = module;
    this.userManagementProvider = userManagementProvider;
    this.coBuyerRepositoryProvider = coBuyerRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, userManagementProvider, coBuyerRepositoryProvider, settingsProvider, experimentationRemoteConfigProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<IUserManagement> userManagementProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    // The dependencies are resolved in a fixed order: user management, co-buyer repository,
    // settings, experimentation config. This order matches the module method's parameter list. A
    // failing provider stops the chain before the module is called.
    return proxyProvideAccountViewModelProviderFactor(module, userManagementProvider.get(), coBuyerRepositoryProvider.get(), settingsProvider.get(), experimentationRemoteConfigProvider.get());
  }

  public static AppModule_ProvideAccountViewModelProviderFactorFactory create(AppModule module,
      Provider<IUserManagement> userManagementProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new AppModule_ProvideAccountViewModelProviderFactorFactory(module, userManagementProvider, coBuyerRepositoryProvider, settingsProvider, experimentationRemoteConfigProvider);
  }

  /**
   * Other components can call this static proxy directly with values they already hold, which
   * skips the providers entirely.
   */
  public static ViewModelProvider.Factory proxyProvideAccountViewModelProviderFactor(
      AppModule instance, IUserManagement IUserManagement, ICoBuyerRepository ICoBuyerRepository,
      ISettings ISettings, IExperimentationRemoteConfig IExperimentationRemoteConfig) {
    // A null from the module method becomes a NullPointerException with this message, not a null
    // ViewModelProvider.Factory.
    return Preconditions.checkNotNull(instance.provideAccountViewModelProviderFactor(IUserManagement, ICoBuyerRepository, ISettings, IExperimentationRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
