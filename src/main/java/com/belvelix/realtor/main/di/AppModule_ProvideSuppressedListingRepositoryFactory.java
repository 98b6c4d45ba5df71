/*
 * Builds the IHideListingRepository binding by passing a networking instance and the user store to
 * AppModule.provideSuppressedListingRepository. get resolves both providers on each call, and the
 * static helper rejects a null result.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.hidelisting.IHideListingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded here; get holds no cached repository of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSuppressedListingRepositoryFactory implements Factory<IHideListingRepository> {
  private final AppModule module;

  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<IUserStore> iUserStoreProvider;

  private AppModule_ProvideSuppressedListingRepositoryFactory(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<IUserStore> iUserStoreProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.iUserStoreProvider = iUserStoreProvider;
  }

  @Override
  public IHideListingRepository get() {
    // networkManagerProvider is queried before iUserStoreProvider, following Java's left-to-right
    // argument evaluation. If the first throws, the second is never asked.
    return provideSuppressedListingRepository(module, networkManagerProvider.get(), iUserStoreProvider.get());
  }

  public static AppModule_ProvideSuppressedListingRepositoryFactory create(AppModule module,
      Provider<RDCNetworking> networkManagerProvider, Provider<IUserStore> iUserStoreProvider) {
    return new AppModule_ProvideSuppressedListingRepositoryFactory(module, networkManagerProvider, iUserStoreProvider);
  }

  public static IHideListingRepository provideSuppressedListingRepository(AppModule instance,
      RDCNetworking networkManager, IUserStore iUserStore) {
    // A null return from the module method raises a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSuppressedListingRepository(networkManager, iUserStore));
  }
}
