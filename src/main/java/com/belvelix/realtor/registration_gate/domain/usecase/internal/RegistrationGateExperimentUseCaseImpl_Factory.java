/*
 * Creates RegistrationGateExperimentUseCaseImpl objects for Dagger from one ExperimentationManager
 * provider. create is the only public way to get a factory. Each get() call resolves the provider
 * at that moment and builds a new use case through newInstance, keeping no reference to earlier
 * results.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationGateExperimentUseCaseImpl_Factory implements Factory<RegistrationGateExperimentUseCaseImpl> {
  /**
   * Stored unresolved; its get() runs once for every instance this factory builds.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private RegistrationGateExperimentUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public RegistrationGateExperimentUseCaseImpl get() {
    // Resolution and construction happen together here, so any failure from the provider surfaces
    // on this call rather than at factory creation.
    return newInstance(experimentationManagerProvider.get());
  }

  public static RegistrationGateExperimentUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new RegistrationGateExperimentUseCaseImpl_Factory(experimentationManagerProvider);
  }

  /**
   * Static path for building the use case from an already obtained manager, without a factory
   * instance.
   */
  public static RegistrationGateExperimentUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new RegistrationGateExperimentUseCaseImpl(experimentationManager);
  }
}
