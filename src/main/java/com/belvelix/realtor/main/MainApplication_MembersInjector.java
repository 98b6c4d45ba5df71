/*
 * Fills the dependency fields of a MainApplication instance through Dagger. The static create
 * method stores one Provider per dependency, and injectMembers later writes every field through
 * the public static inject methods. Twenty-three fields get a Lazy made by DoubleCheck.lazy, so
 * their objects are resolved only when the application first calls get() on them. The other
 * fourteen are resolved at once with Provider.get(), in the order the calls appear in
 * injectMembers. The injector's only state is its final providers, so one injector can fill many
 * instances, and each call makes fresh Lazy wrappers for that instance.
 */
package com.belvelix.realtor.main;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl;
import com.belvelix.domain.rdcdirectsend.RDCDirectSend;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.hiddensettings.OnboardingManager;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.legacyAnalytics.AnalyticsConsumer;
import com.belvelix.legacyAnalytics.consumers.braze.di.BrazeAnalyticsConsumer;
import com.belvelix.realtor.auth.AuthSessionOrchestrator;
import com.belvelix.realtor.delegation.NotificationsManager;
import com.belvelix.realtor.kasada.KasadaPreloader;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.internal.UserProviderObserver;
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService;
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor.search.repository.ISearchRepository;
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IIdentityGraphRepository;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.belvelix.repositories.hidelisting.IHideListingRepository;
import com.obdato.functional.agent.data.repository.AgentStoreRepository;
import com.obdato.functional.agent.domain.RmnExperienceAttributeSync;
import com.obdato.functional.agent.domain.service.ChatWebSocketService;
import com.obdato.functional.authentication.RdcAuth;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase;
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase;
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.Map;

import okhttp3.Cache;

/**
 * Lists the qualifier annotation types tied to this injector's bindings; the analytics consumer
 * qualifier named here is the same one placed on injectBrazeConsumer below.
 */
