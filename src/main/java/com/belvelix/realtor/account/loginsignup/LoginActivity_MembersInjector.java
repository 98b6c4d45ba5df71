/*
 * Fills six dependency fields of a LoginActivity from Dagger Providers. The constructor, or the
 * static create factory, keeps the providers. Each injectMembers call then asks every provider for
 * a value with get() and hands it to a static inject helper, which writes the field straight into
 * the activity. Because get() runs on every call, whether two injections share an instance depends
 * on the scope of each provider, not on this class.
 */
package com.belvelix.realtor.account.loginsignup;

import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IPasswordResetRepository;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.belvelix.repositories.account.IUserPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<IUserManagement> mUserManagementProvider;

  private final Provider<IUserStore> mUserStoreProvider;

  private final Provider<ISettings> mSettingsProvider;

  private final Provider<IUserAccountRepository> mUserAccountRepositoryProvider;

  private final Provider<IPasswordResetRepository> mPasswordResetRepositoryProvider;

  private final Provider<IUserPreferenceRepository> mUserPreferenceRepositoryProvider;

  /**
   * Stores the providers as given and calls none of them; a provider is only used when
   * injectMembers runs.
   */
  public LoginActivity_MembersInjector(
      Provider<IUserManagement> mUserManagementProvider,
      Provider<IUserStore> mUserStoreProvider,
      Provider<ISettings> mSettingsProvider,
      Provider<IUserAccountRepository> mUserAccountRepositoryProvider,
      Provider<IPasswordResetRepository> mPasswordResetRepositoryProvider,
      Provider<IUserPreferenceRepository> mUserPreferenceRepositoryProvider) {
    this.mUserManagementProvider = mUserManagementProvider;
    this.mUserStoreProvider = mUserStoreProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mUserAccountRepositoryProvider = mUserAccountRepositoryProvider;
    this.mPasswordResetRepositoryProvider = mPasswordResetRepositoryProvider;
    this.mUserPreferenceRepositoryProvider = mUserPreferenceRepositoryProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMUserManagement(instance, mUserManagementProvider.get());
    injectMUserStore(instance, mUserStoreProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMUserAccountRepository(instance, mUserAccountRepositoryProvider.get());
    injectMPasswordResetRepository(instance, mPasswordResetRepositoryProvider.get());
    injectMUserPreferenceRepository(instance, mUserPreferenceRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, so callers do
   * not depend on this concrete class.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<IUserManagement> mUserManagementProvider,
      Provider<IUserStore> mUserStoreProvider,
      Provider<ISettings> mSettingsProvider,
      Provider<IUserAccountRepository> mUserAccountRepositoryProvider,
      Provider<IPasswordResetRepository> mPasswordResetRepositoryProvider,
      Provider<IUserPreferenceRepository> mUserPreferenceRepositoryProvider) {
    return new LoginActivity_MembersInjector(
        mUserManagementProvider,
        mUserStoreProvider,
        mSettingsProvider,
        mUserAccountRepositoryProvider,
        mPasswordResetRepositoryProvider,
        mUserPreferenceRepositoryProvider);
  }

  /**
   * The static helpers let a single field be set without any provider, for example with a
   * hand-made value. They do no null check and assign the argument as passed. They work only
   * because the class shares LoginActivity's package and the fields are not private.
   */
  public static void injectMUserManagement(LoginActivity instance,
      IUserManagement mUserManagement) {
    instance.mUserManagement = mUserManagement;
  }

  public static void injectMUserStore(LoginActivity instance, IUserStore mUserStore) {
    instance.mUserStore = mUserStore;
  }

  public static void injectMSettings(LoginActivity instance, ISettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMUserAccountRepository(LoginActivity instance,
      IUserAccountRepository mUserAccountRepository) {
    instance.mUserAccountRepository = mUserAccountRepository;
  }

  public static void injectMPasswordResetRepository(LoginActivity instance,
      IPasswordResetRepository mPasswordResetRepository) {
    instance.mPasswordResetRepository = mPasswordResetRepository;
  }

  public static void injectMUserPreferenceRepository(LoginActivity instance,
      IUserPreferenceRepository mUserPreferenceRepository) {
    instance.mUserPreferenceRepository = mUserPreferenceRepository;
  }
}
