/*
 * Builds SplashScreenViewModel instances for the dependency graph from twenty stored providers,
 * one for each constructor argument. The graph calls create once to wrap its providers, then calls
 * get whenever it needs a view model. Each get pulls one value from every provider and passes them
 * through newInstance to the constructor. Because @ScopeMetadata names no scope, nothing is cached
 * here, so every get builds a new view model. Argument order must match across the constructor,
 * create, get, newInstance and the view model's constructor, since several arguments share a type.
 */
package com.belvelix.realtor.splash;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.functional.navigation.Router;
import com.belvelix.realtor.functional.navigation.deeplinks.LdpDeeplinks;
import com.belvelix.realtor.killswitch.IKillSwitchProcessor;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetKillSwitchConfigUseCase;
import com.belvelix.realtor.splash.domain.usecase.CreateGuestAccountUseCase;
import com.belvelix.realtor.splash.usecase.DevAutoLoginUseCase;
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.feature.properties_collection.domain.usecase.GetPropertiesCollectionEnabledUseCase;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase;
import com.obdato.home.navigation.HomeDeeplinks;
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor_core.di.MainDispatcher",
    "com.belvelix.realtor_core.di.IoDispatcher"
})
@DaggerGenerated
public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  // Supplies the application-level Context, per the ApplicationContext qualifier listed in
  // @QualifierMetadata, not an Activity context.
  private final Provider<Context> contextProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<IKillSwitchProcessor> killSwitchProcessorProvider;

  private final Provider<RefreshDataOnLaunch> refreshDataOnLaunchProvider;

  private final Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider;

  private final Provider<Router> appRouterProvider;

  private final Provider<LaunchStateManager> launchStateManagerProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  // Has the same type as ioDispatcherProvider and is told apart only by the MainDispatcher
  // qualifier and its position in the parameter lists, so swapping the two would still compile but
  // run the view model's work on the wrong dispatcher.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Carries the IoDispatcher qualifier; it must stay in the twelfth parameter slot everywhere so
  // it is not confused with the main dispatcher of the same type.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<GetKillSwitchConfigUseCase> getKillSwitchConfigUseCaseProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<LdpDeeplinks> ldpDeeplinksProvider;

  private final Provider<HomeDeeplinks> homeDeeplinksProvider;

  private final Provider<DevAutoLoginUseCase> devAutoLoginUseCaseProvider;

  private final Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider;

  private final Provider<CreateGuestAccountUseCase> createGuestAccountUseCaseProvider;

  private final Provider<GetPropertiesCollectionEnabledUseCase> getPropertiesCollectionEnabledUseCaseProvider;

  // Private, so callers go through create; it only stores the providers and calls none of them, so
  // no dependency is resolved until get runs.
  private SplashScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<IKillSwitchProcessor> killSwitchProcessorProvider,
      Provider<RefreshDataOnLaunch> refreshDataOnLaunchProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<Router> appRouterProvider, Provider<LaunchStateManager> launchStateManagerProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetKillSwitchConfigUseCase> getKillSwitchConfigUseCaseProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<LdpDeeplinks> ldpDeeplinksProvider, Provider<HomeDeeplinks> homeDeeplinksProvider,
      Provider<DevAutoLoginUseCase> devAutoLoginUseCaseProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<CreateGuestAccountUseCase> createGuestAccountUseCaseProvider,
      Provider<GetPropertiesCollectionEnabledUseCase> getPropertiesCollectionEnabledUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.userManagementProvider = userManagementProvider;
    this.killSwitchProcessorProvider = killSwitchProcessorProvider;
    this.refreshDataOnLaunchProvider = refreshDataOnLaunchProvider;
    this.bridgeProvider = bridgeProvider;
    this.appRouterProvider = appRouterProvider;
    this.launchStateManagerProvider = launchStateManagerProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.getKillSwitchConfigUseCaseProvider = getKillSwitchConfigUseCaseProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.ldpDeeplinksProvider = ldpDeeplinksProvider;
    this.homeDeeplinksProvider = homeDeeplinksProvider;
    this.devAutoLoginUseCaseProvider = devAutoLoginUseCaseProvider;
    this.getAuthRewriteEnabledUseCaseProvider = getAuthRewriteEnabledUseCaseProvider;
    this.createGuestAccountUseCaseProvider = createGuestAccountUseCaseProvider;
    this.getPropertiesCollectionEnabledUseCaseProvider = getPropertiesCollectionEnabledUseCaseProvider;
  }

  // Called by the graph each time a SplashScreenViewModel is requested; returns a fresh instance
  // on every call.
  @Override
  public SplashScreenViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // each exactly once per call, and any exception thrown by a provider stops construction before
    // the view model exists.
    return newInstance(contextProvider.get(), settingsProvider.get(), userStoreProvider.get(), userManagementProvider.get(), killSwitchProcessorProvider.get(), refreshDataOnLaunchProvider.get(), bridgeProvider.get(), appRouterProvider.get(), launchStateManagerProvider.get(), experimentationManagerProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get(), getKillSwitchConfigUseCaseProvider.get(), trackerManagerProvider.get(), ldpDeeplinksProvider.get(), homeDeeplinksProvider.get(), devAutoLoginUseCaseProvider.get(), getAuthRewriteEnabledUseCaseProvider.get(), createGuestAccountUseCaseProvider.get(), getPropertiesCollectionEnabledUseCaseProvider.get());
  }

  // Static entry point used by the graph to wrap its providers; it builds a new factory on each
  // call and keeps no shared instance.
  public static SplashScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<IKillSwitchProcessor> killSwitchProcessorProvider,
      Provider<RefreshDataOnLaunch> refreshDataOnLaunchProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<Router> appRouterProvider, Provider<LaunchStateManager> launchStateManagerProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetKillSwitchConfigUseCase> getKillSwitchConfigUseCaseProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<LdpDeeplinks> ldpDeeplinksProvider, Provider<HomeDeeplinks> homeDeeplinksProvider,
      Provider<DevAutoLoginUseCase> devAutoLoginUseCaseProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<CreateGuestAccountUseCase> createGuestAccountUseCaseProvider,
      Provider<GetPropertiesCollectionEnabledUseCase> getPropertiesCollectionEnabledUseCaseProvider) {
    return new SplashScreenViewModel_Factory(contextProvider, settingsProvider, userStoreProvider, userManagementProvider, killSwitchProcessorProvider, refreshDataOnLaunchProvider, bridgeProvider, appRouterProvider, launchStateManagerProvider, experimentationManagerProvider, mainDispatcherProvider, ioDispatcherProvider, getKillSwitchConfigUseCaseProvider, trackerManagerProvider, ldpDeeplinksProvider, homeDeeplinksProvider, devAutoLoginUseCaseProvider, getAuthRewriteEnabledUseCaseProvider, createGuestAccountUseCaseProvider, getPropertiesCollectionEnabledUseCaseProvider);
  }

  // Skips the providers entirely and calls the constructor directly with already-resolved values;
  // both get and any caller that holds the dependencies use it.
  public static SplashScreenViewModel newInstance(Context context, ISettings settings,
      IUserStore userStore, IUserManagement userManagement,
      IKillSwitchProcessor killSwitchProcessor, RefreshDataOnLaunch refreshDataOnLaunch,
      TempAuthRewriteTokenManagerBridge bridge, Router appRouter,
      LaunchStateManager launchStateManager, ExperimentationManager experimentationManager,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher,
      GetKillSwitchConfigUseCase getKillSwitchConfigUseCase, RDCTrackerManager trackerManager,
      LdpDeeplinks ldpDeeplinks, HomeDeeplinks homeDeeplinks,
      DevAutoLoginUseCase devAutoLoginUseCase,
      GetAuthRewriteEnabledUseCase getAuthRewriteEnabledUseCase,
      CreateGuestAccountUseCase createGuestAccountUseCase,
      GetPropertiesCollectionEnabledUseCase getPropertiesCollectionEnabledUseCase) {
    // Passes the arguments in the exact order of the view model's constructor parameters; for
    // example, mainDispatcher goes eleventh and ioDispatcher twelfth, and since both are
    // CoroutineDispatcher, only this order keeps them apart.
    return new SplashScreenViewModel(context, settings, userStore, userManagement, killSwitchProcessor, refreshDataOnLaunch, bridge, appRouter, launchStateManager, experimentationManager, mainDispatcher, ioDispatcher, getKillSwitchConfigUseCase, trackerManager, ldpDeeplinks, homeDeeplinks, devAutoLoginUseCase, getAuthRewriteEnabledUseCase, createGuestAccountUseCase, getPropertiesCollectionEnabledUseCase);
  }
}
