/*
 * Produces GetSortByYearBuiltExperimentEnabledUseCaseImpl instances for Dagger. create captures an
 * ExperimentationManager provider. Each get resolves one manager and constructs a new use case
 * through newInstance.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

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
public final class GetSortByYearBuiltExperimentEnabledUseCaseImpl_Factory implements Factory<GetSortByYearBuiltExperimentEnabledUseCaseImpl> {
  // This is consulted on every get, so instances share a manager only when the provider hands back
  // the same object.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetSortByYearBuiltExperimentEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetSortByYearBuiltExperimentEnabledUseCaseImpl get() {
    // There is no caching here: repeated calls return distinct use case objects, matching the
    // empty scope metadata.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetSortByYearBuiltExperimentEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetSortByYearBuiltExperimentEnabledUseCaseImpl_Factory(experimentationManagerProvider);
  }

  // Builds the use case directly from a manager, for callers that already have one and need no
  // factory.
  public static GetSortByYearBuiltExperimentEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetSortByYearBuiltExperimentEnabledUseCaseImpl(experimentationManager);
  }
}