@QualifierMetadata({
    "javax.inject.Named",
    "com.belvelix.legacyAnalytics.consumers.braze.di.BrazeAnalyticsConsumer"
})
@DaggerGenerated
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  // The constructor sets each provider once and nothing reassigns it; each injectMembers call
  // reads every provider exactly once, either wrapping it in a Lazy or calling get() on it
  // directly.
  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<IHideListingRepository> hideListingRepositoryProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<IUserManagement> userManagementProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  // Only the type argument separates this provider from allSearchingStatusesProvider, since both
  // supply a MutableLiveData; the distinct generic types keep the two from being swapped in create
  // or in the constructor.
  private final Provider<MutableLiveData<AnalyticEventBuilder>> eventLiveDataProvider;

  private final Provider<MutableLiveData<Map<Object, Boolean>>> allSearchingStatusesProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  private final Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider;

  private final Provider<IIdentityGraphRepository> identityGraphRepositoryProvider;

  // Resolved with get() during injection rather than wrapped, so the worker factory is already
  // present on the instance when injectMembers returns.
  private final Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

  // Also resolved at injection time, so constructing or fetching it happens inside injectMembers,
  // not on first use.
  private final Provider<LaunchStateManager> launchStateManagerProvider;

  private final Provider<RDCDirectSend> rdcDirectSendProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  private final Provider<RmnExperienceAttributeSync> rmnExperienceAttributeSyncProvider;

  private final Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider;

  // Holds the qualified AnalyticsConsumer binding that matches the qualifier on
  // injectBrazeConsumer; an unqualified AnalyticsConsumer binding would be a separate dependency.
  private final Provider<AnalyticsConsumer> brazeConsumerProvider;

  private final Provider<MarketingService> marketingServiceProvider;

  private final Provider<UserProviderObserver> userProviderObserverProvider;

  // From here to the last field, injectMembers wraps every provider in a Lazy except
  // agentStoreRepositoryProvider, which it resolves at once.
  private final Provider<ChatWebSocketService> chatWebSocketServiceProvider;

  private final Provider<AgentStoreRepository> agentStoreRepositoryProvider;

  private final Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider;

  private final Provider<RdcAuth> rdcAuthProvider;

  private final Provider<RequestLoginAgainUseCase> requestLoginAgainUseCaseProvider;

  private final Provider<AuthSessionOrchestrator> authSessionOrchestratorProvider;

  // Last of the thirty-seven providers; the field order here, the constructor's parameter order
  // and the argument order in create match one to one.
  private final Provider<KasadaPreloader> kasadaPreloaderProvider;

  // Private, so instances come only from create; it only stores providers, so making an injector
  // resolves no dependency.
  private MainApplication_MembersInjector(Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<Gson> gsonProvider, Provider<Cache> cacheProvider,
      Provider<IHideListingRepository> hideListingRepositoryProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<MutableLiveData<AnalyticEventBuilder>> eventLiveDataProvider,
      Provider<MutableLiveData<Map<Object, Boolean>>> allSearchingStatusesProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ISettings> settingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<IIdentityGraphRepository> identityGraphRepositoryProvider,
      Provider<HiltWorkerFactory> hiltWorkerFactoryProvider,
      Provider<LaunchStateManager> launchStateManagerProvider,
      Provider<RDCDirectSend> rdcDirectSendProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<RmnExperienceAttributeSync> rmnExperienceAttributeSyncProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<AnalyticsConsumer> brazeConsumerProvider,
      Provider<MarketingService> marketingServiceProvider,
      Provider<UserProviderObserver> userProviderObserverProvider,
      Provider<ChatWebSocketService> chatWebSocketServiceProvider,
      Provider<AgentStoreRepository> agentStoreRepositoryProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<RdcAuth> rdcAuthProvider,
      Provider<RequestLoginAgainUseCase> requestLoginAgainUseCaseProvider,
      Provider<AuthSessionOrchestrator> authSessionOrchestratorProvider,
      Provider<KasadaPreloader> kasadaPreloaderProvider) {
    // Plain assignments with no null checks: a null provider is accepted here and only causes
    // trouble later, when injectMembers uses it.
    this.trackerManagerProvider = trackerManagerProvider;
    this.gsonProvider = gsonProvider;
    this.cacheProvider = cacheProvider;
    this.hideListingRepositoryProvider = hideListingRepositoryProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.userManagementProvider = userManagementProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.eventLiveDataProvider = eventLiveDataProvider;
    this.allSearchingStatusesProvider = allSearchingStatusesProvider;
    this.userStoreProvider = userStoreProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.appConfigProvider = appConfigProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.searchStateManagerProvider = searchStateManagerProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
    this.bridgeProvider = bridgeProvider;
    this.identityGraphRepositoryProvider = identityGraphRepositoryProvider;
    this.hiltWorkerFactoryProvider = hiltWorkerFactoryProvider;
    this.launchStateManagerProvider = launchStateManagerProvider;
    this.rdcDirectSendProvider = rdcDirectSendProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.realtorBrazeProvider = realtorBrazeProvider;
    this.rmnExperienceAttributeSyncProvider = rmnExperienceAttributeSyncProvider;
    this.notificationRoomDataSourceProvider = notificationRoomDataSourceProvider;
    this.brazeConsumerProvider = brazeConsumerProvider;
    this.marketingServiceProvider = marketingServiceProvider;
    this.userProviderObserverProvider = userProviderObserverProvider;
    this.chatWebSocketServiceProvider = chatWebSocketServiceProvider;
    this.agentStoreRepositoryProvider = agentStoreRepositoryProvider;
    this.getAuthRewriteEnabledUseCaseProvider = getAuthRewriteEnabledUseCaseProvider;
    this.rdcAuthProvider = rdcAuthProvider;
    this.requestLoginAgainUseCaseProvider = requestLoginAgainUseCaseProvider;
    this.authSessionOrchestratorProvider = authSessionOrchestratorProvider;
    this.kasadaPreloaderProvider = kasadaPreloaderProvider;
  }

  // Static entry point for building the injector; because it returns the MembersInjector interface
  // type, callers see only injectMembers.
  public static MembersInjector<MainApplication> create(
      Provider<RDCTrackerManager> trackerManagerProvider, Provider<Gson> gsonProvider,
      Provider<Cache> cacheProvider,
      Provider<IHideListingRepository> hideListingRepositoryProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserManagement> userManagementProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<MutableLiveData<AnalyticEventBuilder>> eventLiveDataProvider,
      Provider<MutableLiveData<Map<Object, Boolean>>> allSearchingStatusesProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ISettings> settingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<IIdentityGraphRepository> identityGraphRepositoryProvider,
      Provider<HiltWorkerFactory> hiltWorkerFactoryProvider,
      Provider<LaunchStateManager> launchStateManagerProvider,
      Provider<RDCDirectSend> rdcDirectSendProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<RmnExperienceAttributeSync> rmnExperienceAttributeSyncProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<AnalyticsConsumer> brazeConsumerProvider,
      Provider<MarketingService> marketingServiceProvider,
      Provider<UserProviderObserver> userProviderObserverProvider,
      Provider<ChatWebSocketService> chatWebSocketServiceProvider,
      Provider<AgentStoreRepository> agentStoreRepositoryProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCaseProvider,
      Provider<RdcAuth> rdcAuthProvider,
      Provider<RequestLoginAgainUseCase> requestLoginAgainUseCaseProvider,
      Provider<AuthSessionOrchestrator> authSessionOrchestratorProvider,
      Provider<KasadaPreloader> kasadaPreloaderProvider) {
    // Arguments go by position in the constructor's parameter order; since every provider has a
    // distinct generic type, a misplaced argument fails to compile rather than wiring the wrong
    // dependency.
    return new MainApplication_MembersInjector(trackerManagerProvider, gsonProvider, cacheProvider, hideListingRepositoryProvider, postConnectionRepositoryProvider, savedListingsManagerProvider, userManagementProvider, notificationsManagerProvider, eventLiveDataProvider, allSearchingStatusesProvider, userStoreProvider, searchRepositoryProvider, settingsProvider, appConfigProvider, userAccountRepositoryProvider, searchStateManagerProvider, zalbetiaManagerProvider, bridgeProvider, identityGraphRepositoryProvider, hiltWorkerFactoryProvider, launchStateManagerProvider, rdcDirectSendProvider, experimentationManagerProvider, onboardingManagerProvider, realtorBrazeProvider, rmnExperienceAttributeSyncProvider, notificationRoomDataSourceProvider, brazeConsumerProvider, marketingServiceProvider, userProviderObserverProvider, chatWebSocketServiceProvider, agentStoreRepositoryProvider, getAuthRewriteEnabledUseCaseProvider, rdcAuthProvider, requestLoginAgainUseCaseProvider, authSessionOrchestratorProvider, kasadaPreloaderProvider);
  }

  // Each static inject method writes one field directly on the instance, so the matching
  // MainApplication field must be visible to this package, not private; the signature string names
  // that field. Being static, these methods run without an injector object. This one takes the
  // repository itself, because injectMembers resolves it with get().
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.agentStoreRepository")
  public static void injectAgentStoreRepository(MainApplication instance,
      AgentStoreRepository agentStoreRepository) {
    instance.agentStoreRepository = agentStoreRepository;
  }

  // Receives the MutableLiveData object itself, resolved when injectMembers runs rather than on
  // first use.
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.allSearchingStatuses")
  public static void injectAllSearchingStatuses(MainApplication instance,
      MutableLiveData<Map<Object, Boolean>> allSearchingStatuses) {
    instance.allSearchingStatuses = allSearchingStatuses;
  }

  // Stores a Lazy instead of the config: appConfig.get() resolves the AppConfig on its first call
  // and returns that same object on later calls to the same Lazy.
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.appConfig")
  public static void injectAppConfig(MainApplication instance, Lazy<AppConfig> appConfig) {
    instance.appConfig = appConfig;
  }

  // Deferred like appConfig; the orchestrator is not resolved until the application first calls
  // get() on this Lazy.
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.authSessionOrchestrator")
  public static void injectAuthSessionOrchestrator(MainApplication instance,
      Lazy<AuthSessionOrchestrator> authSessionOrchestrator) {
    instance.authSessionOrchestrator = authSessionOrchestrator;
  }

  // The qualifier marks this parameter as the qualified AnalyticsConsumer binding that
  // brazeConsumerProvider supplies, not any unqualified AnalyticsConsumer.
  @BrazeAnalyticsConsumer
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.brazeConsumer")
  public static void injectBrazeConsumer(MainApplication instance, AnalyticsConsumer brazeConsumer) {
    instance.brazeConsumer = brazeConsumer;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.bridge")
  public static void injectBridge(MainApplication instance,
      Lazy<TempAuthRewriteTokenManagerBridge> bridge) {
    instance.bridge = bridge;
  }

  // The okhttp3 Cache is behind a Lazy too, so it is resolved only when the application first
  // calls get() on this field.
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.cache")
  public static void injectCache(MainApplication instance, Lazy<Cache> cache) {
    instance.cache = cache;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.chatWebSocketService")
  public static void injectChatWebSocketService(MainApplication instance,
      Lazy<ChatWebSocketService> chatWebSocketService) {
    instance.chatWebSocketService = chatWebSocketService;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.eventLiveData")
  public static void injectEventLiveData(MainApplication instance,
      MutableLiveData<AnalyticEventBuilder> eventLiveData) {
    instance.eventLiveData = eventLiveData;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.experimentationManager")
  public static void injectExperimentationManager(MainApplication instance,
      Lazy<ExperimentationManager> experimentationManager) {
    instance.experimentationManager = experimentationManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.getAuthRewriteEnabledUseCase")
  public static void injectGetAuthRewriteEnabledUseCase(MainApplication instance,
      Lazy<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledUseCase) {
    instance.getAuthRewriteEnabledUseCase = getAuthRewriteEnabledUseCase;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.gson")
  public static void injectGson(MainApplication instance, Lazy<Gson> gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.hideListingRepository")
  public static void injectHideListingRepository(MainApplication instance,
      Lazy<IHideListingRepository> hideListingRepository) {
    instance.hideListingRepository = hideListingRepository;
  }

  // Takes the HiltWorkerFactory itself; since injectMembers resolves it eagerly, any failure while
  // building it surfaces during injection rather than on first use.
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.hiltWorkerFactory")
  public static void injectHiltWorkerFactory(MainApplication instance,
      HiltWorkerFactory hiltWorkerFactory) {
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.identityGraphRepository")
  public static void injectIdentityGraphRepository(MainApplication instance,
      Lazy<IIdentityGraphRepository> identityGraphRepository) {
    instance.identityGraphRepository = identityGraphRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.kasadaPreloader")
  public static void injectKasadaPreloader(MainApplication instance,
      Lazy<KasadaPreloader> kasadaPreloader) {
    instance.kasadaPreloader = kasadaPreloader;
  }

  // Takes the manager itself; it is resolved during injection, between the worker factory and
  // rdcDirectSend.
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.launchStateManager")
  public static void injectLaunchStateManager(MainApplication instance,
      LaunchStateManager launchStateManager) {
    instance.launchStateManager = launchStateManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.marketingService")
  public static void injectMarketingService(MainApplication instance,
      MarketingService marketingService) {
    instance.marketingService = marketingService;
  }

  // Same pattern as the other Lazy fields: the wrapper is stored now and the manager is resolved
  // on its first get().
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.zalbetiaManager")
  public static void injectZalbetiaManager(MainApplication instance,
      Lazy<ZalbetiaManager> zalbetiaManager) {
    instance.zalbetiaManager = zalbetiaManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.notificationRoomDataSource")
  public static void injectNotificationRoomDataSource(MainApplication instance,
      NotificationRoomDataSourceImpl notificationRoomDataSource) {
    // The concrete data source class is requested here, not an interface, and it is resolved
    // eagerly.
    instance.notificationRoomDataSource = notificationRoomDataSource;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.notificationsManager")
  public static void injectNotificationsManager(MainApplication instance,
      Lazy<NotificationsManager> notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.onboardingManager")
  public static void injectOnboardingManager(MainApplication instance,
      OnboardingManager onboardingManager) {
    instance.onboardingManager = onboardingManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.postConnectionRepository")
  public static void injectPostConnectionRepository(MainApplication instance,
      Lazy<IPostConnectionRepository> postConnectionRepository) {
    instance.postConnectionRepository = postConnectionRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.rdcAuth")
  public static void injectRdcAuth(MainApplication instance, Lazy<RdcAuth> rdcAuth) {
    instance.rdcAuth = rdcAuth;
  }

  // Eager like its neighbours: the object is resolved in injectMembers before the experimentation
  // manager's Lazy is made.
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.rdcDirectSend")
  public static void injectRdcDirectSend(MainApplication instance, RDCDirectSend rdcDirectSend) {
    instance.rdcDirectSend = rdcDirectSend;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.realtorBraze")
  public static void injectRealtorBraze(MainApplication instance, IRealtorBraze realtorBraze) {
    instance.realtorBraze = realtorBraze;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.requestLoginAgainUseCase")
  public static void injectRequestLoginAgainUseCase(MainApplication instance,
      Lazy<RequestLoginAgainUseCase> requestLoginAgainUseCase) {
    instance.requestLoginAgainUseCase = requestLoginAgainUseCase;
  }

  // Resolved at injection time and stored as the object itself, so its setup runs while
  // injectMembers is still filling later fields.
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.rmnExperienceAttributeSync")
  public static void injectRmnExperienceAttributeSync(MainApplication instance,
      RmnExperienceAttributeSync rmnExperienceAttributeSync) {
    instance.rmnExperienceAttributeSync = rmnExperienceAttributeSync;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.savedListingsManager")
  public static void injectSavedListingsManager(MainApplication instance,
      Lazy<SavedListingsManager> savedListingsManager) {
    instance.savedListingsManager = savedListingsManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.searchRepository")
  public static void injectSearchRepository(MainApplication instance,
      Lazy<ISearchRepository> searchRepository) {
    instance.searchRepository = searchRepository;
  }

  // Takes the search state manager itself, while the search repository stays behind a Lazy.
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.searchStateManager")
  public static void injectSearchStateManager(MainApplication instance,
      ISearchStateManager searchStateManager) {
    instance.searchStateManager = searchStateManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.settings")
  public static void injectSettings(MainApplication instance, Lazy<ISettings> settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.trackerManager")
  public static void injectTrackerManager(MainApplication instance,
      Lazy<RDCTrackerManager> trackerManager) {
    instance.trackerManager = trackerManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.userAccountRepository")
  public static void injectUserAccountRepository(MainApplication instance,
      Lazy<IUserAccountRepository> userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.userManagement")
  public static void injectUserManagement(MainApplication instance,
      Lazy<IUserManagement> userManagement) {
    instance.userManagement = userManagement;
  }

  // Stored as the object itself, resolved in injectMembers just before chatWebSocketService's Lazy
  // is made.
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.userProviderObserver")
  public static void injectUserProviderObserver(MainApplication instance,
      UserProviderObserver userProviderObserver) {
    instance.userProviderObserver = userProviderObserver;
  }

  // Lazy field: the user store is resolved on the first userStore.get() and cached for later calls
  // on that wrapper.
  @InjectedFieldSignature("com.belvelix.realtor.main.MainApplication.userStore")
  public static void injectUserStore(MainApplication instance, Lazy<IUserStore> userStore) {
    instance.userStore = userStore;
  }

  // Assigns all thirty-seven fields in one pass. Lazy fields cost only a wrapper here, while eager
  // ones call get(), which may construct objects now, in the order listed. If any get() throws,
  // the exception leaves injectMembers and the fields written after that call keep their earlier
  // values.
  @Override
  public void injectMembers(MainApplication instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider's get() at most once, on the first
    // get() of the Lazy, and returns the cached object afterwards; each call makes a new wrapper,
    // so two instances filled by this injector do not share that cache.
    injectTrackerManager(instance, DoubleCheck.lazy(trackerManagerProvider));
    injectGson(instance, DoubleCheck.lazy(gsonProvider));
    injectCache(instance, DoubleCheck.lazy(cacheProvider));
    injectHideListingRepository(instance, DoubleCheck.lazy(hideListingRepositoryProvider));
    injectPostConnectionRepository(instance, DoubleCheck.lazy(postConnectionRepositoryProvider));
    injectSavedListingsManager(instance, DoubleCheck.lazy(savedListingsManagerProvider));
    injectUserManagement(instance, DoubleCheck.lazy(userManagementProvider));
    injectNotificationsManager(instance, DoubleCheck.lazy(notificationsManagerProvider));
    // First eager resolution: the LiveData is obtained now, before any Lazy field is read.
    injectEventLiveData(instance, eventLiveDataProvider.get());
    injectAllSearchingStatuses(instance, allSearchingStatusesProvider.get());
    injectUserStore(instance, DoubleCheck.lazy(userStoreProvider));
    injectSearchRepository(instance, DoubleCheck.lazy(searchRepositoryProvider));
    injectSettings(instance, DoubleCheck.lazy(settingsProvider));
    injectAppConfig(instance, DoubleCheck.lazy(appConfigProvider));
    injectUserAccountRepository(instance, DoubleCheck.lazy(userAccountRepositoryProvider));
    // Resolved at once between Lazy fields; for example, if this get() throws, zalbetiaManager and
    // every field after it are not written.
    injectSearchStateManager(instance, searchStateManagerProvider.get());
    injectZalbetiaManager(instance, DoubleCheck.lazy(zalbetiaManagerProvider));
    injectBridge(instance, DoubleCheck.lazy(bridgeProvider));
    injectIdentityGraphRepository(instance, DoubleCheck.lazy(identityGraphRepositoryProvider));
    // From here through userProviderObserver nearly every call is eager: the worker factory,
    // LaunchStateManager, RDCDirectSend, OnboardingManager, IRealtorBraze,
    // RmnExperienceAttributeSync, the notification data source, the qualified consumer,
    // MarketingService and UserProviderObserver are resolved in this order, and only
    // experimentationManager is deferred.
    injectHiltWorkerFactory(instance, hiltWorkerFactoryProvider.get());
    injectLaunchStateManager(instance, launchStateManagerProvider.get());
    injectRdcDirectSend(instance, rdcDirectSendProvider.get());
    injectExperimentationManager(instance, DoubleCheck.lazy(experimentationManagerProvider));
    injectOnboardingManager(instance, onboardingManagerProvider.get());
    injectRealtorBraze(instance, realtorBrazeProvider.get());
    injectRmnExperienceAttributeSync(instance, rmnExperienceAttributeSyncProvider.get());
    injectNotificationRoomDataSource(instance, notificationRoomDataSourceProvider.get());
    // The qualified consumer is fetched here, matching the qualifier that injectBrazeConsumer
    // declares.
    injectBrazeConsumer(instance, brazeConsumerProvider.get());
    injectMarketingService(instance, marketingServiceProvider.get());
    injectUserProviderObserver(instance, userProviderObserverProvider.get());
    // The chat service stays behind a Lazy, so it is not resolved during injection, only on the
    // application's first get() call.
    injectChatWebSocketService(instance, DoubleCheck.lazy(chatWebSocketServiceProvider));
    // The last eager field; every assignment after it stores a Lazy and resolves nothing.
    injectAgentStoreRepository(instance, agentStoreRepositoryProvider.get());
    injectGetAuthRewriteEnabledUseCase(instance, DoubleCheck.lazy(getAuthRewriteEnabledUseCaseProvider));
    injectRdcAuth(instance, DoubleCheck.lazy(rdcAuthProvider));
    injectRequestLoginAgainUseCase(instance, DoubleCheck.lazy(requestLoginAgainUseCaseProvider));
    injectAuthSessionOrchestrator(instance, DoubleCheck.lazy(authSessionOrchestratorProvider));
    // Last assignment; once it returns, every field listed above has been written once for this
    // instance.
    injectKasadaPreloader(instance, DoubleCheck.lazy(kasadaPreloaderProvider));
  }
}
