/*
 * Dagger-style factory that builds a DevAnalyticInterceptor from a provider of RDCTrackerManager.
 */
package com.belvelix.graphql.interceptor;

import com.belvelix.realtor_core.analytic.RDCTrackerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevAnalyticInterceptor_Factory implements Factory<DevAnalyticInterceptor> {
  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public DevAnalyticInterceptor_Factory(Provider<RDCTrackerManager> trackerManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public DevAnalyticInterceptor get() {
    return newInstance(trackerManagerProvider);
  }

  public static DevAnalyticInterceptor_Factory create(
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new DevAnalyticInterceptor_Factory(trackerManagerProvider);
  }

  /**
   * The provider is queried at construction time, so each get() call asks it for a tracker again
   * and builds a new interceptor.
   */
  public static DevAnalyticInterceptor newInstance(Provider<RDCTrackerManager> trackerManager) {
    return new DevAnalyticInterceptor(trackerManager.get());
  }
}
