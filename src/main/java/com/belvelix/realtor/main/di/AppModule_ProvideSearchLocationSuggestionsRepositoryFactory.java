/*
 * Creates an ISearchLocationSuggestionsRepository that AppModule builds from the networking object
 * alone. get resolves the network manager through its provider and passes it to the proxy method.
 * The proxy method calls the module and converts a null result into an exception.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.firsttimeuser.repository.ISearchLocationSuggestionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSearchLocationSuggestionsRepositoryFactory implements Factory<ISearchLocationSuggestionsRepository> {
  private final AppModule module;

  /**
   * Consulted on every get call; the resolved network manager is not stored.
   */
  private final Provider<RDCNetworking> networkManagerProvider;

  public AppModule_ProvideSearchLocationSuggestionsRepositoryFactory(AppModule module,
      Provider<RDCNetworking> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  public static AppModule_ProvideSearchLocationSuggestionsRepositoryFactory create(AppModule module,
      Provider<RDCNetworking> networkManagerProvider) {
    return new AppModule_ProvideSearchLocationSuggestionsRepositoryFactory(module, networkManagerProvider);
  }

  public static ISearchLocationSuggestionsRepository provideInstance(AppModule module,
      Provider<RDCNetworking> networkManagerProvider) {
    // With a single dependency there is no ordering concern. Each call still performs one fresh
    // provider lookup.
    return proxyProvideSearchLocationSuggestionsRepository(module, networkManagerProvider.get());
  }

  public static ISearchLocationSuggestionsRepository proxyProvideSearchLocationSuggestionsRepository(
      AppModule instance, RDCNetworking networkManager) {
    // A null from provideSearchLocationSuggestionsRepository becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideSearchLocationSuggestionsRepository(networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ISearchLocationSuggestionsRepository get() {
    // Repeated calls each return what the module produces at that moment, since nothing is cached
    // here.
    return provideInstance(module, networkManagerProvider);
  }
}
