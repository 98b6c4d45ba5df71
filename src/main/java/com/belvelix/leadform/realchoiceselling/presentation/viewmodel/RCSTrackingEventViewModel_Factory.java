/*
 * Builds RCSTrackingEventViewModel objects for Dagger from a single RCSTrackingUtils provider.
 * create wraps the provider, get reads it once per call and passes the result to newInstance, and
 * newInstance calls the view model constructor. Nothing else is stored.
 */
package com.belvelix.leadform.realchoiceselling.presentation.viewmodel;

import com.belvelix.leadform.realchoiceselling.utils.RCSTrackingUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RCSTrackingEventViewModel_Factory implements Factory<RCSTrackingEventViewModel> {
  private final Provider<RCSTrackingUtils> rcsTrackingUtilsProvider;

  private RCSTrackingEventViewModel_Factory(Provider<RCSTrackingUtils> rcsTrackingUtilsProvider) {
    this.rcsTrackingUtilsProvider = rcsTrackingUtilsProvider;
  }

  @Override
  public RCSTrackingEventViewModel get() {
    // Reads the provider on each call, so every get returns a new view model; whether the tracking
    // utils are shared is decided by the provider.
    return newInstance(rcsTrackingUtilsProvider.get());
  }

  public static RCSTrackingEventViewModel_Factory create(
      Provider<RCSTrackingUtils> rcsTrackingUtilsProvider) {
    return new RCSTrackingEventViewModel_Factory(rcsTrackingUtilsProvider);
  }

  /**
   * Lets a caller construct the view model directly from an already resolved RCSTrackingUtils.
   */
  public static RCSTrackingEventViewModel newInstance(RCSTrackingUtils rcsTrackingUtils) {
    return new RCSTrackingEventViewModel(rcsTrackingUtils);
  }
}
