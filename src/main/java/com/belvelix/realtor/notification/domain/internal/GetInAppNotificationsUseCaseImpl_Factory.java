/*
 * Creates GetInAppNotificationsUseCaseImpl objects for Dagger, passing a
 * LegacyNotificationsDatabaseRepo and a UserStore into the use case's constructor. Both providers
 * are resolved on every get(), and with no scope recorded each call yields a new use case. The
 * static newInstance() builds one directly from values that are already resolved, in the same
 * argument order as the constructor.
 */
package com.belvelix.realtor.notification.domain.internal;

import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo;
import com.belvelix.realtor_core.settings.UserStore;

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
    "rawtypes"
})
public final class GetInAppNotificationsUseCaseImpl_Factory implements Factory<GetInAppNotificationsUseCaseImpl> {
  // Although named notificationsRepositoryProvider, this yields the legacy database repo, which
  // the use case receives as its first constructor argument.
  private final Provider<LegacyNotificationsDatabaseRepo> notificationsRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  private GetInAppNotificationsUseCaseImpl_Factory(
      Provider<LegacyNotificationsDatabaseRepo> notificationsRepositoryProvider,
      Provider<UserStore> userStoreProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public GetInAppNotificationsUseCaseImpl get() {
    // Providers are read in constructor order, so the repository is resolved before the user
    // store.
    return newInstance(notificationsRepositoryProvider.get(), userStoreProvider.get());
  }

  public static GetInAppNotificationsUseCaseImpl_Factory create(
      Provider<LegacyNotificationsDatabaseRepo> notificationsRepositoryProvider,
      Provider<UserStore> userStoreProvider) {
    return new GetInAppNotificationsUseCaseImpl_Factory(notificationsRepositoryProvider, userStoreProvider);
  }

  public static GetInAppNotificationsUseCaseImpl newInstance(
      LegacyNotificationsDatabaseRepo notificationsRepository, UserStore userStore) {
    return new GetInAppNotificationsUseCaseImpl(notificationsRepository, userStore);
  }
}
