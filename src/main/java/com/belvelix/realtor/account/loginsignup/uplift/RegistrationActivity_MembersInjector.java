/*
 * Fills the four dependency fields of a RegistrationActivity. injectMembers pulls one value from
 * each provider held since construction and hands it to a static setter that assigns the matching
 * field. The static setters can also be called on their own to set a single field. Fields are
 * written in a fixed order, user management first and the account repository last. The setters do
 * no null checks, so a null from a provider is stored as is.
 */
package com.belvelix.realtor.account.loginsignup.uplift;

import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.belvelix.repositories.account.IUserPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector
    implements MembersInjector<RegistrationActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks for a fresh get().
   * Whether that returns a new or a shared object depends on how the binding is scoped.
   */
  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserPreferenceRepository> userPreferencesRepositoryProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  public RegistrationActivity_MembersInjector(
      Provider<IUserManagement> userManagementProvider, Provider<ISettings> settingsProvider,
      Provider<IUserPreferenceRepository> userPreferencesRepositoryProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider) {
    this.userManagementProvider = userManagementProvider;
    this.settingsProvider = settingsProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, so callers
   * need not name this class.
   */
  public static MembersInjector<RegistrationActivity> create(
      Provider<IUserManagement> userManagementProvider, Provider<ISettings> settingsProvider,
      Provider<IUserPreferenceRepository> userPreferencesRepositoryProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider) {
    return new RegistrationActivity_MembersInjector(
        userManagementProvider,
        settingsProvider,
        userPreferencesRepositoryProvider,
        userAccountRepositoryProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    injectUserManagement(instance, userManagementProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
  }

  public static void injectUserManagement(
      RegistrationActivity instance, IUserManagement userManagement) {
    instance.userManagement = userManagement;
  }

  public static void injectSettings(
      RegistrationActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectUserPreferencesRepository(
      RegistrationActivity instance,
      IUserPreferenceRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  public static void injectUserAccountRepository(
      RegistrationActivity instance, IUserAccountRepository userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }
}
