/*
 * Dagger factory that builds SearchAlgoUseCaseImpl from an ExperimentationManager and a
 * TrackExpExposureUseCase held behind providers. get pulls one value from each provider and passes
 * them to newInstance; create wraps providers, and newInstance takes already resolved values.
 */
package com.belvelix.realtor.search.usecase;

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchAlgoUseCaseImpl_Factory implements Factory<SearchAlgoUseCaseImpl> {
  // Providers are stored instead of their values, so each dependency is resolved only when get
  // runs.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<TrackExpExposureUseCase> trackingExposureUseCaseProvider;

  public SearchAlgoUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<TrackExpExposureUseCase> trackingExposureUseCaseProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.trackingExposureUseCaseProvider = trackingExposureUseCaseProvider;
  }

  @Override
  public SearchAlgoUseCaseImpl get() {
    // No instance is kept: every call asks both providers again, in constructor order, and
    // constructs a new SearchAlgoUseCaseImpl.
    return newInstance(experimentationManagerProvider.get(), trackingExposureUseCaseProvider.get());
  }

  public static SearchAlgoUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<TrackExpExposureUseCase> trackingExposureUseCaseProvider) {
    return new SearchAlgoUseCaseImpl_Factory(experimentationManagerProvider, trackingExposureUseCaseProvider);
  }

  // Plain constructor call with dependencies already in hand; no provider is involved.
  public static SearchAlgoUseCaseImpl newInstance(
      ExperimentationManager experimentationManager,
      TrackExpExposureUseCase trackExpExposureUseCase) {
    return new SearchAlgoUseCaseImpl(experimentationManager, trackExpExposureUseCase);
  }
}
