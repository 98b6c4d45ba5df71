/*
 * Creates GetEmailStdExpDataUseCaseImpl objects on demand for the graph, passing each the
 * ExperimentationManager obtained from the provider captured in create().
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so every get() constructs a new use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEmailStdExpDataUseCaseImpl_Factory implements Factory<GetEmailStdExpDataUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetEmailStdExpDataUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetEmailStdExpDataUseCaseImpl get() {
    // Resolution happens per call rather than when the factory is created, so the manager's
    // binding is only consulted when this use case is actually requested.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetEmailStdExpDataUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetEmailStdExpDataUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetEmailStdExpDataUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    // Plain constructor call without any provider lookup.
    return new GetEmailStdExpDataUseCaseImpl(experimentationManager);
  }
}
