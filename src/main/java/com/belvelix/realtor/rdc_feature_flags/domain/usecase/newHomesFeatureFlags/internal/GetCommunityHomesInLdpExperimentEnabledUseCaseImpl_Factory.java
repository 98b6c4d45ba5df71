/*
 * Creates GetCommunityHomesInLdpExperimentEnabledUseCaseImpl objects on request, drawing the
 * ExperimentationManager they need from a stored provider. Construction goes through create()
 * once, then get() for each request, which delegates the actual constructor call to newInstance.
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
public final class GetCommunityHomesInLdpExperimentEnabledUseCaseImpl_Factory implements Factory<GetCommunityHomesInLdpExperimentEnabledUseCaseImpl> {
  // Only read inside get(); the factory never resolves it earlier.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  // Private, which forces construction through create().
  private GetCommunityHomesInLdpExperimentEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetCommunityHomesInLdpExperimentEnabledUseCaseImpl get() {
    // Gives a new instance per call, so two get() results are distinct objects even when the
    // provider returns the same manager.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetCommunityHomesInLdpExperimentEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetCommunityHomesInLdpExperimentEnabledUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetCommunityHomesInLdpExperimentEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetCommunityHomesInLdpExperimentEnabledUseCaseImpl(experimentationManager);
  }
}
