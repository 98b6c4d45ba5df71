/*
 * Builds an LdpFragmentFactory for injection by handing a ViewModelProvider.Factory to
 * AppModule.providesLdpFragmentFactory. get() delegates to the static provideInstance, which
 * resolves the provider and passes the value to the proxy method, where a null result is rejected.
 * No instance is kept here, so each get() asks the module again.
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.ldplib.injection.LdpFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLdpFragmentFactoryFactory implements Factory<LdpFragmentFactory> {
  private final AppModule module;

  private final Provider<ViewModelProvider.Factory> environmentRiskFactoryProvider;

  public AppModule_ProvidesLdpFragmentFactoryFactory(AppModule module,
      Provider<ViewModelProvider.Factory> environmentRiskFactoryProvider) {
    this.module = module;
    this.environmentRiskFactoryProvider = environmentRiskFactoryProvider;
  }

  @Override
  public LdpFragmentFactory get() {
    return provideInstance(module, environmentRiskFactoryProvider);
  }

  public static LdpFragmentFactory provideInstance(AppModule module,
      Provider<ViewModelProvider.Factory> environmentRiskFactoryProvider) {
    // The provider is resolved once per call, just before the module method runs.
    return proxyProvidesLdpFragmentFactory(module, environmentRiskFactoryProvider.get());
  }

  public static AppModule_ProvidesLdpFragmentFactoryFactory create(AppModule module,
      Provider<ViewModelProvider.Factory> environmentRiskFactoryProvider) {
    return new AppModule_ProvidesLdpFragmentFactoryFactory(module, environmentRiskFactoryProvider);
  }

  public static LdpFragmentFactory proxyProvidesLdpFragmentFactory(AppModule instance,
      ViewModelProvider.Factory environmentRiskFactory) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesLdpFragmentFactory(environmentRiskFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
