/*
 * Creates GetNewHomesStickyFooterExperimentEnabledUseCaseImpl objects for Dagger. An
 * ExperimentationManager provider is captured by create. Each get pulls a manager from that
 * provider and wraps it in a new use case through newInstance.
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
public final class GetNewHomesStickyFooterExperimentEnabledUseCaseImpl_Factory implements Factory<GetNewHomesStickyFooterExperimentEnabledUseCaseImpl> {
  // This provider is held for as long as the factory lives and is read on every get, never at
  // construction time.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetNewHomesStickyFooterExperimentEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetNewHomesStickyFooterExperimentEnabledUseCaseImpl get() {
    // Each call allocates a separate use case. Two gets can share a manager only if the provider
    // returns the same one.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetNewHomesStickyFooterExperimentEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetNewHomesStickyFooterExperimentEnabledUseCaseImpl_Factory(experimentationManagerProvider);
  }

  // Static so the use case can be built from an existing manager without going through the
  // provider.
  public static GetNewHomesStickyFooterExperimentEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetNewHomesStickyFooterExperimentEnabledUseCaseImpl(experimentationManager);
  }
}
