/*
 * A Dagger factory that builds SaveContactedListingUseCaseImpl from an IUserStore and a
 * SavedListingsManager. Both dependencies arrive as providers and are resolved only when get is
 * called. create wraps the given providers in a new factory, and newInstance performs the
 * constructor call, so callers holding concrete objects can skip the providers.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase.internal;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveContactedListingUseCaseImpl_Factory implements Factory<SaveContactedListingUseCaseImpl> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  public SaveContactedListingUseCaseImpl_Factory(Provider<IUserStore> userStoreProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider) {
    this.userStoreProvider = userStoreProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
  }

  @Override
  public SaveContactedListingUseCaseImpl get() {
    // Both providers are queried on every call, user store first and then the saved-listings
    // manager, and the results go straight into a new use case.
    return newInstance(userStoreProvider.get(), savedListingsManagerProvider.get());
  }

  public static SaveContactedListingUseCaseImpl_Factory create(
      Provider<IUserStore> userStoreProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider) {
    return new SaveContactedListingUseCaseImpl_Factory(userStoreProvider, savedListingsManagerProvider);
  }

  public static SaveContactedListingUseCaseImpl newInstance(IUserStore userStore,
      SavedListingsManager savedListingsManager) {
    // Argument order matches the use case's constructor: the user store comes first and the
    // listings manager second.
    return new SaveContactedListingUseCaseImpl(userStore, savedListingsManager);
  }
}
