/*
 * Fills the five dependency fields of a NotificationHistoryFragmentUplift through Dagger's
 * MembersInjector contract. The constructor, or create(), stores one Provider per field.
 * injectMembers asks each provider for a value and passes it to a matching static setter that
 * writes the field directly. The static setters can also be called on their own to set a single
 * field without any providers.
 */
package com.belvelix.realtor.notification.fragment;

import com.belvelix.realtor.delegation.INotificationsManager;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.notification.INotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationHistoryFragmentUplift_MembersInjector
    implements MembersInjector<NotificationHistoryFragmentUplift> {

  /**
   * Providers are held instead of values, so each injectMembers call asks them again. Whether that
   * yields a shared or a fresh instance depends on the provider's binding.
   */
  private final Provider<INotificationsManager> mNotificationsManagerProvider;

  private final Provider<IUserStore> mUserStoreProvider;

  private final Provider<SearchIntents> mSearchIntentsProvider;

  private final Provider<SearchService> mSearchServiceProvider;

  private final Provider<INotificationRepository> mNotificationRepositoryProvider;

  public NotificationHistoryFragmentUplift_MembersInjector(
      Provider<INotificationsManager> mNotificationsManagerProvider,
      Provider<IUserStore> mUserStoreProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<SearchService> mSearchServiceProvider,
      Provider<INotificationRepository> mNotificationRepositoryProvider) {
    this.mNotificationsManagerProvider = mNotificationsManagerProvider;
    this.mUserStoreProvider = mUserStoreProvider;
    this.mSearchIntentsProvider = mSearchIntentsProvider;
    this.mSearchServiceProvider = mSearchServiceProvider;
    this.mNotificationRepositoryProvider = mNotificationRepositoryProvider;
  }

  public static MembersInjector<NotificationHistoryFragmentUplift> create(
      Provider<INotificationsManager> mNotificationsManagerProvider,
      Provider<IUserStore> mUserStoreProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<SearchService> mSearchServiceProvider,
      Provider<INotificationRepository> mNotificationRepositoryProvider) {
    return new NotificationHistoryFragmentUplift_MembersInjector(
        mNotificationsManagerProvider,
        mUserStoreProvider,
        mSearchIntentsProvider,
        mSearchServiceProvider,
        mNotificationRepositoryProvider);
  }

  /**
   * Each provider's get() is called exactly once per injection, in field order. The fragment's
   * fields must be visible to this package, because they are assigned directly.
   */
  @Override
  public void injectMembers(NotificationHistoryFragmentUplift instance) {
    injectMNotificationsManager(instance, mNotificationsManagerProvider.get());
    injectMUserStore(instance, mUserStoreProvider.get());
    injectMSearchIntents(instance, mSearchIntentsProvider.get());
    injectMSearchService(instance, mSearchServiceProvider.get());
    injectMNotificationRepository(instance, mNotificationRepositoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so passing null leaves the fragment's field
   * null. The four setters below behave the same way.
   */
  public static void injectMNotificationsManager(
      NotificationHistoryFragmentUplift instance,
      INotificationsManager mNotificationsManager) {
    instance.mNotificationsManager = mNotificationsManager;
  }

  public static void injectMUserStore(
      NotificationHistoryFragmentUplift instance, IUserStore mUserStore) {
    instance.mUserStore = mUserStore;
  }

  public static void injectMSearchIntents(
      NotificationHistoryFragmentUplift instance,
      SearchIntents mSearchIntents) {
    instance.mSearchIntents = mSearchIntents;
  }

  public static void injectMSearchService(
      NotificationHistoryFragmentUplift instance,
      SearchService mSearchService) {
    instance.mSearchService = mSearchService;
  }

  public static void injectMNotificationRepository(
      NotificationHistoryFragmentUplift instance,
      INotificationRepository mNotificationRepository) {
    instance.mNotificationRepository = mNotificationRepository;
  }
}
