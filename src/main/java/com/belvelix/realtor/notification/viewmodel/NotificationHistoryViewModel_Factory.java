/*
 * Builds NotificationHistoryViewModel instances from nine dependency providers. create only stores
 * the providers; each get call resolves all nine in constructor order and passes them to
 * newInstance, which calls the constructor directly. Because newInstance always uses new, every
 * get returns a fresh view model even when the providers return shared objects. newInstance is
 * static, so a caller holding ready dependencies can build the view model without any providers.
 */
package com.belvelix.realtor.notification.viewmodel;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.delegation.NotificationsManager;
import com.belvelix.realtor.notification.domain.GetInAppNotificationsUseCase;
import com.belvelix.realtor.notification.domain.GetNotificationLaunchIntentUseCase;
import com.belvelix.realtor.notification.domain.TrackSmartNotificationClickUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.claimhome.sellers.bridge.ClaimHomeParityFlowBridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both annotations are empty, recording that the binding carries no scope and no qualifier; the
 * factory's own code never reads them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationHistoryViewModel_Factory implements Factory<NotificationHistoryViewModel> {
  /**
   * The nine provider fields are final and set once in the constructor; none is resolved until get
   * runs.
   */
  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<ClaimHomeParityFlowBridge> claimHomeParityFlowBridgeProvider;

  private final Provider<GetInAppNotificationsUseCase> getInAppNotificationsUseCaseProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<GetNotificationLaunchIntentUseCase> getLaunchIntentUseCaseProvider;

  private final Provider<TrackSmartNotificationClickUseCase> trackSmartNotificationClickUseCaseProvider;

  /**
   * Private, so outside code goes through create. The providers are stored unchecked, so a null
   * one only surfaces as a NullPointerException when get calls it.
   */
  private NotificationHistoryViewModel_Factory(
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<ClaimHomeParityFlowBridge> claimHomeParityFlowBridgeProvider,
      Provider<GetInAppNotificationsUseCase> getInAppNotificationsUseCaseProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<GetNotificationLaunchIntentUseCase> getLaunchIntentUseCaseProvider,
      Provider<TrackSmartNotificationClickUseCase> trackSmartNotificationClickUseCaseProvider) {
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.legacyNotificationsDatabaseRepoProvider = legacyNotificationsDatabaseRepoProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.claimHomeParityFlowBridgeProvider = claimHomeParityFlowBridgeProvider;
    this.getInAppNotificationsUseCaseProvider = getInAppNotificationsUseCaseProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.getLaunchIntentUseCaseProvider = getLaunchIntentUseCaseProvider;
    this.trackSmartNotificationClickUseCaseProvider = trackSmartNotificationClickUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so a provider that throws stops the later ones
   * from being asked, and no view model is built.
   */
  @Override
  public NotificationHistoryViewModel get() {
    return newInstance(notificationsManagerProvider.get(), userStoreProvider.get(), legacyNotificationsDatabaseRepoProvider.get(), getFeatureFlagEnabledUseCaseProvider.get(), claimHomeParityFlowBridgeProvider.get(), getInAppNotificationsUseCaseProvider.get(), trackerManagerProvider.get(), getLaunchIntentUseCaseProvider.get(), trackSmartNotificationClickUseCaseProvider.get());
  }

  /**
   * Each call returns a new factory object; nothing is cached here, unlike the shared instance of
   * the key-set factory.
   */
  public static NotificationHistoryViewModel_Factory create(
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<ClaimHomeParityFlowBridge> claimHomeParityFlowBridgeProvider,
      Provider<GetInAppNotificationsUseCase> getInAppNotificationsUseCaseProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<GetNotificationLaunchIntentUseCase> getLaunchIntentUseCaseProvider,
      Provider<TrackSmartNotificationClickUseCase> trackSmartNotificationClickUseCaseProvider) {
    return new NotificationHistoryViewModel_Factory(notificationsManagerProvider, userStoreProvider, legacyNotificationsDatabaseRepoProvider, getFeatureFlagEnabledUseCaseProvider, claimHomeParityFlowBridgeProvider, getInAppNotificationsUseCaseProvider, trackerManagerProvider, getLaunchIntentUseCaseProvider, trackSmartNotificationClickUseCaseProvider);
  }

  /**
   * Argument order mirrors the constructor; since all nine types differ, a misplaced argument is a
   * compile error rather than a silent swap. Adding a constructor parameter means changing this
   * method, get, create and this factory's constructor together.
   */
  public static NotificationHistoryViewModel newInstance(NotificationsManager notificationsManager,
      IUserStore userStore, LegacyNotificationsDatabaseRepo legacyNotificationsDatabaseRepo,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase,
      ClaimHomeParityFlowBridge claimHomeParityFlowBridge,
      GetInAppNotificationsUseCase getInAppNotificationsUseCase,
      RDCTrackerManager trackerManager, GetNotificationLaunchIntentUseCase getLaunchIntentUseCase,
      TrackSmartNotificationClickUseCase trackSmartNotificationClickUseCase) {
    return new NotificationHistoryViewModel(notificationsManager, userStore, legacyNotificationsDatabaseRepo, getFeatureFlagEnabledUseCase, claimHomeParityFlowBridge, getInAppNotificationsUseCase, trackerManager, getLaunchIntentUseCase, trackSmartNotificationClickUseCase);
  }
}
