/*
 * A Dagger factory that produces DisclaimerViewModel by handing an IExperimentationRemoteConfig to
 * AppModule.provideDisclaimerViewModel. get() delegates to the static provideInstance, which
 * resolves the provider and calls proxyProvideDisclaimerViewModel. The proxy is the only step that
 * touches the module and checks the result for null.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor.bottombarnavigation.DisclaimerViewModel;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDisclaimerViewModelFactory implements Factory<DisclaimerViewModel> {
  private final AppModule module;

  /**
   * The provider is held, not resolved, so the experimentation config is fetched again on every
   * get().
   */
  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public AppModule_ProvideDisclaimerViewModelFactory(AppModule module,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.module = module;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  @Override
  public DisclaimerViewModel get() {
    return provideInstance(module, experimentationRemoteConfigProvider);
  }

  public static DisclaimerViewModel provideInstance(AppModule module,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    // Each call fetches the config and builds a view model through the module method. Nothing is
    // reused between calls.
    return proxyProvideDisclaimerViewModel(module, experimentationRemoteConfigProvider.get());
  }

  public static AppModule_ProvideDisclaimerViewModelFactory create(AppModule module,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new AppModule_ProvideDisclaimerViewModelFactory(module, experimentationRemoteConfigProvider);
  }

  public static DisclaimerViewModel proxyProvideDisclaimerViewModel(AppModule instance,
      IExperimentationRemoteConfig IExperimentationRemoteConfig) {
    // A null view model from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDisclaimerViewModel(IExperimentationRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
