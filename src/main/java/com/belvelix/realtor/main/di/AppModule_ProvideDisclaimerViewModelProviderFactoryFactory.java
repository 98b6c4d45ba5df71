/*
 * A Dagger factory that yields a ViewModelProvider.Factory by passing an
 * IExperimentationRemoteConfig to AppModule.provideDisclaimerViewModelProviderFactory. It takes
 * the same single input as AppModule_ProvideDisclaimerViewModelFactory. get() calls
 * provideInstance, which resolves the provider and hands the value to the proxy for the module
 * call and null check.
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDisclaimerViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public AppModule_ProvideDisclaimerViewModelProviderFactoryFactory(AppModule module,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.module = module;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, experimentationRemoteConfigProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    // The config provider is resolved on every call, so each returned ViewModelProvider.Factory is
    // built from whatever config object the provider hands back at that moment.
    return proxyProvideDisclaimerViewModelProviderFactory(module, experimentationRemoteConfigProvider.get());
  }

  public static AppModule_ProvideDisclaimerViewModelProviderFactoryFactory create(
      AppModule module,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new AppModule_ProvideDisclaimerViewModelProviderFactoryFactory(module, experimentationRemoteConfigProvider);
  }

  public static ViewModelProvider.Factory proxyProvideDisclaimerViewModelProviderFactory(
      AppModule instance, IExperimentationRemoteConfig IExperimentationRemoteConfig) {
    // A null from the module throws a NullPointerException with this message rather than returning
    // a missing ViewModelProvider.Factory.
    return Preconditions.checkNotNull(instance.provideDisclaimerViewModelProviderFactory(IExperimentationRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
