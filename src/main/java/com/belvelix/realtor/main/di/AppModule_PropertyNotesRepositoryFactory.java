/*
 * A Dagger factory that builds PropertyNotesRepository through AppModule.propertyNotesRepository,
 * feeding it the RDCNetworking instance from its provider. Control goes from get() to
 * provideInstance to proxyPropertyNotesRepository, and only the proxy touches the module.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.account.PropertyNotesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_PropertyNotesRepositoryFactory implements Factory<PropertyNotesRepository> {
  private final AppModule module;

  private final Provider<RDCNetworking> networkManagerProvider;

  public AppModule_PropertyNotesRepositoryFactory(AppModule module,
      Provider<RDCNetworking> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public PropertyNotesRepository get() {
    return provideInstance(module, networkManagerProvider);
  }

  public static PropertyNotesRepository provideInstance(AppModule module,
      Provider<RDCNetworking> networkManagerProvider) {
    // The networking provider is resolved at this point, once per produced repository, not when
    // the factory is created.
    return proxyPropertyNotesRepository(module, networkManagerProvider.get());
  }

  public static AppModule_PropertyNotesRepositoryFactory create(AppModule module,
      Provider<RDCNetworking> networkManagerProvider) {
    return new AppModule_PropertyNotesRepositoryFactory(module, networkManagerProvider);
  }

  public static PropertyNotesRepository proxyPropertyNotesRepository(AppModule instance,
      RDCNetworking rDCNetworking) {
    // If the module returns null, this throws a NullPointerException rather than handing back an
    // absent repository.
    return Preconditions.checkNotNull(instance.propertyNotesRepository(rDCNetworking), "Cannot return null from a non-@Nullable @Provides method");
  }
}
