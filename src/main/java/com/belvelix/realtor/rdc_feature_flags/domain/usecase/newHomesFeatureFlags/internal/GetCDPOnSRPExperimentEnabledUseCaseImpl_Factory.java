/*
 * Supplies GetCDPOnSRPExperimentEnabledUseCaseImpl to Dagger, taking its single
 * ExperimentationManager dependency from a provider. create() wraps the provider, and get()
 * resolves it and hands the result to newInstance, which runs the constructor.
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
public final class GetCDPOnSRPExperimentEnabledUseCaseImpl_Factory implements Factory<GetCDPOnSRPExperimentEnabledUseCaseImpl> {
  // Kept unresolved until get(), so each call uses whatever instance the provider returns at that
  // moment.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetCDPOnSRPExperimentEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetCDPOnSRPExperimentEnabledUseCaseImpl get() {
    // Builds a fresh object on every call; no result is cached here.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetCDPOnSRPExperimentEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetCDPOnSRPExperimentEnabledUseCaseImpl_Factory(experimentationManagerProvider);
  }

  // Usable directly when an ExperimentationManager is already at hand.
  public static GetCDPOnSRPExperimentEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetCDPOnSRPExperimentEnabledUseCaseImpl(experimentationManager);
  }
}
