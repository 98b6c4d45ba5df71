/*
 * Builds the RefreshDataOnLaunch object by pulling one value from each of eight dependency
 * providers and handing them, with the AppModule instance, to
 * AppModule.providesRefreshDataOnLaunch. Callers obtain the factory through create, then call get
 * whenever an instance is needed. The static providesRefreshDataOnLaunch method lets code that
 * already holds the dependencies skip the providers but still pass the same null check. The
 * factory holds only the module and the providers, set once in the constructor and never changed.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo;
import com.belvelix.realtor.splash.RefreshDataOnLaunch;
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is recorded only as metadata: this class keeps no cached result, so each get
 * call runs the module method again, and any single-instance behaviour has to come from whatever
 * wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class AppModule_ProvidesRefreshDataOnLaunchFactory implements Factory<RefreshDataOnLaunch> {
  /**
   * The module is held as an instance, not a static object, so the provides method may read state
   * of the AppModule passed to create.
   */
  private final AppModule module;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<LegacyNotificationsNetworkRepo> notificationNetworkRepoProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider;

  /**
   * Per the qualifier metadata, this provider is expected to supply the dispatcher bound under the
   * IoDispatcher qualifier, not an arbitrary CoroutineDispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RequestLoginAgainUseCase> requestLoginAgainUseCaseProvider;

  /**
   * Private, so create is the only way to build the factory and every provider argument passes
   * through one entry point.
   */
  private AppModule_ProvidesRefreshDataOnLaunchFactory(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<LegacyNotificationsNetworkRepo> notificationNetworkRepoProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RequestLoginAgainUseCase> requestLoginAgainUseCaseProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.userManagementProvider = userManagementProvider;
    this.notificationNetworkRepoProvider = notificationNetworkRepoProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.bridgeProvider = bridgeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.requestLoginAgainUseCaseProvider = requestLoginAgainUseCaseProvider;
  }

  @Override
  public RefreshDataOnLaunch get() {
    // Each provider is asked exactly once per call, left to right in argument order, and the
    // results are passed positionally, so this order must match the module method's parameter
    // list; an exception from any provider aborts the call before the module runs.
    return providesRefreshDataOnLaunch(module, userStoreProvider.get(), userAccountRepositoryProvider.get(), userManagementProvider.get(), notificationNetworkRepoProvider.get(), trackerManagerProvider.get(), bridgeProvider.get(), ioDispatcherProvider.get(), requestLoginAgainUseCaseProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is resolved until get is first
   * called.
   */
  public static AppModule_ProvidesRefreshDataOnLaunchFactory create(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<LegacyNotificationsNetworkRepo> notificationNetworkRepoProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RequestLoginAgainUseCase> requestLoginAgainUseCaseProvider) {
    return new AppModule_ProvidesRefreshDataOnLaunchFactory(module, userStoreProvider, userAccountRepositoryProvider, userManagementProvider, notificationNetworkRepoProvider, trackerManagerProvider, bridgeProvider, ioDispatcherProvider, requestLoginAgainUseCaseProvider);
  }

  public static RefreshDataOnLaunch providesRefreshDataOnLaunch(AppModule instance,
      IUserStore userStore, IUserAccountRepository userAccountRepository,
      IUserManagement userManagement, LegacyNotificationsNetworkRepo notificationNetworkRepo,
      RDCTrackerManager trackerManager, TempAuthRewriteTokenManagerBridge bridge,
      CoroutineDispatcher ioDispatcher, RequestLoginAgainUseCase requestLoginAgainUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands out a null RefreshDataOnLaunch.
    return Preconditions.checkNotNullFromProvides(instance.providesRefreshDataOnLaunch(userStore, userAccountRepository, userManagement, notificationNetworkRepo, trackerManager, bridge, ioDispatcher, requestLoginAgainUseCase));
  }
}
