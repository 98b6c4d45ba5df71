/*
 * Produces GetRMNFlagUseCaseImpl objects for Dagger from a stored Provider of
 * ExperimentationManager. The static create method builds the factory, get resolves the provider
 * and calls newInstance, and newInstance invokes the constructor directly.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.rmn;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRMNFlagUseCaseImpl_Factory implements Factory<GetRMNFlagUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetRMNFlagUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetRMNFlagUseCaseImpl get() {
    // Each call creates a new use case object. The manager it receives is whatever the provider
    // returns at that moment, whether shared or fresh.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetRMNFlagUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetRMNFlagUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetRMNFlagUseCaseImpl newInstance(ExperimentationManager experimentationManager) {
    return new GetRMNFlagUseCaseImpl(experimentationManager);
  }
}
