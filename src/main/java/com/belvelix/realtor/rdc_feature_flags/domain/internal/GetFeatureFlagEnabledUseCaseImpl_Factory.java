/*
 * Wires GetFeatureFlagEnabledUseCaseImpl into dependency injection. get() resolves the
 * ExperimentationManager from the provider stored at create() time and constructs a new use case
 * through newInstance.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so this factory never hands out the same instance twice.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFeatureFlagEnabledUseCaseImpl_Factory implements Factory<GetFeatureFlagEnabledUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetFeatureFlagEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetFeatureFlagEnabledUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetFeatureFlagEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    // Keeps only the provider; no manager is obtained until get() is called.
    return new GetFeatureFlagEnabledUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetFeatureFlagEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    // Accepts an already resolved manager and calls the constructor directly.
    return new GetFeatureFlagEnabledUseCaseImpl(experimentationManager);
  }
}
