/*
 * Creates GetAdIssueFillRateFeatureFlagUseCaseImpl for injection, giving each new instance the
 * ExperimentationManager resolved from its single provider.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so every get() yields a separate use case instance, while the manager's
 * own binding decides whether that dependency is shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAdIssueFillRateFeatureFlagUseCaseImpl_Factory implements Factory<GetAdIssueFillRateFeatureFlagUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetAdIssueFillRateFeatureFlagUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetAdIssueFillRateFeatureFlagUseCaseImpl get() {
    // The manager is resolved from its provider on each call rather than once in create(), which
    // only stores the provider.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetAdIssueFillRateFeatureFlagUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetAdIssueFillRateFeatureFlagUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetAdIssueFillRateFeatureFlagUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetAdIssueFillRateFeatureFlagUseCaseImpl(experimentationManager);
  }
}
