/*
 * Dagger factory that builds a RecentSearchManager from an IUserStore provider and an
 * IRealtorBraze provider. get() delegates to provideInstance, which calls each provider's get() on
 * every call, so each get() constructs a new manager. create wraps the providers in a factory, and
 * newRecentSearchManager takes already-resolved instances.
 */
package com.belvelix.realtor.search.manager;

import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentSearchManager_Factory implements Factory<RecentSearchManager> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  public RecentSearchManager_Factory(Provider<IUserStore> userStoreProvider,
      Provider<IRealtorBraze> realtorBrazeProvider) {
    this.userStoreProvider = userStoreProvider;
    this.realtorBrazeProvider = realtorBrazeProvider;
  }

  @Override
  public RecentSearchManager get() {
    return provideInstance(userStoreProvider, realtorBrazeProvider);
  }

  public static RecentSearchManager_Factory create(Provider<IUserStore> userStoreProvider,
      Provider<IRealtorBraze> realtorBrazeProvider) {
    return new RecentSearchManager_Factory(userStoreProvider, realtorBrazeProvider);
  }

  public static RecentSearchManager newRecentSearchManager(IUserStore userStore,
      IRealtorBraze realtorBraze) {
    return new RecentSearchManager(userStore, realtorBraze);
  }

  public static RecentSearchManager provideInstance(Provider<IUserStore> userStoreProvider,
      Provider<IRealtorBraze> realtorBrazeProvider) {
    // Providers are resolved in constructor-argument order, user store first.
    return new RecentSearchManager(userStoreProvider.get(), realtorBrazeProvider.get());
  }
}
