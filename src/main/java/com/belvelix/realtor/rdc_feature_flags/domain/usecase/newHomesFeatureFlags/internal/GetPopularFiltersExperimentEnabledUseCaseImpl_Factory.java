/*
 * Supplies GetPopularFiltersExperimentEnabledUseCaseImpl objects for Dagger from a single
 * ExperimentationManager provider. It follows the same create(), get(), newInstance path as the
 * popular-filters data factory and differs only in the class it builds.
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
public final class GetPopularFiltersExperimentEnabledUseCaseImpl_Factory implements Factory<GetPopularFiltersExperimentEnabledUseCaseImpl> {
  // Set once in the constructor and read only in get().
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetPopularFiltersExperimentEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetPopularFiltersExperimentEnabledUseCaseImpl get() {
    // Each call yields a distinct instance built from a freshly resolved manager.
    return newInstance(experimentationManagerProvider.get());
  }

  // Wraps the provider without calling it.
  public static GetPopularFiltersExperimentEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetPopularFiltersExperimentEnabledUseCaseImpl_Factory(experimentationManagerProvider);
  }

  // Static and free of providers, for direct construction.
  public static GetPopularFiltersExperimentEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetPopularFiltersExperimentEnabledUseCaseImpl(experimentationManager);
  }
}
