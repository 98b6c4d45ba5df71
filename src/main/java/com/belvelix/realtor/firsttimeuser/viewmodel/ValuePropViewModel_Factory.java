/*
 * Builds ValuePropViewModel instances for Dagger. create wraps a user-store provider and a
 * ZalbetiaManager provider, and each get call pulls one value from each provider and passes them
 * through newInstance to the constructor. The factory caches nothing, and its scope metadata names
 * no scope, so every get yields a new view model.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel;

import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class ValuePropViewModel_Factory implements Factory<ValuePropViewModel> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  private ValuePropViewModel_Factory(Provider<IUserStore> userStoreProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    this.userStoreProvider = userStoreProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  @Override
  public ValuePropViewModel get() {
    // Both providers are read again on every call, in the constructor's argument order, user store
    // first.
    return newInstance(userStoreProvider.get(), zalbetiaManagerProvider.get());
  }

  public static ValuePropViewModel_Factory create(Provider<IUserStore> userStoreProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new ValuePropViewModel_Factory(userStoreProvider, zalbetiaManagerProvider);
  }

  public static ValuePropViewModel newInstance(IUserStore userStore,
      ZalbetiaManager zalbetiaManager) {
    return new ValuePropViewModel(userStore, zalbetiaManager);
  }
}
