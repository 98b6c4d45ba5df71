/*
 * Supplies a LoginFragment with user management, settings and the user account repository. Each
 * injectMembers call reads one value from each stored provider and routes it through a static
 * setter that writes the matching field. The three setters are public and static, so one field can
 * be set without the others. Unlike the registration injector, this one sets no user-preference
 * repository.
 */
package com.belvelix.realtor.account.loginsignup.uplift.login;

import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.account.IUserAccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  public LoginFragment_MembersInjector(
      Provider<IUserManagement> userManagementProvider, Provider<ISettings> settingsProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider) {
    this.userManagementProvider = userManagementProvider;
    this.settingsProvider = settingsProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<IUserManagement> userManagementProvider, Provider<ISettings> settingsProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider) {
    return new LoginFragment_MembersInjector(
        userManagementProvider, settingsProvider, userAccountRepositoryProvider);
  }

  /**
   * Providers are read in the same order the fields are written. If one provider throws, the
   * fields before it are already assigned and the ones after it stay unset.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    injectUserManagement(instance, userManagementProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
  }

  public static void injectUserManagement(
      LoginFragment instance, IUserManagement userManagement) {
    instance.userManagement = userManagement;
  }

  public static void injectSettings(LoginFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectUserAccountRepository(
      LoginFragment instance, IUserAccountRepository userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }
}
