/*
 * Builds SyncNotificationPreferencesUseCase from five inputs: LegacyNotificationsNetworkRepo,
 * LegacyNotificationsDatabaseRepo, NotificationsUpdateEmitter, IRealtorBraze and the application
 * Context. get resolves all five providers in that order and passes them to newInstance, which
 * calls the constructor. IRealtorBraze is also an input of MarketingUserProviderObserver_Factory.
 * Whether both receive one shared instance depends on that binding's scope, not on anything
 * decided here.
 */
package com.belvelix.realtor.rdc_marketing.domain.usecase;

import android.content.Context;

import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo;
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo;
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so each get builds a new use case. The ApplicationContext qualifier applies to
 * appContext, the only Context parameter.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SyncNotificationPreferencesUseCase_Factory implements Factory<SyncNotificationPreferencesUseCase> {
  private final Provider<LegacyNotificationsNetworkRepo> legacyNotificationsNetworkRepoProvider;

  private final Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider;

  private final Provider<NotificationsUpdateEmitter> notificationsUpdateEmitterProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  /**
   * Last in every parameter list here. It must stay last in get and newInstance to line up with
   * the constructor.
   */
  private final Provider<Context> appContextProvider;

  private SyncNotificationPreferencesUseCase_Factory(
      Provider<LegacyNotificationsNetworkRepo> legacyNotificationsNetworkRepoProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider,
      Provider<NotificationsUpdateEmitter> notificationsUpdateEmitterProvider,
      Provider<IRealtorBraze> realtorBrazeProvider, Provider<Context> appContextProvider) {
    this.legacyNotificationsNetworkRepoProvider = legacyNotificationsNetworkRepoProvider;
    this.legacyNotificationsDatabaseRepoProvider = legacyNotificationsDatabaseRepoProvider;
    this.notificationsUpdateEmitterProvider = notificationsUpdateEmitterProvider;
    this.realtorBrazeProvider = realtorBrazeProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SyncNotificationPreferencesUseCase get() {
    // The five providers are queried left to right. One that throws stops the build, and the
    // remaining providers are never queried.
    return newInstance(legacyNotificationsNetworkRepoProvider.get(), legacyNotificationsDatabaseRepoProvider.get(), notificationsUpdateEmitterProvider.get(), realtorBrazeProvider.get(), appContextProvider.get());
  }

  public static SyncNotificationPreferencesUseCase_Factory create(
      Provider<LegacyNotificationsNetworkRepo> legacyNotificationsNetworkRepoProvider,
      Provider<LegacyNotificationsDatabaseRepo> legacyNotificationsDatabaseRepoProvider,
      Provider<NotificationsUpdateEmitter> notificationsUpdateEmitterProvider,
      Provider<IRealtorBraze> realtorBrazeProvider, Provider<Context> appContextProvider) {
    return new SyncNotificationPreferencesUseCase_Factory(legacyNotificationsNetworkRepoProvider, legacyNotificationsDatabaseRepoProvider, notificationsUpdateEmitterProvider, realtorBrazeProvider, appContextProvider);
  }

  /**
   * Takes ready values and bypasses the providers, adding no null checks. This lets the use case
   * be built outside the injection graph, as long as the caller supplies an application Context
   * itself.
   */
  public static SyncNotificationPreferencesUseCase newInstance(
      LegacyNotificationsNetworkRepo legacyNotificationsNetworkRepo,
      LegacyNotificationsDatabaseRepo legacyNotificationsDatabaseRepo,
      NotificationsUpdateEmitter notificationsUpdateEmitter, IRealtorBraze realtorBraze,
      Context appContext) {
    return new SyncNotificationPreferencesUseCase(legacyNotificationsNetworkRepo, legacyNotificationsDatabaseRepo, notificationsUpdateEmitter, realtorBraze, appContext);
  }
}
