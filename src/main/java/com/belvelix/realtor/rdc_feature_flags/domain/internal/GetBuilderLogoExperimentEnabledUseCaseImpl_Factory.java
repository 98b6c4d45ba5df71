/*
 * Injects an ExperimentationManager into new GetBuilderLogoExperimentEnabledUseCaseImpl objects.
 * create() keeps the manager's provider, and every get() resolves it and constructs a fresh use
 * case through newInstance.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With no scope recorded, no instance is reused between injections of this use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBuilderLogoExperimentEnabledUseCaseImpl_Factory implements Factory<GetBuilderLogoExperimentEnabledUseCaseImpl> {
  /**
   * Queried once per get(); the manager it returns is whatever that provider's own binding yields,
   * shared or not.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetBuilderLogoExperimentEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetBuilderLogoExperimentEnabledUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetBuilderLogoExperimentEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetBuilderLogoExperimentEnabledUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetBuilderLogoExperimentEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    // Direct constructor call that takes an already resolved manager.
    return new GetBuilderLogoExperimentEnabledUseCaseImpl(experimentationManager);
  }
}
