/*
 * Supplies GetMapConfigFeatureFlagUseCaseImpl instances to Dagger. create stores an
 * ExperimentationManager provider, and get resolves it on demand and hands the manager to
 * newInstance, so nothing is built until get runs.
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
public final class GetMapConfigFeatureFlagUseCaseImpl_Factory implements Factory<GetMapConfigFeatureFlagUseCaseImpl> {
  // The manager is fetched lazily through this provider rather than at construction, so creating
  // the factory has no cost.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetMapConfigFeatureFlagUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetMapConfigFeatureFlagUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetMapConfigFeatureFlagUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetMapConfigFeatureFlagUseCaseImpl_Factory(experimentationManagerProvider);
  }

  // Builds the use case directly from a ready manager and returns a fresh object each time it is
  // called.
  public static GetMapConfigFeatureFlagUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetMapConfigFeatureFlagUseCaseImpl(experimentationManager);
  }
}
