/*
 * Supplies NotificationsUpdateEmitterImpl instances through Dagger's Factory interface from three
 * providers: the notification manager compat wrapper, the legacy notifications database repository
 * and the user store. create wraps the providers, and get() resolves each one on every call and
 * passes the results to newInstance, which runs the constructor. No instance is kept, so each
 * get() builds a fresh emitter.
 */
package com.belvelix.realtor.rdc_marketing.notifications.emitter.internal;

import androidx.core.app.NotificationManagerCompat;

import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier list is empty, so all three dependencies come from their unqualified bindings.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NotificationsUpdateEmitterImpl_Factory implements Factory<NotificationsUpdateEmitterImpl> {
  private final Provider<NotificationManagerCompat> notificationsCompatProvider;

  private final Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider;

  private final Provider<IUserStore> userStoreProvider;

  private NotificationsUpdateEmitterImpl_Factory(
      Provider<NotificationManagerCompat> notificationsCompatProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider,
      Provider<IUserStore> userStoreProvider) {
    this.notificationsCompatProvider = notificationsCompatProvider;
    this.legacyNotificationsDatabaseRepoProvider = legacyNotificationsDatabaseRepoProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public NotificationsUpdateEmitterImpl get() {
    // The providers are queried in argument order: notification manager, then repository, then
    // user store. An exception from any of them stops construction.
    return newInstance(notificationsCompatProvider.get(), legacyNotificationsDatabaseRepoProvider.get(), userStoreProvider.get());
  }

  public static NotificationsUpdateEmitterImpl_Factory create(
      Provider<NotificationManagerCompat> notificationsCompatProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider,
      Provider<IUserStore> userStoreProvider) {
    return new NotificationsUpdateEmitterImpl_Factory(notificationsCompatProvider, legacyNotificationsDatabaseRepoProvider, userStoreProvider);
  }

  // Static entry that bypasses the providers, for callers that already hold the three values.
  public static NotificationsUpdateEmitterImpl newInstance(
      NotificationManagerCompat notificationsCompat,
      LegacyNotificationsDatabaseRepo legacyNotificationsDatabaseRepo, IUserStore userStore) {
    return new NotificationsUpdateEmitterImpl(notificationsCompat, legacyNotificationsDatabaseRepo, userStore);
  }
}
