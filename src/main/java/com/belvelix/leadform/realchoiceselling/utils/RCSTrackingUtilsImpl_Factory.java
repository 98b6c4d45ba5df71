/*
 * Builds RCSTrackingUtilsImpl objects for Dagger from one RCSAnalyticUtils provider. create stores
 * the provider, and each get reads it and passes the value to newInstance, which calls the
 * constructor.
 */
package com.belvelix.leadform.realchoiceselling.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only metadata here; this factory creates a new object on each get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RCSTrackingUtilsImpl_Factory implements Factory<RCSTrackingUtilsImpl> {
  private final Provider<RCSAnalyticUtils> rcsAnalyticUtilsProvider;

  private RCSTrackingUtilsImpl_Factory(Provider<RCSAnalyticUtils> rcsAnalyticUtilsProvider) {
    this.rcsAnalyticUtilsProvider = rcsAnalyticUtilsProvider;
  }

  @Override
  public RCSTrackingUtilsImpl get() {
    // The provider is read every time, so this factory returns a new RCSTrackingUtilsImpl per
    // call, and any caching comes from outside it.
    return newInstance(rcsAnalyticUtilsProvider.get());
  }

  public static RCSTrackingUtilsImpl_Factory create(
      Provider<RCSAnalyticUtils> rcsAnalyticUtilsProvider) {
    return new RCSTrackingUtilsImpl_Factory(rcsAnalyticUtilsProvider);
  }

  public static RCSTrackingUtilsImpl newInstance(RCSAnalyticUtils rcsAnalyticUtils) {
    return new RCSTrackingUtilsImpl(rcsAnalyticUtils);
  }
}
