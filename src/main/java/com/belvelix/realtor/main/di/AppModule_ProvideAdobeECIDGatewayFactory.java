/*
 * Supplies the IAdobeECIDGateway binding to the dependency graph. Each get() call pulls a
 * RealtorNetworkFactory from its provider and passes it, with the stored AppModule, to the
 * module's provideAdobeECIDGateway method. The static create and provide methods let callers build
 * the factory or run the module method directly.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor_core.network.RealtorNetworkFactory;
import com.belvelix.realtor_core.network.gateways.IAdobeECIDGateway;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideAdobeECIDGatewayFactory implements Factory<IAdobeECIDGateway> {
  private final AppModule module;

  private final Provider<RealtorNetworkFactory> networkFactoryProvider;

  public AppModule_ProvideAdobeECIDGatewayFactory(AppModule module,
      Provider<RealtorNetworkFactory> networkFactoryProvider) {
    this.module = module;
    this.networkFactoryProvider = networkFactoryProvider;
  }

  @Override
  public IAdobeECIDGateway get() {
    // The network factory is resolved here, not in the constructor, so each get() asks the
    // provider afresh.
    return provideAdobeECIDGateway(module, networkFactoryProvider.get());
  }

  public static AppModule_ProvideAdobeECIDGatewayFactory create(AppModule module,
      Provider<RealtorNetworkFactory> networkFactoryProvider) {
    return new AppModule_ProvideAdobeECIDGatewayFactory(module, networkFactoryProvider);
  }

  public static IAdobeECIDGateway provideAdobeECIDGateway(AppModule instance,
      RealtorNetworkFactory networkFactory) {
    // A null from the module method makes this throw rather than inject null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdobeECIDGateway(networkFactory));
  }
}
