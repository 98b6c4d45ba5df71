/*
 * Dagger factory that builds RefreshDataOnLaunch from eight providers. create only stores the
 * providers; get pulls one value from each and passes them to newInstance, which calls the
 * constructor directly, and newInstance can also be used alone with ready values. The qualifier
 * metadata records IoDispatcher as used by one of its bindings.
 */
package com.belvelix.realtor.splash;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo;
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class RefreshDataOnLaunch_Factory implements Factory<RefreshDataOnLaunch> {
  /**
   * Each provider is held rather than its value, so every get call asks the provider again and
   * takes whatever it returns at that time.
   */
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<LegacyNotificationsNetworkRepo> notificationsNetworkRepoProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider;

  /**
   * Supplies the dispatcher passed as ioDispatcher to RefreshDataOnLaunch.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RequestLoginAgainUseCase> requestLoginAgainUseCaseProvider;

  /**
   * Private, so instances come only from create; the providers are stored in the same order the
   * RefreshDataOnLaunch constructor takes its arguments.
   */
  private RefreshDataOnLaunch_Factory(Provider<IUserStore> userStoreProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<LegacyNotificationsNetworkRepo> notificationsNetworkRepoProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RequestLoginAgainUseCase> requestLoginAgainUseCaseProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.userManagementProvider = userManagementProvider;
    this.notificationsNetworkRepoProvider = notificationsNetworkRepoProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.bridgeProvider = bridgeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.requestLoginAgainUseCaseProvider = requestLoginAgainUseCaseProvider;
  }

  @Override
  public RefreshDataOnLaunch get() {
    // Builds a new RefreshDataOnLaunch each time, since this factory keeps no result; the
    // providers are called left to right, so an exception from one means the later ones are never
    // asked.
    return newInstance(userStoreProvider.get(), userAccountRepositoryProvider.get(), userManagementProvider.get(), notificationsNetworkRepoProvider.get(), trackerManagerProvider.get(), bridgeProvider.get(), ioDispatcherProvider.get(), requestLoginAgainUseCaseProvider.get());
  }

  /**
   * Wraps the providers without calling them, so no dependency is resolved until get runs.
   */
  public static RefreshDataOnLaunch_Factory create(Provider<IUserStore> userStoreProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<LegacyNotificationsNetworkRepo> notificationsNetworkRepoProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RequestLoginAgainUseCase> requestLoginAgainUseCaseProvider) {
    return new RefreshDataOnLaunch_Factory(userStoreProvider, userAccountRepositoryProvider, userManagementProvider, notificationsNetworkRepoProvider, trackerManagerProvider, bridgeProvider, ioDispatcherProvider, requestLoginAgainUseCaseProvider);
  }

  /**
   * Argument order must match the RefreshDataOnLaunch constructor exactly; all eight parameter
   * types differ, so a swapped pair would fail to compile rather than pass silently.
   */
  public static RefreshDataOnLaunch newInstance(IUserStore userStore,
      IUserAccountRepository userAccountRepository, IUserManagement userManagement,
      LegacyNotificationsNetworkRepo notificationsNetworkRepo, RDCTrackerManager trackerManager,
      TempAuthRewriteTokenManagerBridge bridge, CoroutineDispatcher ioDispatcher,
      RequestLoginAgainUseCase requestLoginAgainUseCase) {
    return new RefreshDataOnLaunch(userStore, userAccountRepository, userManagement, notificationsNetworkRepo, trackerManager, bridge, ioDispatcher, requestLoginAgainUseCase);
  }
}
