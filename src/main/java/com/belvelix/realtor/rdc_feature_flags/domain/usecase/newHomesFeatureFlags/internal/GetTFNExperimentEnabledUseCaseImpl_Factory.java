/*
 * Creates GetTFNExperimentEnabledUseCaseImpl objects for Dagger, giving each one an
 * ExperimentationManager resolved from a provider at the moment get() is called. The factory holds
 * only that provider and no built object.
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
public final class GetTFNExperimentEnabledUseCaseImpl_Factory implements Factory<GetTFNExperimentEnabledUseCaseImpl> {
  // The factory's sole state, fixed after construction.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetTFNExperimentEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetTFNExperimentEnabledUseCaseImpl get() {
    // Does a fresh provider lookup and a fresh constructor call each time.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetTFNExperimentEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetTFNExperimentEnabledUseCaseImpl_Factory(experimentationManagerProvider);
  }

  // Builds directly from a supplied manager, with no provider involved.
  public static GetTFNExperimentEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetTFNExperimentEnabledUseCaseImpl(experimentationManager);
  }
}
