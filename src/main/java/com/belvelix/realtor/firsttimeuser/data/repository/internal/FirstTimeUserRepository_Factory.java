/*
 * Creates FirstTimeUserRepository objects for Dagger from one IUserStore provider. get reads that
 * provider and passes the store to newInstance, which calls the repository's constructor. create
 * only wraps the provider.
 */
package com.belvelix.realtor.firsttimeuser.data.repository.internal;

import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirstTimeUserRepository_Factory implements Factory<FirstTimeUserRepository> {
  private final Provider<IUserStore> userStoreProvider;

  public FirstTimeUserRepository_Factory(Provider<IUserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public FirstTimeUserRepository get() {
    // The store is fetched from the provider on each call, so each repository gets whatever
    // instance the provider hands out at that moment.
    return newInstance(userStoreProvider.get());
  }

  public static FirstTimeUserRepository_Factory create(Provider<IUserStore> userStoreProvider) {
    return new FirstTimeUserRepository_Factory(userStoreProvider);
  }

  public static FirstTimeUserRepository newInstance(IUserStore userStore) {
    return new FirstTimeUserRepository(userStore);
  }
}
