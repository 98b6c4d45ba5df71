/*
 * Builds LoginAuthListener from a user-management repository and a legacy notifications database
 * repository, each supplied through a provider. create() stores both providers. get() reads each
 * provider once and passes the values to newInstance, which calls the constructor directly. The
 * empty QualifierMetadata shows that neither dependency is qualified.
 */
package com.belvelix.realtor.account.loginsignup.login;

import com.belvelix.realtor.data.repository.UserManagementRepository;
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here. get() builds a fresh listener on every call, so
 * sharing one instance depends on the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoginAuthListener_Factory implements Factory<LoginAuthListener> {
  private final Provider<UserManagementRepository> userManagementRepositoryProvider;

  private final Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider;

  private LoginAuthListener_Factory(
      Provider<UserManagementRepository> userManagementRepositoryProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider) {
    this.userManagementRepositoryProvider = userManagementRepositoryProvider;
    this.legacyNotificationsDatabaseRepoProvider = legacyNotificationsDatabaseRepoProvider;
  }

  @Override
  public LoginAuthListener get() {
    // Arguments go in constructor order: the user-management repository first, then the
    // notifications repository.
    return newInstance(userManagementRepositoryProvider.get(), legacyNotificationsDatabaseRepoProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get() runs.
   */
  public static LoginAuthListener_Factory create(
      Provider<UserManagementRepository> userManagementRepositoryProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider) {
    return new LoginAuthListener_Factory(userManagementRepositoryProvider, legacyNotificationsDatabaseRepoProvider);
  }

  /**
   * Lets a caller with both repositories in hand build the listener without providers.
   */
  public static LoginAuthListener newInstance(UserManagementRepository userManagementRepository,
      LegacyNotificationsDatabaseRepo legacyNotificationsDatabaseRepo) {
    return new LoginAuthListener(userManagementRepository, legacyNotificationsDatabaseRepo);
  }
}
