/*
 * A Dagger factory for SaveUserDataUseCaseImpl, whose only dependency is an IUserStore. The
 * provider is kept and resolved again on each get call, so every call builds a new use case.
 * Whether the user store itself is shared follows from how its provider was bound.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase.internal;

import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveUserDataUseCaseImpl_Factory implements Factory<SaveUserDataUseCaseImpl> {
  private final Provider<IUserStore> userStoreProvider;

  public SaveUserDataUseCaseImpl_Factory(Provider<IUserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public SaveUserDataUseCaseImpl get() {
    // The provider is resolved lazily here rather than in the constructor, so creating the factory
    // never touches the user store.
    return newInstance(userStoreProvider.get());
  }

  public static SaveUserDataUseCaseImpl_Factory create(Provider<IUserStore> userStoreProvider) {
    return new SaveUserDataUseCaseImpl_Factory(userStoreProvider);
  }

  public static SaveUserDataUseCaseImpl newInstance(IUserStore userStore) {
    return new SaveUserDataUseCaseImpl(userStore);
  }
}
