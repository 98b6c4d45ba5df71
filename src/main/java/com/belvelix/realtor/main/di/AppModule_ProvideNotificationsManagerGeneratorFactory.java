/*
 * Produces the NotificationsManager binding by passing four dependencies to the module's
 * provideNotificationsManagerGenerator: a user store, a legacy notifications database repository,
 * a Room notification data source and an IO dispatcher. The four providers are stored at creation
 * and resolved only inside get(), each once per call. The module's result is null-checked before
 * it is returned.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.database.room.data.NotificationRoomDataSourceImpl;
import com.belvelix.realtor.delegation.NotificationsManager;
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * IoDispatcher is the only qualifier recorded, so just the dispatcher dependency is taken from a
 * qualified binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class AppModule_ProvideNotificationsManagerGeneratorFactory implements Factory<NotificationsManager> {
  private final AppModule module;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider;

  /**
   * This provider is typed to the concrete NotificationRoomDataSourceImpl rather than an
   * interface, so the graph must contain a binding for that exact class.
   */
  private final Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private AppModule_ProvideNotificationsManagerGeneratorFactory(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.legacyNotificationsDatabaseRepoProvider = legacyNotificationsDatabaseRepoProvider;
    this.notificationRoomDataSourceProvider = notificationRoomDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NotificationsManager get() {
    // The providers are queried left to right, user store first and dispatcher last. An exception
    // from any of them stops the call before the module is invoked.
    return provideNotificationsManagerGenerator(module, userStoreProvider.get(), legacyNotificationsDatabaseRepoProvider.get(), notificationRoomDataSourceProvider.get(), ioDispatcherProvider.get());
  }

  public static AppModule_ProvideNotificationsManagerGeneratorFactory create(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AppModule_ProvideNotificationsManagerGeneratorFactory(module, userStoreProvider, legacyNotificationsDatabaseRepoProvider, notificationRoomDataSourceProvider, ioDispatcherProvider);
  }

  /**
   * The parameter order matches the module method's order, which get() and create also follow.
   */
  public static NotificationsManager provideNotificationsManagerGenerator(AppModule instance,
      IUserStore userStore, LegacyNotificationsDatabaseRepo legacyNotificationsDatabaseRepo,
      NotificationRoomDataSourceImpl notificationRoomDataSource,
      CoroutineDispatcher ioDispatcher) {
    // Any exception thrown by the module method propagates unchanged to the caller of get(). A
    // null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsManagerGenerator(userStore, legacyNotificationsDatabaseRepo, notificationRoomDataSource, ioDispatcher));
  }
}
