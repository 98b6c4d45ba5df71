/*
 * Creates GetLeadFormCTAExpDataUseCaseImpl instances for Dagger. create wraps an
 * ExperimentationManager provider, and each call to get takes one manager from it and builds a new
 * use case through newInstance.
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
public final class GetLeadFormCTAExpDataUseCaseImpl_Factory implements Factory<GetLeadFormCTAExpDataUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetLeadFormCTAExpDataUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetLeadFormCTAExpDataUseCaseImpl get() {
    // A new use case is built on every call, because the factory itself caches nothing. Its empty
    // scope metadata marks the binding as unscoped.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetLeadFormCTAExpDataUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetLeadFormCTAExpDataUseCaseImpl_Factory(experimentationManagerProvider);
  }

  // Static entry point that builds the use case straight from a manager, for callers that bypass
  // the provider.
  public static GetLeadFormCTAExpDataUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetLeadFormCTAExpDataUseCaseImpl(experimentationManager);
  }
}
