/*
 * Fills the five injected fields of a NotificationHistoryFragment after the fragment has been
 * constructed. create() captures one provider per field. injectMembers() resolves each provider
 * and assigns the result through a static helper for that field. The helpers are public and
 * static, so other injection code can set one field at a time without a MembersInjector instance.
 * The fragment's fields must be reachable from this package for the direct assignments to compile.
 */
package com.belvelix.realtor.notification.fragment;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.realtor.delegation.NotificationsManager;
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationHistoryFragment_MembersInjector implements MembersInjector<NotificationHistoryFragment> {
  // One provider per injected field; each is read again on every injectMembers() call, so two
  // fragments get separate instances unless that provider is scoped.
  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<SearchIntents> searchIntentsProvider;

  private final Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  // Parameter order must stay aligned with create(), which passes the providers straight through
  // in the same sequence.
  private NotificationHistoryFragment_MembersInjector(
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<SearchIntents> searchIntentsProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider,
      Provider<IEventRepository> eventRepositoryProvider) {
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.searchIntentsProvider = searchIntentsProvider;
    this.legacyNotificationsDatabaseRepoProvider = legacyNotificationsDatabaseRepoProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  public static MembersInjector<NotificationHistoryFragment> create(
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<SearchIntents> searchIntentsProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider,
      Provider<IEventRepository> eventRepositoryProvider) {
    return new NotificationHistoryFragment_MembersInjector(notificationsManagerProvider, userStoreProvider, searchIntentsProvider, legacyNotificationsDatabaseRepoProvider, eventRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationHistoryFragment instance) {
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectSearchIntents(instance, searchIntentsProvider.get());
    injectLegacyNotificationsDatabaseRepo(instance, legacyNotificationsDatabaseRepoProvider.get());
    injectEventRepository(instance, eventRepositoryProvider.get());
  }

  // The annotation records the fully qualified target field, so tooling can map this helper back
  // to NotificationHistoryFragment.notificationsManager.
  @InjectedFieldSignature("com.belvelix.realtor.notification.fragment.NotificationHistoryFragment.notificationsManager")
  public static void injectNotificationsManager(NotificationHistoryFragment instance,
      NotificationsManager notificationsManager) {
    // Plain assignment with no null check, so a null argument is stored as is.
    instance.notificationsManager = notificationsManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.notification.fragment.NotificationHistoryFragment.userStore")
  public static void injectUserStore(NotificationHistoryFragment instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  @InjectedFieldSignature("com.belvelix.realtor.notification.fragment.NotificationHistoryFragment.searchIntents")
  public static void injectSearchIntents(NotificationHistoryFragment instance,
      SearchIntents searchIntents) {
    instance.searchIntents = searchIntents;
  }

  @InjectedFieldSignature("com.belvelix.realtor.notification.fragment.NotificationHistoryFragment.legacyNotificationsDatabaseRepo")
  public static void injectLegacyNotificationsDatabaseRepo(NotificationHistoryFragment instance,
      LegacyNotificationsDatabaseRepo legacyNotificationsDatabaseRepo) {
    // The fragment holds the same legacy repository type that
    // GetInAppNotificationsUseCaseImpl_Factory supplies to its use case.
    instance.legacyNotificationsDatabaseRepo = legacyNotificationsDatabaseRepo;
  }

  @InjectedFieldSignature("com.belvelix.realtor.notification.fragment.NotificationHistoryFragment.eventRepository")
  public static void injectEventRepository(NotificationHistoryFragment instance,
      IEventRepository eventRepository) {
    // This is the last field set; once it returns, all five fields hold the values resolved in
    // this pass.
    instance.eventRepository = eventRepository;
  }
}
