/*
 * Hands out GetPopularFiltersExperimentDataUseCaseImpl instances, each built around an
 * ExperimentationManager taken from a provider. create() captures the provider, get() resolves it
 * on each call, and newInstance does the construction.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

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
    "rawtypes"
})
public final class GetPopularFiltersExperimentDataUseCaseImpl_Factory implements Factory<GetPopularFiltersExperimentDataUseCaseImpl> {
  // Resolution is deferred to get(), so building the factory does not require the manager to exist
  // yet.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetPopularFiltersExperimentDataUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetPopularFiltersExperimentDataUseCaseImpl get() {
    // Makes one provider call and one constructor call per invocation; results are not shared.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetPopularFiltersExperimentDataUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetPopularFiltersExperimentDataUseCaseImpl_Factory(experimentationManagerProvider);
  }

  // Lets code that already has a manager build the use case without going through the provider.
  public static GetPopularFiltersExperimentDataUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetPopularFiltersExperimentDataUseCaseImpl(experimentationManager);
  }
}
