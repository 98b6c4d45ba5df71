/*
 * A Dagger factory that builds ICoBuyerRepository through AppModule.provideCoBuyerRepository from
 * networking and an IUserStore. ICoBuyerRepository is also one of the inputs the two account
 * factories above request. The flow runs from get() to provideInstance, which resolves the two
 * providers, and then to the proxy, which calls the module and rejects null.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.cobuyer.ICoBuyerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCoBuyerRepositoryFactory implements Factory<ICoBuyerRepository> {
  private final AppModule module;

  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  public AppModule_ProvideCoBuyerRepositoryFactory(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<IUserStore> userStoreProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public ICoBuyerRepository get() {
    return provideInstance(module, networkManagerProvider, userStoreProvider);
  }

  public static ICoBuyerRepository provideInstance(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<IUserStore> userStoreProvider) {
    // The networking provider is resolved before the user-store provider. If the first throws, the
    // second is never asked.
    return proxyProvideCoBuyerRepository(module, networkManagerProvider.get(), userStoreProvider.get());
  }

  public static AppModule_ProvideCoBuyerRepositoryFactory create(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<IUserStore> userStoreProvider) {
    return new AppModule_ProvideCoBuyerRepositoryFactory(module, networkManagerProvider, userStoreProvider);
  }

  public static ICoBuyerRepository proxyProvideCoBuyerRepository(AppModule instance,
      RDCNetworking rDCNetworking, IUserStore IUserStore) {
    // The module's result must be non-null. A null raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideCoBuyerRepository(rDCNetworking, IUserStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
