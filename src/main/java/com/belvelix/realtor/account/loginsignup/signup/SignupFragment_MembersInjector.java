/*
 * Fills the seven dependency fields of a SignupFragment that already exists, rather than building
 * one. The static create method captures one Provider per dependency. injectMembers then asks each
 * provider for a value and hands it to the matching static inject method, which assigns the
 * fragment's field directly. Those static methods can also be called on their own to set a single
 * field, for example to replace one dependency.
 */
package com.belvelix.realtor.account.loginsignup.signup;

import com.belvelix.realtor.account.AccountTrackingUtil;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.obdato.functional.authentication.RdcAuth;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  // Providers are held instead of values, so each injectMembers call fetches its values at that
  // moment; whether a provider returns a new or a shared object is decided by its own binding.
  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<AccountTrackingUtil> accountTrackingUtilProvider;

  private final Provider<SignupAuthListener> signUpAuthListenerProvider;

  private final Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider;

  private final Provider<RdcAuth> rdcAuthProvider;

  // Private, so instances come only through create, which passes the providers in this same order.
  private SignupFragment_MembersInjector(Provider<IUserManagement> userManagementProvider,
      Provider<ISettings> settingsProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<AccountTrackingUtil> accountTrackingUtilProvider,
      Provider<SignupAuthListener> signUpAuthListenerProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<RdcAuth> rdcAuthProvider) {
    this.userManagementProvider = userManagementProvider;
    this.settingsProvider = settingsProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.accountTrackingUtilProvider = accountTrackingUtilProvider;
    this.signUpAuthListenerProvider = signUpAuthListenerProvider;
    this.getAuthRewriteEnabledUseCaseProvider = getAuthRewriteEnabledUseCaseProvider;
    this.rdcAuthProvider = rdcAuthProvider;
  }

  public static MembersInjector<SignupFragment> create(
      Provider<IUserManagement> userManagementProvider, Provider<ISettings> settingsProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<AccountTrackingUtil> accountTrackingUtilProvider,
      Provider<SignupAuthListener> signUpAuthListenerProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<RdcAuth> rdcAuthProvider) {
    return new SignupFragment_MembersInjector(userManagementProvider, settingsProvider, userAccountRepositoryProvider, accountTrackingUtilProvider, signUpAuthListenerProvider, getAuthRewriteEnabledUseCaseProvider, rdcAuthProvider);
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    // Fields are set one by one in this fixed order with one provider call each; if a provider
    // throws, the fields after it stay unset on the fragment.
    injectUserManagement(instance, userManagementProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
    injectAccountTrackingUtil(instance, accountTrackingUtilProvider.get());
    injectSignUpAuthListener(instance, signUpAuthListenerProvider.get());
    injectGetAuthRewriteEnabledUseCase(instance, getAuthRewriteEnabledUseCaseProvider.get());
    injectRdcAuth(instance, rdcAuthProvider.get());
  }

  // Assigns the field directly, so SignupFragment.userManagement must not be private and must be
  // reachable from this package; the annotation records which field is written.
  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.signup.SignupFragment.userManagement")
  public static void injectUserManagement(SignupFragment instance, IUserManagement userManagement) {
    instance.userManagement = userManagement;
  }

  // Same direct write for the settings field; a null argument is stored as it is.
  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.signup.SignupFragment.settings")
  public static void injectSettings(SignupFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  // Writes the userAccountRepository field with no checks.
  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.signup.SignupFragment.userAccountRepository")
  public static void injectUserAccountRepository(SignupFragment instance,
      IUserAccountRepository userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }

  // Writes the accountTrackingUtil field with no checks.
  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.signup.SignupFragment.accountTrackingUtil")
  public static void injectAccountTrackingUtil(SignupFragment instance,
      AccountTrackingUtil accountTrackingUtil) {
    instance.accountTrackingUtil = accountTrackingUtil;
  }

  // Writes the signUpAuthListener field; the listener's lifetime depends on the provider that
  // supplied it.
  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.signup.SignupFragment.signUpAuthListener")
  public static void injectSignUpAuthListener(SignupFragment instance,
      SignupAuthListener signUpAuthListener) {
    instance.signUpAuthListener = signUpAuthListener;
  }

  // Writes the getAuthRewriteEnabledUseCase field with no checks.
  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.signup.SignupFragment.getAuthRewriteEnabledUseCase")
  public static void injectGetAuthRewriteEnabledUseCase(SignupFragment instance,
      GetAuthRewriteEnabledUseCase getAuthRewriteEnabledUseCase) {
    instance.getAuthRewriteEnabledUseCase = getAuthRewriteEnabledUseCase;
  }

  // Writes the rdcAuth field, the last one that injectMembers sets.
  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.signup.SignupFragment.rdcAuth")
  public static void injectRdcAuth(SignupFragment instance, RdcAuth rdcAuth) {
    instance.rdcAuth = rdcAuth;
  }
}
