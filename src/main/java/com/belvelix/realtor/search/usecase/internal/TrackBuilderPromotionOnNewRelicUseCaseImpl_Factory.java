/*
 * Produces TrackBuilderPromotionOnNewRelicUseCaseImpl objects for Dagger. create wraps an
 * ExperimentationManager provider, get fetches a manager from it on every call, and newInstance
 * passes that manager to the constructor, so each get yields a new object.
 */
package com.belvelix.realtor.search.usecase.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackBuilderPromotionOnNewRelicUseCaseImpl_Factory implements Factory<TrackBuilderPromotionOnNewRelicUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private TrackBuilderPromotionOnNewRelicUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public TrackBuilderPromotionOnNewRelicUseCaseImpl get() {
    // If the provider throws, the exception leaves get and no use case is built.
    return newInstance(experimentationManagerProvider.get());
  }

  public static TrackBuilderPromotionOnNewRelicUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new TrackBuilderPromotionOnNewRelicUseCaseImpl_Factory(experimentationManagerProvider);
  }

  /**
   * Static so code that already holds an ExperimentationManager can build the use case directly,
   * without going through a provider.
   */
  public static TrackBuilderPromotionOnNewRelicUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new TrackBuilderPromotionOnNewRelicUseCaseImpl(experimentationManager);
  }
}
