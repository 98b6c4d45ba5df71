/*
 * Builds NotificationPrimerViewModel instances for dependency injection. The container calls
 * create() with three providers, and the factory only stores them. Each get() then asks every
 * provider for a value and passes the three values to newInstance() in a fixed order.
 * newInstance() calls the view model constructor directly, so code that already holds the
 * dependencies can skip the providers.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel;

import com.belvelix.realtor.firsttimeuser.NotificationPrimerTrackingUtil;
import com.belvelix.realtor.firsttimeuser.domain.manager.FtueManager;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationPrimerViewModel_Factory implements Factory<NotificationPrimerViewModel> {
  /**
   * Providers are kept instead of resolved values so that each get() asks them again; whether that
   * gives a new or a shared object depends on how the binding is scoped in the container.
   */
  private final Provider<NotificationPrimerTrackingUtil> notificationPrimerTrackingUtilProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<FtueManager> ftueManagerProvider;

  public NotificationPrimerViewModel_Factory(
      Provider<NotificationPrimerTrackingUtil> notificationPrimerTrackingUtilProvider,
      Provider<ISettings> settingsProvider, Provider<FtueManager> ftueManagerProvider) {
    this.notificationPrimerTrackingUtilProvider = notificationPrimerTrackingUtilProvider;
    this.settingsProvider = settingsProvider;
    this.ftueManagerProvider = ftueManagerProvider;
  }

  @Override
  public NotificationPrimerViewModel get() {
    // The providers are called in field order: tracking util, then settings, then FtueManager. If
    // one throws, no view model is built and the providers after it are not called.
    return newInstance(notificationPrimerTrackingUtilProvider.get(), settingsProvider.get(), ftueManagerProvider.get());
  }

  public static NotificationPrimerViewModel_Factory create(
      Provider<NotificationPrimerTrackingUtil> notificationPrimerTrackingUtilProvider,
      Provider<ISettings> settingsProvider, Provider<FtueManager> ftueManagerProvider) {
    return new NotificationPrimerViewModel_Factory(notificationPrimerTrackingUtilProvider, settingsProvider, ftueManagerProvider);
  }

  public static NotificationPrimerViewModel newInstance(
      NotificationPrimerTrackingUtil notificationPrimerTrackingUtil, ISettings settings,
      FtueManager ftueManager) {
    return new NotificationPrimerViewModel(notificationPrimerTrackingUtil, settings, ftueManager);
  }
}
