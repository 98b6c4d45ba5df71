/*
 * Builds LegacyNotificationsNetworkRepoImpl objects for Dagger from eight dependency providers. It
 * has the same shape as the database repository factory, with two more inputs, IRealtorBraze and
 * IUserStore, placed between the settings and the tracker manager. create stores the providers.
 * Each get() reads every provider once and forwards the values to newInstance, which calls the
 * repository constructor. newInstance also works without providers when the values are already at
 * hand. The factory holds only the provider references and keeps no built instance.
 */
package com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.internal;

import com.belvelix.database.room.data.NotificationRoomDataSourceImpl;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is recorded, so this class treats every get() as a fresh construction. IoDispatcher is
 * the only qualifier listed, which fits the one CoroutineDispatcher parameter.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class LegacyNotificationsNetworkRepoImpl_Factory implements Factory<LegacyNotificationsNetworkRepoImpl> {
  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so instances come only from create. Each provider is kept as given with no null
   * check, so a null provider surfaces as a NullPointerException on the first get(), not here.
   */
  private LegacyNotificationsNetworkRepoImpl_Factory(
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IUserStore> userStoreProvider, Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.realtorBrazeProvider = realtorBrazeProvider;
    this.userStoreProvider = userStoreProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.notificationRoomDataSourceProvider = notificationRoomDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LegacyNotificationsNetworkRepoImpl get() {
    return newInstance(networkManagerProvider.get(), appConfigProvider.get(), settingsProvider.get(), realtorBrazeProvider.get(), userStoreProvider.get(), trackerManagerProvider.get(), notificationRoomDataSourceProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * The argument order must match the private constructor. A new factory object is made on every
   * call, but it holds only the provider references.
   */
  public static LegacyNotificationsNetworkRepoImpl_Factory create(
      Provider<RDCNetworking> networkManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IUserStore> userStoreProvider, Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LegacyNotificationsNetworkRepoImpl_Factory(networkManagerProvider, appConfigProvider, settingsProvider, realtorBrazeProvider, userStoreProvider, trackerManagerProvider, notificationRoomDataSourceProvider, ioDispatcherProvider);
  }

  /**
   * The eight parameter types are all distinct, so reordering arguments here or in get() is caught
   * at compile time. When adding a dependency, the constructor, create, get() and this method must
   * all change together.
   */
  public static LegacyNotificationsNetworkRepoImpl newInstance(RDCNetworking networkManager,
      AppConfig appConfig, ISettings settings, IRealtorBraze realtorBraze, IUserStore userStore,
      RDCTrackerManager trackerManager, NotificationRoomDataSourceImpl notificationRoomDataSource,
      CoroutineDispatcher ioDispatcher) {
    return new LegacyNotificationsNetworkRepoImpl(networkManager, appConfig, settings, realtorBraze, userStore, trackerManager, notificationRoomDataSource, ioDispatcher);
  }
}
