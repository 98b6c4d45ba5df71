/*
 * Builds SignupViewModel objects from eight providers. create stores the providers, and get asks
 * each one for a value and passes them to newInstance, which calls the eight-argument constructor.
 * The first two values, the sign-up point of entry and the auth launch source, describe where
 * sign-up started, yet they are fetched like the service dependencies. So they too must be bound
 * in the graph that owns this factory. Nothing is cached here, so each get produces a separate
 * view model.
 */
package com.belvelix.realtor.account.loginsignup.signup;

import com.belvelix.realtor.account.AccountTrackingUtil;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource;
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.obdato.functional.authentication.RdcAuth;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  // Entry-point and launch-source providers come first because the constructor takes those two
  // values first.
  private final Provider<SignUpPointOfEntry> signUpPointOfEntryProvider;

  private final Provider<AuthLaunchSource> authLaunchSourceProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<AccountTrackingUtil> accountTrackingUtilProvider;

  private final Provider<SignupAuthListener> signUpAuthListenerProvider;

  private final Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider;

  private final Provider<RdcAuth> rdcAuthProvider;

  // Private, so instances come only through create; each provider is stored unchanged and is not
  // called until get runs.
  private SignupViewModel_Factory(Provider<SignUpPointOfEntry> signUpPointOfEntryProvider,
      Provider<AuthLaunchSource> authLaunchSourceProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<AccountTrackingUtil> accountTrackingUtilProvider,
      Provider<SignupAuthListener> signUpAuthListenerProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<RdcAuth> rdcAuthProvider) {
    this.signUpPointOfEntryProvider = signUpPointOfEntryProvider;
    this.authLaunchSourceProvider = authLaunchSourceProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.userManagementProvider = userManagementProvider;
    this.accountTrackingUtilProvider = accountTrackingUtilProvider;
    this.signUpAuthListenerProvider = signUpAuthListenerProvider;
    this.getAuthRewriteEnabledUseCaseProvider = getAuthRewriteEnabledUseCaseProvider;
    this.rdcAuthProvider = rdcAuthProvider;
  }

  @Override
  public SignupViewModel get() {
    // Providers are called in constructor order, one call each; if one throws, the constructor
    // never runs and no view model is returned.
    return newInstance(signUpPointOfEntryProvider.get(), authLaunchSourceProvider.get(), userAccountRepositoryProvider.get(), userManagementProvider.get(), accountTrackingUtilProvider.get(), signUpAuthListenerProvider.get(), getAuthRewriteEnabledUseCaseProvider.get(), rdcAuthProvider.get());
  }

  // Every provider is required, because get calls each one without a null check.
  public static SignupViewModel_Factory create(
      Provider<SignUpPointOfEntry> signUpPointOfEntryProvider,
      Provider<AuthLaunchSource> authLaunchSourceProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<AccountTrackingUtil> accountTrackingUtilProvider,
      Provider<SignupAuthListener> signUpAuthListenerProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<RdcAuth> rdcAuthProvider) {
    return new SignupViewModel_Factory(signUpPointOfEntryProvider, authLaunchSourceProvider, userAccountRepositoryProvider, userManagementProvider, accountTrackingUtilProvider, signUpAuthListenerProvider, getAuthRewriteEnabledUseCaseProvider, rdcAuthProvider);
  }

  // Lets callers build a view model from values they already have and skip the providers; the
  // arguments go to the constructor in the same order.
  public static SignupViewModel newInstance(SignUpPointOfEntry signUpPointOfEntry,
      AuthLaunchSource authLaunchSource, IUserAccountRepository userAccountRepository,
      IUserManagement userManagement, AccountTrackingUtil accountTrackingUtil,
      SignupAuthListener signUpAuthListener,
      GetAuthRewriteEnabledUseCase getAuthRewriteEnabledUseCase, RdcAuth rdcAuth) {
    return new SignupViewModel(signUpPointOfEntry, authLaunchSource, userAccountRepository, userManagement, accountTrackingUtil, signUpAuthListener, getAuthRewriteEnabledUseCase, rdcAuth);
  }
}
