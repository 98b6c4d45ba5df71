/*
 * Fills four fields of a SignupFragment: the user management, settings and account repository that
 * the login fragment also gets, plus an ExperimentationRemoteConfig. injectMembers draws one value
 * from each provider held since construction and passes it to a static setter that assigns the
 * field directly, so those fields must be visible within this package. Each call to injectMembers
 * asks the providers again instead of reusing earlier values.
 */
package com.belvelix.realtor.account.loginsignup.uplift.signup;

import com.belvelix.androidlib.experimentation.ExperimentationRemoteConfig;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.account.IUserAccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public SignupFragment_MembersInjector(
      Provider<IUserManagement> userManagementProvider, Provider<ISettings> settingsProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.userManagementProvider = userManagementProvider;
    this.settingsProvider = settingsProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  /**
   * This factory wraps the constructor and returns the interface type, so callers do not depend on
   * this class name.
   */
  public static MembersInjector<SignupFragment> create(
      Provider<IUserManagement> userManagementProvider, Provider<ISettings> settingsProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new SignupFragment_MembersInjector(
        userManagementProvider,
        settingsProvider,
        userAccountRepositoryProvider,
        experimentationRemoteConfigProvider);
  }

  /**
   * Order matters only if a provider throws. The remote config is fetched last, so a failure there
   * leaves the other three fields already set.
   */
  @Override
  public void injectMembers(SignupFragment instance) {
    injectUserManagement(instance, userManagementProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
    injectExperimentationRemoteConfig(instance, experimentationRemoteConfigProvider.get());
  }

  public static void injectUserManagement(
      SignupFragment instance, IUserManagement userManagement) {
    instance.userManagement = userManagement;
  }

  public static void injectSettings(SignupFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectUserAccountRepository(
      SignupFragment instance, IUserAccountRepository userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }

  /**
   * Assigns the value without checks, so a null config from a caller or a provider is stored
   * unchanged.
   */
  public static void injectExperimentationRemoteConfig(
      SignupFragment instance, ExperimentationRemoteConfig experimentationRemoteConfig) {
    instance.experimentationRemoteConfig = experimentationRemoteConfig;
  }
}
