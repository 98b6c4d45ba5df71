/*
 * Constructs NotificationSettingsViewModel for Hilt from ten dependencies: the user store, the
 * legacy notifications network repo, the Room notification data source, four settings use cases, a
 * primer tracking utility, the tracker manager and the RMN experience use case. create captures
 * one provider per dependency, get resolves all of them, and newInstance forwards them by position
 * to the view-model constructor. The ten appear in the same order in the fields, the constructor,
 * create, get and newInstance, and any change must keep that order aligned in all five places.
 */
package com.belvelix.realtor.settings.viewmodel;

import com.belvelix.database.room.data.NotificationRoomDataSourceImpl;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo;
import com.belvelix.realtor.settings.domain.usecase.GetAreYouSurePromptFeatureFlagUseCase;
import com.belvelix.realtor.settings.domain.usecase.GetMarketingEmailSettingsFeatureFlagUseCase;
import com.belvelix.realtor.settings.domain.usecase.SaveNotificationsDisabledMessageDismissTimeUseCase;
import com.belvelix.realtor.settings.domain.usecase.ShouldShowNotificationsDisabledMessageUseCase;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.feature.ftue.presentation.util.NotificationPrimerTrackingUtil;
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase;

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
public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  // Each of the ten fields holds a provider rather than a value, so nothing is built until get
  // runs, and every get resolves all of them again.
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<LegacyNotificationsNetworkRepo> notificationsNetworkRepoProvider;

  // Requested by its concrete class NotificationRoomDataSourceImpl, so the graph must provide that
  // class itself; a binding for some interface it implements would not satisfy this key.
  private final Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider;

  // From here through the are-you-sure prompt flag, each provider yields a use case from the
  // settings domain package, requested by its interface type.
  private final Provider<GetMarketingEmailSettingsFeatureFlagUseCase> getMarketingEmailSettingsFeatureFlagUseCaseProvider;

  private final Provider<ShouldShowNotificationsDisabledMessageUseCase> shouldShowNotificationsDisabledMessageUseCaseProvider;

  private final Provider<SaveNotificationsDisabledMessageDismissTimeUseCase> saveNotificationsDisabledMessageDismissTimeUseCaseProvider;

  private final Provider<GetAreYouSurePromptFeatureFlagUseCase> getAreYouSurePromptFeatureFlagUseCaseProvider;

  private final Provider<NotificationPrimerTrackingUtil> notificationPrimerTrackingUtilProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  // Last in every parameter list; adding a dependency means extending the fields, constructor,
  // create, get and newInstance together.
  private final Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider;

  // Private so the only entry point is create; it only stores the providers and resolves none of
  // them.
  private NotificationSettingsViewModel_Factory(Provider<IUserStore> userStoreProvider,
      Provider<LegacyNotificationsNetworkRepo> notificationsNetworkRepoProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<GetMarketingEmailSettingsFeatureFlagUseCase> getMarketingEmailSettingsFeatureFlagUseCaseProvider,
      Provider<ShouldShowNotificationsDisabledMessageUseCase> shouldShowNotificationsDisabledMessageUseCaseProvider,
      Provider<SaveNotificationsDisabledMessageDismissTimeUseCase> saveNotificationsDisabledMessageDismissTimeUseCaseProvider,
      Provider<GetAreYouSurePromptFeatureFlagUseCase> getAreYouSurePromptFeatureFlagUseCaseProvider,
      Provider<NotificationPrimerTrackingUtil> notificationPrimerTrackingUtilProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider) {
    this.userStoreProvider = userStoreProvider;
    this.notificationsNetworkRepoProvider = notificationsNetworkRepoProvider;
    this.notificationRoomDataSourceProvider = notificationRoomDataSourceProvider;
    this.getMarketingEmailSettingsFeatureFlagUseCaseProvider = getMarketingEmailSettingsFeatureFlagUseCaseProvider;
    this.shouldShowNotificationsDisabledMessageUseCaseProvider = shouldShowNotificationsDisabledMessageUseCaseProvider;
    this.saveNotificationsDisabledMessageDismissTimeUseCaseProvider = saveNotificationsDisabledMessageDismissTimeUseCaseProvider;
    this.getAreYouSurePromptFeatureFlagUseCaseProvider = getAreYouSurePromptFeatureFlagUseCaseProvider;
    this.notificationPrimerTrackingUtilProvider = notificationPrimerTrackingUtilProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.rmnExperienceUseCaseProvider = rmnExperienceUseCaseProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Resolves the ten providers left to right and builds a new view model, so one get makes ten
    // provider calls and two gets make twenty. All ten parameter types differ, so passing them out
    // of order would fail to compile rather than silently swap dependencies. If any provider
    // throws, the view model is not constructed.
    return newInstance(userStoreProvider.get(), notificationsNetworkRepoProvider.get(), notificationRoomDataSourceProvider.get(), getMarketingEmailSettingsFeatureFlagUseCaseProvider.get(), shouldShowNotificationsDisabledMessageUseCaseProvider.get(), saveNotificationsDisabledMessageDismissTimeUseCaseProvider.get(), getAreYouSurePromptFeatureFlagUseCaseProvider.get(), notificationPrimerTrackingUtilProvider.get(), trackerManagerProvider.get(), rmnExperienceUseCaseProvider.get());
  }

  // Takes the providers in the same order as the constructor and wraps them without resolving any.
  public static NotificationSettingsViewModel_Factory create(
      Provider<IUserStore> userStoreProvider,
      Provider<LegacyNotificationsNetworkRepo> notificationsNetworkRepoProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<GetMarketingEmailSettingsFeatureFlagUseCase> getMarketingEmailSettingsFeatureFlagUseCaseProvider,
      Provider<ShouldShowNotificationsDisabledMessageUseCase> shouldShowNotificationsDisabledMessageUseCaseProvider,
      Provider<SaveNotificationsDisabledMessageDismissTimeUseCase> saveNotificationsDisabledMessageDismissTimeUseCaseProvider,
      Provider<GetAreYouSurePromptFeatureFlagUseCase> getAreYouSurePromptFeatureFlagUseCaseProvider,
      Provider<NotificationPrimerTrackingUtil> notificationPrimerTrackingUtilProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider) {
    return new NotificationSettingsViewModel_Factory(userStoreProvider, notificationsNetworkRepoProvider, notificationRoomDataSourceProvider, getMarketingEmailSettingsFeatureFlagUseCaseProvider, shouldShowNotificationsDisabledMessageUseCaseProvider, saveNotificationsDisabledMessageDismissTimeUseCaseProvider, getAreYouSurePromptFeatureFlagUseCaseProvider, notificationPrimerTrackingUtilProvider, trackerManagerProvider, rmnExperienceUseCaseProvider);
  }

  // Direct construction path for callers that already hold all ten dependencies; it skips
  // providers entirely.
  public static NotificationSettingsViewModel newInstance(IUserStore userStore,
      LegacyNotificationsNetworkRepo notificationsNetworkRepo,
      NotificationRoomDataSourceImpl notificationRoomDataSource,
      GetMarketingEmailSettingsFeatureFlagUseCase getMarketingEmailSettingsFeatureFlagUseCase,
      ShouldShowNotificationsDisabledMessageUseCase shouldShowNotificationsDisabledMessageUseCase,
      SaveNotificationsDisabledMessageDismissTimeUseCase saveNotificationsDisabledMessageDismissTimeUseCase,
      GetAreYouSurePromptFeatureFlagUseCase getAreYouSurePromptFeatureFlagUseCase,
      NotificationPrimerTrackingUtil notificationPrimerTrackingUtil,
      RDCTrackerManager trackerManager, RMNExperienceUseCase rmnExperienceUseCase) {
    // Passes the arguments straight through in the order the view-model constructor declares them.
    // This factory adds no checks, so a null from any provider reaches the constructor unchanged.
    return new NotificationSettingsViewModel(userStore, notificationsNetworkRepo, notificationRoomDataSource, getMarketingEmailSettingsFeatureFlagUseCase, shouldShowNotificationsDisabledMessageUseCase, saveNotificationsDisabledMessageDismissTimeUseCase, getAreYouSurePromptFeatureFlagUseCase, notificationPrimerTrackingUtil, trackerManager, rmnExperienceUseCase);
  }
}
