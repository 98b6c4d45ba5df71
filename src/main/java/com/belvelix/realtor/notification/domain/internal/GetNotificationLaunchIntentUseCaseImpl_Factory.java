/*
 * Creates GetNotificationLaunchIntentUseCaseImpl objects for Dagger from a
 * NotificationRoomDataSourceImpl and an ISettings. get() resolves both providers on each call and
 * hands them to newInstance(), which calls the constructor directly. With no scope recorded, every
 * get() returns a new use case.
 */
package com.belvelix.realtor.notification.domain.internal;

import com.belvelix.database.room.data.NotificationRoomDataSourceImpl;
import com.belvelix.realtor_core.settings.ISettings;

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
    "rawtypes"
})
public final class GetNotificationLaunchIntentUseCaseImpl_Factory implements Factory<GetNotificationLaunchIntentUseCaseImpl> {
  // Keyed on the concrete Room data source class rather than an interface, so the graph must bind
  // NotificationRoomDataSourceImpl itself.
  private final Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider;

  private final Provider<ISettings> settingsProvider;

  private GetNotificationLaunchIntentUseCaseImpl_Factory(
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<ISettings> settingsProvider) {
    this.notificationRoomDataSourceProvider = notificationRoomDataSourceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GetNotificationLaunchIntentUseCaseImpl get() {
    // The data source is resolved first, then settings, matching the constructor's parameter
    // order.
    return newInstance(notificationRoomDataSourceProvider.get(), settingsProvider.get());
  }

  public static GetNotificationLaunchIntentUseCaseImpl_Factory create(
      Provider<NotificationRoomDataSourceImpl> notificationRoomDataSourceProvider,
      Provider<ISettings> settingsProvider) {
    return new GetNotificationLaunchIntentUseCaseImpl_Factory(notificationRoomDataSourceProvider, settingsProvider);
  }

  public static GetNotificationLaunchIntentUseCaseImpl newInstance(
      NotificationRoomDataSourceImpl notificationRoomDataSource, ISettings settings) {
    return new GetNotificationLaunchIntentUseCaseImpl(notificationRoomDataSource, settings);
  }
}
