/*
 * Dagger factory that yields an ILegacySavedListingsStore from
 * AppModule.provideLegacySavedListingsStore. Each get() resolves the saved-listings repository,
 * loading LiveData, settings repository and user store providers, wraps the gateway provider in a
 * memoizing Lazy, and calls the module. The factory keeps no instance, so each get() calls the
 * module method again.
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.MutableLiveData;

import com.belvelix.androidlib.delegation.ILegacySavedListingsStore;
import com.belvelix.realtor.account.SavedListingsRepository;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.variants.IFirebaseSettingsRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AppModule_ProvideLegacySavedListingsStoreFactory implements Factory<ILegacySavedListingsStore> {
  private final AppModule module;

  private final Provider<SavedListingsRepository> savedListingRepositoryProvider;

  /**
   * Handed to the store only as a Lazy, so no gateway is fetched while the store is built, only
   * when the store first calls get().
   */
  private final Provider<IAwsMapiGateway> gatewayProvider;

  /**
   * A LiveData map from Object keys to Boolean flags, passed to the store exactly as this provider
   * returns it.
   */
  private final Provider<MutableLiveData<Map<Object, Boolean>>> loadingLiveDataProvider;

  private final Provider<IFirebaseSettingsRepository> repositoryProvider;

  private final Provider<IUserStore> iUserStoreProvider;

  /**
   * Only stores the module and providers; none is resolved until get().
   */
  public AppModule_ProvideLegacySavedListingsStoreFactory(AppModule module,
      Provider<SavedListingsRepository> savedListingRepositoryProvider,
      Provider<IAwsMapiGateway> gatewayProvider,
      Provider<MutableLiveData<Map<Object, Boolean>>> loadingLiveDataProvider,
      Provider<IFirebaseSettingsRepository> repositoryProvider,
      Provider<IUserStore> iUserStoreProvider) {
    this.module = module;
    this.savedListingRepositoryProvider = savedListingRepositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.loadingLiveDataProvider = loadingLiveDataProvider;
    this.repositoryProvider = repositoryProvider;
    this.iUserStoreProvider = iUserStoreProvider;
  }

  @Override
  public ILegacySavedListingsStore get() {
    return provideInstance(module, savedListingRepositoryProvider, gatewayProvider, loadingLiveDataProvider, repositoryProvider, iUserStoreProvider);
  }

  public static ILegacySavedListingsStore provideInstance(AppModule module,
      Provider<SavedListingsRepository> savedListingRepositoryProvider,
      Provider<IAwsMapiGateway> gatewayProvider,
      Provider<MutableLiveData<Map<Object, Boolean>>> loadingLiveDataProvider,
      Provider<IFirebaseSettingsRepository> repositoryProvider,
      Provider<IUserStore> iUserStoreProvider) {
    // A new gateway Lazy is made on each call, so stores from two get() calls each fetch the
    // gateway separately, at most once each.
    return proxyProvideLegacySavedListingsStore(module, savedListingRepositoryProvider.get(), DoubleCheck.lazy(gatewayProvider), loadingLiveDataProvider.get(), repositoryProvider.get(), iUserStoreProvider.get());
  }

  public static AppModule_ProvideLegacySavedListingsStoreFactory create(AppModule module,
      Provider<SavedListingsRepository> savedListingRepositoryProvider,
      Provider<IAwsMapiGateway> gatewayProvider,
      Provider<MutableLiveData<Map<Object, Boolean>>> loadingLiveDataProvider,
      Provider<IFirebaseSettingsRepository> repositoryProvider,
      Provider<IUserStore> iUserStoreProvider) {
    return new AppModule_ProvideLegacySavedListingsStoreFactory(module, savedListingRepositoryProvider, gatewayProvider, loadingLiveDataProvider, repositoryProvider, iUserStoreProvider);
  }

  public static ILegacySavedListingsStore proxyProvideLegacySavedListingsStore(AppModule instance,
      SavedListingsRepository savedListingRepository, Lazy<IAwsMapiGateway> gateway,
      MutableLiveData<Map<Object, Boolean>> loadingLiveData,
      IFirebaseSettingsRepository repository, IUserStore iUserStore) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideLegacySavedListingsStore(savedListingRepository, gateway, loadingLiveData, repository, iUserStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
