/*
 * Builds GetSelfGuidedToursExperimentEnabledUseCaseImpl on demand, taking the
 * ExperimentationManager it needs from a provider stored at creation. get() is the per-request
 * path, and newInstance is the shared constructor call that get() ends in.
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
public final class GetSelfGuidedToursExperimentEnabledUseCaseImpl_Factory implements Factory<GetSelfGuidedToursExperimentEnabledUseCaseImpl> {
  // Not read until get(), so create() can run before the manager is available.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  // Private, leaving create() as the one way to obtain this factory.
  private GetSelfGuidedToursExperimentEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetSelfGuidedToursExperimentEnabledUseCaseImpl get() {
    // Nothing is cached, so repeated calls give separate objects.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetSelfGuidedToursExperimentEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetSelfGuidedToursExperimentEnabledUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetSelfGuidedToursExperimentEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetSelfGuidedToursExperimentEnabledUseCaseImpl(experimentationManager);
  }
}
