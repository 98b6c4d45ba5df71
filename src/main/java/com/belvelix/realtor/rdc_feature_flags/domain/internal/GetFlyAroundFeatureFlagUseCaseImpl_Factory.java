/*
 * Supplies GetFlyAroundFeatureFlagUseCaseImpl to the graph by resolving an ExperimentationManager
 * and passing it to the constructor through newInstance.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the other use case factories here, this binding carries Singleton scope metadata. get()
 * still builds a new object per call, so one shared instance relies on the component caching this
 * factory's result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetFlyAroundFeatureFlagUseCaseImpl_Factory implements Factory<GetFlyAroundFeatureFlagUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetFlyAroundFeatureFlagUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetFlyAroundFeatureFlagUseCaseImpl get() {
    // The manager is resolved on each call to get().
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetFlyAroundFeatureFlagUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetFlyAroundFeatureFlagUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetFlyAroundFeatureFlagUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetFlyAroundFeatureFlagUseCaseImpl(experimentationManager);
  }
}
