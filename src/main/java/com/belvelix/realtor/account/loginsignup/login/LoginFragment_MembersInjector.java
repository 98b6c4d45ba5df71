/*
 * Fills six fields of an existing LoginFragment: user management, settings, the user account
 * repository, the tracking util, the auth-rewrite use case and the sign-in use case. It assigns
 * each field directly and does not use a constructor. create() stores one provider per field.
 * injectMembers() reads each provider once and passes the value to a matching static setter. Each
 * setter can also be called on its own to set a single field.
 */
package com.belvelix.realtor.account.loginsignup.login;

import com.belvelix.realtor.account.AccountTrackingUtil;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase;
import com.obdato.functional.authentication.domain.usecase.SignInUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * There is one provider per injected field, in the same order that injectMembers assigns them.
   */
  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<AccountTrackingUtil> accountTrackingUtilProvider;

  private final Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  private LoginFragment_MembersInjector(Provider<IUserManagement> userManagementProvider,
      Provider<ISettings> settingsProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<AccountTrackingUtil> accountTrackingUtilProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<SignInUseCase> signInUseCaseProvider) {
    this.userManagementProvider = userManagementProvider;
    this.settingsProvider = settingsProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.accountTrackingUtilProvider = accountTrackingUtilProvider;
    this.getAuthRewriteEnabledUseCaseProvider = getAuthRewriteEnabledUseCaseProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; the providers are stored but not
   * read until injectMembers runs.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<IUserManagement> userManagementProvider, Provider<ISettings> settingsProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<AccountTrackingUtil> accountTrackingUtilProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<SignInUseCase> signInUseCaseProvider) {
    return new LoginFragment_MembersInjector(userManagementProvider, settingsProvider, userAccountRepositoryProvider, accountTrackingUtilProvider, getAuthRewriteEnabledUseCaseProvider, signInUseCaseProvider);
  }

  /**
   * The fragment's fields must be visible from this package, because each one is assigned
   * directly. Call this before the fragment reads any of them.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    // Each provider is read once per call. Injecting the same fragment twice overwrites all six
    // fields with whatever the providers return the second time.
    injectUserManagement(instance, userManagementProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
    injectAccountTrackingUtil(instance, accountTrackingUtilProvider.get());
    injectGetAuthRewriteEnabledUseCase(instance, getAuthRewriteEnabledUseCaseProvider.get());
    injectSignInUseCase(instance, signInUseCaseProvider.get());
  }

  /**
   * The annotation string names the exact field that this setter writes.
   */
  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.login.LoginFragment.userManagement")
  public static void injectUserManagement(LoginFragment instance, IUserManagement userManagement) {
    // Stores the value exactly as given; a null argument leaves the field null.
    instance.userManagement = userManagement;
  }

  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.login.LoginFragment.settings")
  public static void injectSettings(LoginFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  /**
   * LoginViewModel_Factory also takes an IUserAccountRepository, so the fragment and its view
   * model can receive the same repository type.
   */
  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.login.LoginFragment.userAccountRepository")
  public static void injectUserAccountRepository(LoginFragment instance,
      IUserAccountRepository userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.login.LoginFragment.accountTrackingUtil")
  public static void injectAccountTrackingUtil(LoginFragment instance,
      AccountTrackingUtil accountTrackingUtil) {
    instance.accountTrackingUtil = accountTrackingUtil;
  }

  /**
   * The fragment gets the auth-rewrite use case here, and LoginViewModel_Factory passes the same
   * type to the view model's constructor.
   */
  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.login.LoginFragment.getAuthRewriteEnabledUseCase")
  public static void injectGetAuthRewriteEnabledUseCase(LoginFragment instance,
      GetAuthRewriteEnabledUseCase getAuthRewriteEnabledUseCase) {
    instance.getAuthRewriteEnabledUseCase = getAuthRewriteEnabledUseCase;
  }

  /**
   * Sign-in use case field. LoginViewModel_Factory injects the same type into the view model.
   */
  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.login.LoginFragment.signInUseCase")
  public static void injectSignInUseCase(LoginFragment instance, SignInUseCase signInUseCase) {
    instance.signInUseCase = signInUseCase;
  }
}
