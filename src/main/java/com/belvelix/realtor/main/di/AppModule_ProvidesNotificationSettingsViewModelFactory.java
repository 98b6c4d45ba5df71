/*
 * Produces the ViewModelProvider.Factory for notification settings by passing a user store, a user
 * preference repository, a notification Room data source and a tracker manager to
 * AppModule.providesNotificationSettingsViewModel. The constructor and create() only store the
 * module and the four providers, and nothing is resolved until get(). get() then goes through
 * provideInstance, which pulls one value from each provider, and then through the proxy method,
 * which calls the module and rejects a null result. Nothing is cached here, so every get() yields
 * whatever the module builds on that call.
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.database.room.datasource.NotificationRoomDataSource;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNotificationSettingsViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<NotificationRoomDataSource> notificationRoomDataSourceProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public AppModule_ProvidesNotificationSettingsViewModelFactory(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<NotificationRoomDataSource> notificationRoomDataSourceProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.notificationRoomDataSourceProvider = notificationRoomDataSourceProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The same static path serves callers that hold providers but no factory instance.
    return provideInstance(module, userStoreProvider, userPreferenceRepositoryProvider, notificationRoomDataSourceProvider, trackerManagerProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<NotificationRoomDataSource> notificationRoomDataSourceProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    // Providers are resolved left to right in argument order, one get() each, before the module
    // method is entered. A failure in any of them stops the call before the module runs.
    return proxyProvidesNotificationSettingsViewModel(module, userStoreProvider.get(), userPreferenceRepositoryProvider.get(), notificationRoomDataSourceProvider.get(), trackerManagerProvider.get());
  }

  public static AppModule_ProvidesNotificationSettingsViewModelFactory create(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<NotificationRoomDataSource> notificationRoomDataSourceProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new AppModule_ProvidesNotificationSettingsViewModelFactory(module, userStoreProvider, userPreferenceRepositoryProvider, notificationRoomDataSourceProvider, trackerManagerProvider);
  }

  public static ViewModelProvider.Factory proxyProvidesNotificationSettingsViewModel(AppModule instance,
      IUserStore userStore, IUserPreferenceRepository userPreferenceRepository,
      NotificationRoomDataSource notificationRoomDataSource,
      RDCTrackerManager rDCTrackerManager) {
    // A null from the module throws NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.providesNotificationSettingsViewModel(userStore, userPreferenceRepository, notificationRoomDataSource, rDCTrackerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
