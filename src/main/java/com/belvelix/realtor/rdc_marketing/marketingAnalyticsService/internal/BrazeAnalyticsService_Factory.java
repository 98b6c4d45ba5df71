/*
 * Builds BrazeAnalyticsService objects for Dagger from five providers: a Context, a
 * NotificationsUpdateEmitter, a CoroutineDispatcher, a MarketingServiceInitializer and an
 * RDCTrackerManager. create stores the providers. Each get() reads all five and passes them to
 * newInstance, which calls the service constructor. newInstance can also build the service from
 * values supplied directly.
 */
package com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.internal;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.MarketingServiceInitializer;
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is recorded only as metadata. This class does not hold on to what it builds,
 * so every direct get() still constructs a new service. The three qualifiers listed line up by
 * name with the context, dispatcher and initializer parameters.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor_core.di.IoDispatcher",
    "com.belvelix.realtor.rdc_marketing.di.BrazeInitializer"
})
@DaggerGenerated
public final class BrazeAnalyticsService_Factory implements Factory<BrazeAnalyticsService> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsUpdateEmitter> notificationsUpdateEmitterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<MarketingServiceInitializer> brazeInitializerProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  // Private, so factories come only from create. Providers are kept without null checks; a null
  // one fails on get() with a NullPointerException.
  private BrazeAnalyticsService_Factory(Provider<Context> contextProvider,
      Provider<NotificationsUpdateEmitter> notificationsUpdateEmitterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MarketingServiceInitializer> brazeInitializerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationsUpdateEmitterProvider = notificationsUpdateEmitterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.brazeInitializerProvider = brazeInitializerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public BrazeAnalyticsService get() {
    return newInstance(contextProvider.get(), notificationsUpdateEmitterProvider.get(), ioDispatcherProvider.get(), brazeInitializerProvider.get(), trackerManagerProvider.get());
  }

  public static BrazeAnalyticsService_Factory create(Provider<Context> contextProvider,
      Provider<NotificationsUpdateEmitter> notificationsUpdateEmitterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MarketingServiceInitializer> brazeInitializerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new BrazeAnalyticsService_Factory(contextProvider, notificationsUpdateEmitterProvider, ioDispatcherProvider, brazeInitializerProvider, trackerManagerProvider);
  }

  // Each parameter has a different type, so an argument order that does not match the constructor
  // is a compile error rather than a silent swap.
  public static BrazeAnalyticsService newInstance(Context context,
      NotificationsUpdateEmitter notificationsUpdateEmitter, CoroutineDispatcher ioDispatcher,
      MarketingServiceInitializer brazeInitializer, RDCTrackerManager trackerManager) {
    return new BrazeAnalyticsService(context, notificationsUpdateEmitter, ioDispatcher, brazeInitializer, trackerManager);
  }
}
