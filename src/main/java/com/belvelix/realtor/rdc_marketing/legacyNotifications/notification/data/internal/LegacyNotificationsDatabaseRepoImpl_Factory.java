/*
 * Builds LegacyNotificationsDatabaseRepoImpl objects for Dagger from six dependency providers.
 * Callers get the factory through create, which stores the providers unchanged. Each later get()
 * pulls one value from every provider and passes them to newInstance, which calls the repository
 * constructor. newInstance can also be called on its own with ready values, skipping the
 * providers. The factory keeps no built instance and has no other state.
 */
package com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.internal;

import com.belvelix.database.room.data.NotificationRoomDataSourceImpl;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty scope metadata records no scope for this binding, and IoDispatcher is the only
 * qualifier recorded, which fits the single dispatcher parameter.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class LegacyNotificationsDatabaseRepoImpl_Factory implements Factory<LegacyNotificationsDatabaseRepoImpl> {
  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so factories come only from create. Providers are stored without null checks, so a
   * null provider does not fail here; it fails with a NullPointerException only when get() calls
   * it.
   */
  private LegacyNotificationsDatabaseRepoImpl_Factory(
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.notificationRoomDataSourceProvider = notificationRoomDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LegacyNotificationsDatabaseRepoImpl get() {
    return newInstance(networkManagerProvider.get(), appConfigProvider.get(), settingsProvider.get(), trackerManagerProvider.get(), notificationRoomDataSourceProvider.get(), ioDispatcherProvider.get());
  }

  public static LegacyNotificationsDatabaseRepoImpl_Factory create(
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LegacyNotificationsDatabaseRepoImpl_Factory(networkManagerProvider, appConfigProvider, settingsProvider, trackerManagerProvider, notificationRoomDataSourceProvider, ioDispatcherProvider);
  }

  /**
   * All six parameters have distinct types, so passing them in a wrong order fails to compile
   * instead of silently mixing up dependencies.
   */
  public static LegacyNotificationsDatabaseRepoImpl newInstance(RDCNetworking networkManager,
      AppConfig appConfig, ISettings settings, RDCTrackerManager trackerManager,
      NotificationRoomDataSourceImpl notificationRoomDataSource,
      CoroutineDispatcher ioDispatcher) {
    return new LegacyNotificationsDatabaseRepoImpl(networkManager, appConfig, settings, trackerManager, notificationRoomDataSource, ioDispatcher);
  }
}
