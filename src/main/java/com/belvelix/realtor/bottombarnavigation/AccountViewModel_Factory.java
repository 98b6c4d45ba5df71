/*
 * Constructs an AccountViewModel from sixteen dependencies, each stored as a Provider so nothing
 * is resolved until a view model is requested. create captures the providers through the private
 * constructor. get() resolves one value from each, in constructor-parameter order, and passes them
 * to newInstance, the only method that calls the view model's constructor. Because the providers
 * are kept rather than their values, every get() asks all sixteen again and yields a new
 * AccountViewModel.
 */
package com.belvelix.realtor.bottombarnavigation;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.ldplib.domain.usecase.GetVuMoreMenuUrlUseCase;
import com.belvelix.realtor.account.usecase.DeleteAccountUseCase;
import com.belvelix.realtor.bottombarnavigation.domain.usecase.CheckNetworkConnectivityUseCase;
import com.belvelix.realtor.functional.navigation.Router;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.cobuyer.ICoBuyerRepository;
import com.belvelix.repositories.pcx.PostConnectionRepository;
import com.obdato.functional.authentication.ILoginProvider;
import com.obdato.functional.authentication.RdcAuth;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Two qualifiers apply here. The Context must be the ApplicationContext-qualified binding, and the
 * CoroutineDispatcher must be the one bound under IoDispatcher. The empty ScopeMetadata means this
 * binding itself is unscoped.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor_core.di.IoDispatcher"
})
@DaggerGenerated
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<ICoBuyerRepository> coBuyerRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  // Although named loginProvider, this field holds a Provider of ILoginProvider, not the login
  // provider itself; call get() to obtain one.
  private final Provider<ILoginProvider> loginProvider;

  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  // Supplies the ApplicationContext-qualified Context named in the qualifier list above.
  private final Provider<Context> contextProvider;

  // Supplies the dispatcher bound under the IoDispatcher qualifier, not an arbitrary
  // CoroutineDispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private final Provider<PostConnectionRepository> postConnectionRepositoryProvider;

  // Resolved anew on each get(). AccountAuthListener_Factory on its own returns a new listener per
  // call, so whether view models share one listener depends on how the graph wraps that factory.
  private final Provider<AccountAuthListener> accountAuthListenerProvider;

  private final Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider;

  private final Provider<RdcAuth> rdcAuthProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CheckNetworkConnectivityUseCase> checkNetworkConnectivityUseCaseProvider;

  private final Provider<GetVuMoreMenuUrlUseCase> getVuMoreMenuUrlUseCaseProvider;

  // The arguments are positional. Adding or reordering a dependency means changing this
  // constructor, create, get() and newInstance together, keeping the same order in all four.
  private AccountViewModel_Factory(Provider<IUserManagement> userManagementProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<ILoginProvider> loginProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<PostConnectionRepository> postConnectionRepositoryProvider,
      Provider<AccountAuthListener> accountAuthListenerProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<RdcAuth> rdcAuthProvider, Provider<Router> routerProvider,
      Provider<CheckNetworkConnectivityUseCase> checkNetworkConnectivityUseCaseProvider,
      Provider<GetVuMoreMenuUrlUseCase> getVuMoreMenuUrlUseCaseProvider) {
    this.userManagementProvider = userManagementProvider;
    this.coBuyerRepositoryProvider = coBuyerRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.loginProvider = loginProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.accountAuthListenerProvider = accountAuthListenerProvider;
    this.getAuthRewriteEnabledUseCaseProvider = getAuthRewriteEnabledUseCaseProvider;
    this.rdcAuthProvider = rdcAuthProvider;
    this.routerProvider = routerProvider;
    this.checkNetworkConnectivityUseCaseProvider = checkNetworkConnectivityUseCaseProvider;
    this.getVuMoreMenuUrlUseCaseProvider = getVuMoreMenuUrlUseCaseProvider;
  }

  @Override
  public AccountViewModel get() {
    // Arguments evaluate left to right, so the providers are asked in declaration order, from
    // userManagement to getVuMoreMenuUrl. If one throws, the later providers are not asked and no
    // view model is built.
    return newInstance(userManagementProvider.get(), coBuyerRepositoryProvider.get(), settingsProvider.get(), experimentationManagerProvider.get(), loginProvider.get(), deleteAccountUseCaseProvider.get(), contextProvider.get(), ioDispatcherProvider.get(), rdcTrackerManagerProvider.get(), postConnectionRepositoryProvider.get(), accountAuthListenerProvider.get(), getAuthRewriteEnabledUseCaseProvider.get(), rdcAuthProvider.get(), routerProvider.get(), checkNetworkConnectivityUseCaseProvider.get(), getVuMoreMenuUrlUseCaseProvider.get());
  }

  // Takes the same sixteen providers in the same order and only forwards them to the private
  // constructor; no checks or caching happen here.
  public static AccountViewModel_Factory create(Provider<IUserManagement> userManagementProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<ILoginProvider> loginProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<PostConnectionRepository> postConnectionRepositoryProvider,
      Provider<AccountAuthListener> accountAuthListenerProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<RdcAuth> rdcAuthProvider, Provider<Router> routerProvider,
      Provider<CheckNetworkConnectivityUseCase> checkNetworkConnectivityUseCaseProvider,
      Provider<GetVuMoreMenuUrlUseCase> getVuMoreMenuUrlUseCaseProvider) {
    return new AccountViewModel_Factory(userManagementProvider, coBuyerRepositoryProvider, settingsProvider, experimentationManagerProvider, loginProvider, deleteAccountUseCaseProvider, contextProvider, ioDispatcherProvider, rdcTrackerManagerProvider, postConnectionRepositoryProvider, accountAuthListenerProvider, getAuthRewriteEnabledUseCaseProvider, rdcAuthProvider, routerProvider, checkNetworkConnectivityUseCaseProvider, getVuMoreMenuUrlUseCaseProvider);
  }

  // Passes already-resolved values straight to the constructor in the same sixteen-argument order,
  // so it works without any providers.
  public static AccountViewModel newInstance(IUserManagement userManagement,
      ICoBuyerRepository coBuyerRepository, ISettings settings,
      ExperimentationManager experimentationManager, ILoginProvider loginProvider,
      DeleteAccountUseCase deleteAccountUseCase, Context context, CoroutineDispatcher ioDispatcher,
      RDCTrackerManager rdcTrackerManager, PostConnectionRepository postConnectionRepository,
      AccountAuthListener accountAuthListener,
      GetAuthRewriteEnabledUseCase getAuthRewriteEnabledUseCase, RdcAuth rdcAuth, Router router,
      CheckNetworkConnectivityUseCase checkNetworkConnectivityUseCase,
      GetVuMoreMenuUrlUseCase getVuMoreMenuUrlUseCase) {
    return new AccountViewModel(userManagement, coBuyerRepository, settings, experimentationManager, loginProvider, deleteAccountUseCase, context, ioDispatcher, rdcTrackerManager, postConnectionRepository, accountAuthListener, getAuthRewriteEnabledUseCase, rdcAuth, router, checkNetworkConnectivityUseCase, getVuMoreMenuUrlUseCase);
  }
}
