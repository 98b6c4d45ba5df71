/*
 * Provides GetAuth0ExperimentEnabledUseCaseImpl objects to the graph; get() resolves the
 * ExperimentationManager and passes it to newInstance, which calls the constructor.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks the binding unscoped, so two injections of this use case get two
 * distinct objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAuth0ExperimentEnabledUseCaseImpl_Factory implements Factory<GetAuth0ExperimentEnabledUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetAuth0ExperimentEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetAuth0ExperimentEnabledUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetAuth0ExperimentEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    // Only stores the provider; nothing is resolved until get() is called.
    return new GetAuth0ExperimentEnabledUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetAuth0ExperimentEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    // Skips the provider entirely, so callers outside the graph can pass in a manager of their own
    // choosing.
    return new GetAuth0ExperimentEnabledUseCaseImpl(experimentationManager);
  }
}
