/*
 * Builds NotificationSettingsViewModel instances for Dagger from a user store, a user preference
 * repository, a Room notification data source and an RDCTrackerManager. The providers are captured
 * once in the constructor. get() resolves each of them and forwards the values to newInstance,
 * which invokes the view model constructor. create is the static entry point that wires the four
 * providers into a new factory.
 */
package com.belvelix.realtor.settings;

import com.belvelix.database.room.datasource.NotificationRoomDataSource;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserPreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  /**
   * There is one provider per constructor dependency. They are held rather than resolved here, so
   * each get() call obtains its values at that moment.
   */
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<NotificationRoomDataSource> notificationRoomDataSourceProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public NotificationSettingsViewModel_Factory(Provider<IUserStore> userStoreProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<NotificationRoomDataSource> notificationRoomDataSourceProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.notificationRoomDataSourceProvider = notificationRoomDataSourceProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Resolves the four providers in the constructor's parameter order and creates a new view
    // model on every call.
    return newInstance(userStoreProvider.get(), userPreferenceRepositoryProvider.get(), notificationRoomDataSourceProvider.get(), trackerManagerProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<IUserStore> userStoreProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<NotificationRoomDataSource> notificationRoomDataSourceProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new NotificationSettingsViewModel_Factory(userStoreProvider, userPreferenceRepositoryProvider, notificationRoomDataSourceProvider, trackerManagerProvider);
  }

  /**
   * This is the direct construction path for dependencies already in hand; no providers are
   * involved.
   */
  public static NotificationSettingsViewModel newInstance(IUserStore userStore,
      IUserPreferenceRepository userPreferenceRepository,
      NotificationRoomDataSource notificationRoomDataSource, RDCTrackerManager trackerManager) {
    return new NotificationSettingsViewModel(userStore, userPreferenceRepository, notificationRoomDataSource, trackerManager);
  }
}
