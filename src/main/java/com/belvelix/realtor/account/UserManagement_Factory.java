/*
 * Creates UserManagement instances for dependency injection from twenty-three providers. create
 * stores the providers. get resolves every one of them in constructor-argument order and hands the
 * results to newInstance, which calls the UserManagement constructor. Because the factory holds
 * providers rather than values, no dependency is looked up until get runs, and each get call looks
 * all of them up again. The parameter lists of create, the private constructor, get and
 * newInstance must match the UserManagement constructor position for position.
 */
package com.belvelix.realtor.account;

import android.content.Context;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.data.repository.UserManagementRepository;
import com.belvelix.realtor.domain.ResetAgentInfoUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo;
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo;
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter;
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge;
import com.belvelix.realtor.user_provider_service.domain.UserProviderService;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository;
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase;
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase;
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder;
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase;
import com.obdato.functional.cps.domain.usecase.SaveConsumerPreferencesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier names listed here mark two of the inputs as qualified bindings: the Context is the
 * application context, and the CoroutineDispatcher is the one bound under IoDispatcher.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor_core.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserManagement_Factory implements Factory<UserManagement> {
  // Bound under the ApplicationContext qualifier above, so the Context passed on is the
  // application context rather than a screen's context.
  private final Provider<Context> contextProvider;

  // This repository and the Braze wrapper below fill the second and third constructor arguments.
  // Position, not name, decides where each value goes.
  private final Provider<UserManagementRepository> userManagementRepositoryProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  // User store and settings come next, as the fourth and fifth arguments. These are the same two
  // types the accessibility screen receives through field injection.
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  // Database-side legacy notification repository, the sixth argument. The network-side one follows
  // as a separate input.
  private final Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider;

  // Named without the legacy prefix here, but it feeds the legacyNotificationsNetworkRepo
  // parameter of newInstance, the seventh argument.
  private final Provider<LegacyNotificationsNetworkRepo> notificationsNetworkRepoProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  // The connection repository is the tenth argument.
  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  // The bridge, decoder and Firebase token repository fill arguments eleven to thirteen. Each is
  // taken from its own provider on every get.
  private final Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider;

  private final Provider<AuthTokenDecoder> authTokenDecoderProvider;

  private final Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

  // Bound under the IoDispatcher qualifier, so UserManagement receives the dispatcher registered
  // for that qualifier rather than any other CoroutineDispatcher binding.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The experimentation manager sits between the dispatcher and the use cases, as argument
  // fifteen.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  // The four use-case providers starting here fill arguments sixteen to nineteen, in the order
  // they are declared.
  private final Provider<SaveConsumerPreferencesUseCase> saveConsumerPreferencesUseCaseProvider;

  private final Provider<ResetAgentInfoUseCase> resetAgentInfoUseCaseProvider;

  private final Provider<GetAgentProfileUseCase> getAgentProfileUseCaseProvider;

  private final Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider;

  // App config and the user provider service are arguments twenty and twenty-one.
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<UserProviderService> userProviderServiceProvider;

  // The notifications update emitter is argument twenty-two. The login-again use case after it is
  // the last, argument twenty-three.
  private final Provider<NotificationsUpdateEmitter> notificationsUpdateEmitterProvider;

  private final Provider<RequestLoginAgainUseCase> requestLoginAgainUseCaseProvider;

  // Private, so instances come only through create. It only stores the providers and calls none of
  // them, so building the factory does no lookup work.
  private UserManagement_Factory(Provider<Context> contextProvider,
      Provider<UserManagementRepository> userManagementRepositoryProvider,
      Provider<IRealtorBraze> realtorBrazeProvider, Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider,
      Provider<LegacyNotificationsNetworkRepo> notificationsNetworkRepoProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<AuthTokenDecoder> authTokenDecoderProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<SaveConsumerPreferencesUseCase> saveConsumerPreferencesUseCaseProvider,
      Provider<ResetAgentInfoUseCase> resetAgentInfoUseCaseProvider,
      Provider<GetAgentProfileUseCase> getAgentProfileUseCaseProvider,
      Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider, Provider<AppConfig> appConfigProvider,
      Provider<UserProviderService> userProviderServiceProvider,
      Provider<NotificationsUpdateEmitter> notificationsUpdateEmitterProvider,
      Provider<RequestLoginAgainUseCase> requestLoginAgainUseCaseProvider) {
    // Each assignment copies a provider reference. No provider is called until get runs.
    this.contextProvider = contextProvider;
    this.userManagementRepositoryProvider = userManagementRepositoryProvider;
    this.realtorBrazeProvider = realtorBrazeProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.legacyNotificationsDatabaseRepoProvider = legacyNotificationsDatabaseRepoProvider;
    this.notificationsNetworkRepoProvider = notificationsNetworkRepoProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.bridgeProvider = bridgeProvider;
    this.authTokenDecoderProvider = authTokenDecoderProvider;
    this.firebaseTokenRepositoryProvider = firebaseTokenRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.saveConsumerPreferencesUseCaseProvider = saveConsumerPreferencesUseCaseProvider;
    this.resetAgentInfoUseCaseProvider = resetAgentInfoUseCaseProvider;
    this.getAgentProfileUseCaseProvider = getAgentProfileUseCaseProvider;
    this.rmnExperienceUseCaseProvider = rmnExperienceUseCaseProvider;
    this.appConfigProvider = appConfigProvider;
    this.userProviderServiceProvider = userProviderServiceProvider;
    this.notificationsUpdateEmitterProvider = notificationsUpdateEmitterProvider;
    this.requestLoginAgainUseCaseProvider = requestLoginAgainUseCaseProvider;
  }

  @Override
  public UserManagement get() {
    // Java evaluates these arguments left to right, so the providers are called in constructor
    // order, context first and requestLoginAgainUseCase last. If one of them throws, the later
    // ones are not called and no UserManagement is built. Every call repeats all twenty-three
    // lookups and constructs a new UserManagement. Whether the dependencies themselves are shared
    // depends on how each provider is bound.
    return newInstance(contextProvider.get(), userManagementRepositoryProvider.get(), realtorBrazeProvider.get(), userStoreProvider.get(), settingsProvider.get(), legacyNotificationsDatabaseRepoProvider.get(), notificationsNetworkRepoProvider.get(), userAccountRepositoryProvider.get(), trackerManagerProvider.get(), postConnectionRepositoryProvider.get(), bridgeProvider.get(), authTokenDecoderProvider.get(), firebaseTokenRepositoryProvider.get(), ioDispatcherProvider.get(), experimentationManagerProvider.get(), saveConsumerPreferencesUseCaseProvider.get(), resetAgentInfoUseCaseProvider.get(), getAgentProfileUseCaseProvider.get(), rmnExperienceUseCaseProvider.get(), appConfigProvider.get(), userProviderServiceProvider.get(), notificationsUpdateEmitterProvider.get(), requestLoginAgainUseCaseProvider.get());
  }

  // Returns a new factory on every call and wraps the given providers without checking them. Two
  // calls with the same providers give two independent factories.
  public static UserManagement_Factory create(
      Provider<Context> contextProvider,
      Provider<UserManagementRepository> userManagementRepositoryProvider,
      Provider<IRealtorBraze> realtorBrazeProvider, Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider,
      Provider<LegacyNotificationsNetworkRepo> notificationsNetworkRepoProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<AuthTokenDecoder> authTokenDecoderProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<SaveConsumerPreferencesUseCase> saveConsumerPreferencesUseCaseProvider,
      Provider<ResetAgentInfoUseCase> resetAgentInfoUseCaseProvider,
      Provider<GetAgentProfileUseCase> getAgentProfileUseCaseProvider,
      Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider, Provider<AppConfig> appConfigProvider,
      Provider<UserProviderService> userProviderServiceProvider,
      Provider<NotificationsUpdateEmitter> notificationsUpdateEmitterProvider,
      Provider<RequestLoginAgainUseCase> requestLoginAgainUseCaseProvider) {
    return new UserManagement_Factory(contextProvider, userManagementRepositoryProvider, realtorBrazeProvider, userStoreProvider, settingsProvider, legacyNotificationsDatabaseRepoProvider, notificationsNetworkRepoProvider, userAccountRepositoryProvider, trackerManagerProvider, postConnectionRepositoryProvider, bridgeProvider, authTokenDecoderProvider, firebaseTokenRepositoryProvider, ioDispatcherProvider, experimentationManagerProvider, saveConsumerPreferencesUseCaseProvider, resetAgentInfoUseCaseProvider, getAgentProfileUseCaseProvider, rmnExperienceUseCaseProvider, appConfigProvider, userProviderServiceProvider, notificationsUpdateEmitterProvider, requestLoginAgainUseCaseProvider);
  }

  // Builds a UserManagement from ready values and bypasses the providers entirely. It takes the
  // same argument order that get uses when it resolves them.
  public static UserManagement newInstance(Context context,
      UserManagementRepository userManagementRepository, IRealtorBraze realtorBraze,
      IUserStore userStore, ISettings settings,
      LegacyNotificationsDatabaseRepo legacyNotificationsDatabaseRepo,
      LegacyNotificationsNetworkRepo legacyNotificationsNetworkRepo,
      IUserAccountRepository userAccountRepository, RDCTrackerManager trackerManager,
      IPostConnectionRepository postConnectionRepository,
      TempAuthRewriteTokenManagerBridge bridge, AuthTokenDecoder authTokenDecoder,
      FirebaseTokenRepository firebaseTokenRepository, CoroutineDispatcher ioDispatcher,
      ExperimentationManager experimentationManager,
      SaveConsumerPreferencesUseCase saveConsumerPreferencesUseCase,
      ResetAgentInfoUseCase resetAgentInfoUseCase,
      GetAgentProfileUseCase getAgentProfileUseCase, RMNExperienceUseCase rmnExperienceUseCase,
      AppConfig appConfig, UserProviderService userProviderService, NotificationsUpdateEmitter notificationsUpdateEmitter,
      RequestLoginAgainUseCase requestLoginAgainUseCase) {
    // Passes every argument through unchanged and in the same order, so this method and the
    // UserManagement constructor must change together.
    return new UserManagement(context, userManagementRepository, realtorBraze, userStore, settings, legacyNotificationsDatabaseRepo, legacyNotificationsNetworkRepo, userAccountRepository, trackerManager, postConnectionRepository, bridge, authTokenDecoder, firebaseTokenRepository, ioDispatcher, experimentationManager, saveConsumerPreferencesUseCase, resetAgentInfoUseCase, getAgentProfileUseCase, rmnExperienceUseCase, appConfig, userProviderService, notificationsUpdateEmitter, requestLoginAgainUseCase);
  }
}
