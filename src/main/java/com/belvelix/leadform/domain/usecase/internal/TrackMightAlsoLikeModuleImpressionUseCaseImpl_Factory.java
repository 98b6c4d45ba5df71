/*
 * Dagger factory that builds TrackMightAlsoLikeModuleImpressionUseCaseImpl from a
 * MightAlsoLikeTrackingMapper supplied by a provider. create wraps the provider, and each get call
 * pulls a mapper from it and passes it to newInstance, which calls the constructor directly.
 */
package com.belvelix.leadform.domain.usecase.internal;

import com.belvelix.leadform.helper.MightAlsoLikeTrackingMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackMightAlsoLikeModuleImpressionUseCaseImpl_Factory implements Factory<TrackMightAlsoLikeModuleImpressionUseCaseImpl> {
  /**
   * The provider is held instead of a resolved mapper, so a mapper is fetched only when get runs.
   */
  private final Provider<MightAlsoLikeTrackingMapper> helperProvider;

  private TrackMightAlsoLikeModuleImpressionUseCaseImpl_Factory(
      Provider<MightAlsoLikeTrackingMapper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public TrackMightAlsoLikeModuleImpressionUseCaseImpl get() {
    // The factory itself keeps no instance, so every call constructs a new use case despite the
    // Singleton scope metadata.
    return newInstance(helperProvider.get());
  }

  public static TrackMightAlsoLikeModuleImpressionUseCaseImpl_Factory create(
      Provider<MightAlsoLikeTrackingMapper> helperProvider) {
    return new TrackMightAlsoLikeModuleImpressionUseCaseImpl_Factory(helperProvider);
  }

  /**
   * Static, so code that already holds a mapper can build the use case without a provider.
   */
  public static TrackMightAlsoLikeModuleImpressionUseCaseImpl newInstance(
      MightAlsoLikeTrackingMapper helper) {
    return new TrackMightAlsoLikeModuleImpressionUseCaseImpl(helper);
  }
}
