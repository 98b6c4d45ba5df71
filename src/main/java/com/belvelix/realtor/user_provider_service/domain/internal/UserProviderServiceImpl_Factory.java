/*
 * Dagger factory that builds UserProviderServiceImpl from a user store and settings. create wraps
 * the two providers, and get pulls one value from each and hands them to newInstance, which runs
 * the constructor. The Singleton scope is only recorded as metadata here; this class keeps no
 * instance itself.
 */
package com.belvelix.realtor.user_provider_service.domain.internal;

import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProviderServiceImpl_Factory implements Factory<UserProviderServiceImpl> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private UserProviderServiceImpl_Factory(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider) {
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UserProviderServiceImpl get() {
    // Each call queries both providers again and returns a new object, so repeated calls give
    // distinct instances unless a caller caches them.
    return newInstance(userStoreProvider.get(), settingsProvider.get());
  }

  public static UserProviderServiceImpl_Factory create(
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider) {
    return new UserProviderServiceImpl_Factory(userStoreProvider, settingsProvider);
  }

  public static UserProviderServiceImpl newInstance(IUserStore userStore, ISettings settings) {
    return new UserProviderServiceImpl(userStore, settings);
  }
}
