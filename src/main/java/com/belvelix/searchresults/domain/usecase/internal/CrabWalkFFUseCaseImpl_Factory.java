/*
 * Dagger factory that builds CrabWalkFFUseCaseImpl from an ExperimentationManager provider. create
 * wraps the provider once, and each get call fetches a manager and constructs a new use case
 * through newInstance.
 */
package com.belvelix.searchresults.domain.usecase.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CrabWalkFFUseCaseImpl_Factory implements Factory<CrabWalkFFUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private CrabWalkFFUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public CrabWalkFFUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static CrabWalkFFUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new CrabWalkFFUseCaseImpl_Factory(experimentationManagerProvider);
  }

  /**
   * A static entry point for callers that already hold a manager and need no provider.
   */
  public static CrabWalkFFUseCaseImpl newInstance(ExperimentationManager experimentationManager) {
    return new CrabWalkFFUseCaseImpl(experimentationManager);
  }
}
