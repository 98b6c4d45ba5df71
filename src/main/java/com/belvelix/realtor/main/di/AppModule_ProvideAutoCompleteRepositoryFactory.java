/*
 * A Dagger factory that builds IAutoCompleteRepository by passing the RDCNetworking instance from
 * its provider to AppModule.provideAutoCompleteRepository. get(), provideInstance and
 * proxyProvideAutoCompleteRepository form a chain, and each step adds one thing: the call, the
 * provider lookup, or the null check.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.search.autocomplete.repository.IAutoCompleteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAutoCompleteRepositoryFactory implements Factory<IAutoCompleteRepository> {
  private final AppModule module;

  private final Provider<RDCNetworking> networkManagerProvider;

  public AppModule_ProvideAutoCompleteRepositoryFactory(AppModule module,
      Provider<RDCNetworking> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public IAutoCompleteRepository get() {
    return provideInstance(module, networkManagerProvider);
  }

  public static IAutoCompleteRepository provideInstance(AppModule module,
      Provider<RDCNetworking> networkManagerProvider) {
    // The networking instance is fetched here on each request, so one factory can yield a
    // different repository on each call.
    return proxyProvideAutoCompleteRepository(module, networkManagerProvider.get());
  }

  public static AppModule_ProvideAutoCompleteRepositoryFactory create(AppModule module,
      Provider<RDCNetworking> networkManagerProvider) {
    return new AppModule_ProvideAutoCompleteRepositoryFactory(module, networkManagerProvider);
  }

  public static IAutoCompleteRepository proxyProvideAutoCompleteRepository(AppModule instance,
      RDCNetworking rDCNetworking) {
    // A null from the module method throws a NullPointerException carrying this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideAutoCompleteRepository(rDCNetworking), "Cannot return null from a non-@Nullable @Provides method");
  }
}
