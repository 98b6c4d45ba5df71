/*
 * Builds LoginViewModel from seven inputs: SignUpPointOfEntry and AuthLaunchSource values, a user
 * account repository, user management, a tracking util, and two authentication use cases. create()
 * stores one provider per input. get() reads all seven and passes them in constructor order
 * through newInstance. The empty ScopeMetadata marks it as unscoped, so each get() returns a new
 * view model.
 */
package com.belvelix.realtor.account.loginsignup.login;

import com.belvelix.realtor.account.AccountTrackingUtil;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource;
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase;
import com.obdato.functional.authentication.domain.usecase.SignInUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Even these model values come through providers, so the component must bind both
   * SignUpPointOfEntry and AuthLaunchSource, or it cannot build this factory.
   */
  private final Provider<SignUpPointOfEntry> signUpPointOfEntryProvider;

  private final Provider<AuthLaunchSource> authLaunchSourceProvider;

  /**
   * Four of these inputs have types that LoginFragment_MembersInjector also injects into the
   * fragment's fields: the account repository, user management, tracking and the two use cases.
   */
  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<AccountTrackingUtil> accountTrackingUtilProvider;

  /**
   * Auth-rewrite use case provider, read once per view model.
   */
  private final Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider;

  /**
   * Sign-in use case provider, read once per view model.
   */
  private final Provider<SignInUseCase> signInUseCaseProvider;

  private LoginViewModel_Factory(Provider<SignUpPointOfEntry> signUpPointOfEntryProvider,
      Provider<AuthLaunchSource> authLaunchSourceProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<AccountTrackingUtil> accountTrackingUtilProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<SignInUseCase> signInUseCaseProvider) {
    this.signUpPointOfEntryProvider = signUpPointOfEntryProvider;
    this.authLaunchSourceProvider = authLaunchSourceProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.userManagementProvider = userManagementProvider;
    this.accountTrackingUtilProvider = accountTrackingUtilProvider;
    this.getAuthRewriteEnabledUseCaseProvider = getAuthRewriteEnabledUseCaseProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // The seven providers are read left to right, and that order must match newInstance's
    // parameters. For example, swapping the two model values would fail to compile, because their
    // types differ.
    return newInstance(signUpPointOfEntryProvider.get(), authLaunchSourceProvider.get(), userAccountRepositoryProvider.get(), userManagementProvider.get(), accountTrackingUtilProvider.get(), getAuthRewriteEnabledUseCaseProvider.get(), signInUseCaseProvider.get());
  }

  /**
   * Only stores the seven providers; nothing is read or built until get() runs.
   */
  public static LoginViewModel_Factory create(
      Provider<SignUpPointOfEntry> signUpPointOfEntryProvider,
      Provider<AuthLaunchSource> authLaunchSourceProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<AccountTrackingUtil> accountTrackingUtilProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<SignInUseCase> signInUseCaseProvider) {
    return new LoginViewModel_Factory(signUpPointOfEntryProvider, authLaunchSourceProvider, userAccountRepositoryProvider, userManagementProvider, accountTrackingUtilProvider, getAuthRewriteEnabledUseCaseProvider, signInUseCaseProvider);
  }

  /**
   * Builds the view model straight from values the caller supplies, bypassing the providers. get()
   * also routes through this method.
   */
  public static LoginViewModel newInstance(SignUpPointOfEntry signUpPointOfEntry,
      AuthLaunchSource authLaunchSource, IUserAccountRepository userAccountRepository,
      IUserManagement userManagement, AccountTrackingUtil accountTrackingUtil,
      GetAuthRewriteEnabledUseCase getAuthRewriteEnabledUseCase, SignInUseCase signInUseCase) {
    // Passes the arguments unchanged, in the same order, to the LoginViewModel constructor.
    return new LoginViewModel(signUpPointOfEntry, authLaunchSource, userAccountRepository, userManagement, accountTrackingUtil, getAuthRewriteEnabledUseCase, signInUseCase);
  }
}
