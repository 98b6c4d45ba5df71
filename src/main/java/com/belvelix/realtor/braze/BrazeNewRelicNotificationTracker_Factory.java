/*
 * Dagger factory that builds BrazeNewRelicNotificationTracker from an RDCTrackerManager and a Gson
 * instance. get pulls one value from each provider in that order and hands them to newInstance. No
 * scope is recorded, so each get returns a new tracker.
 */
package com.belvelix.realtor.braze;

import com.google.gson.Gson;
import com.belvelix.foundation.analytics.RDCTrackerManager;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrazeNewRelicNotificationTracker_Factory implements Factory<BrazeNewRelicNotificationTracker> {
  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<Gson> gsonProvider;

  private BrazeNewRelicNotificationTracker_Factory(
      Provider<RDCTrackerManager> trackerManagerProvider, Provider<Gson> gsonProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BrazeNewRelicNotificationTracker get() {
    // Both providers are queried on every call, so an unscoped Gson binding yields a new Gson each
    // time.
    return newInstance(trackerManagerProvider.get(), gsonProvider.get());
  }

  public static BrazeNewRelicNotificationTracker_Factory create(
      Provider<RDCTrackerManager> trackerManagerProvider, Provider<Gson> gsonProvider) {
    return new BrazeNewRelicNotificationTracker_Factory(trackerManagerProvider, gsonProvider);
  }

  public static BrazeNewRelicNotificationTracker newInstance(RDCTrackerManager trackerManager,
      Gson gson) {
    return new BrazeNewRelicNotificationTracker(trackerManager, gson);
  }
}
