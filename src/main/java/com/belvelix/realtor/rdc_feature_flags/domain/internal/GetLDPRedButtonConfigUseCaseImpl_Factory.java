/*
 * Builds GetLDPRedButtonConfigUseCaseImpl objects for Dagger from a Provider of
 * ExperimentationManager. The component gets the factory from create, then calls get, which asks
 * the provider for a manager at that moment and passes it to newInstance.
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
public final class GetLDPRedButtonConfigUseCaseImpl_Factory implements Factory<GetLDPRedButtonConfigUseCaseImpl> {
  // This provider is kept for the factory's lifetime and queried on every get, so whether use
  // cases share one manager depends on how it is bound.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetLDPRedButtonConfigUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetLDPRedButtonConfigUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetLDPRedButtonConfigUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetLDPRedButtonConfigUseCaseImpl_Factory(experimentationManagerProvider);
  }

  // Because this method is static, a caller that already holds a manager can build the use case
  // directly, without a factory or provider.
  public static GetLDPRedButtonConfigUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetLDPRedButtonConfigUseCaseImpl(experimentationManager);
  }
}
