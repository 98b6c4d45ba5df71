/*
 * Produces GetAutocompleteV2UseCaseImpl instances for the injection graph, each built around an
 * ExperimentationManager taken from the stored provider when get() runs.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped binding: nothing is cached, so repeated requests give separate use case objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAutocompleteV2UseCaseImpl_Factory implements Factory<GetAutocompleteV2UseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetAutocompleteV2UseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetAutocompleteV2UseCaseImpl get() {
    // Delegates to newInstance, so the provider path and direct construction share one constructor
    // call.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetAutocompleteV2UseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    // The provider passed here is kept for the factory's lifetime and is queried lazily.
    return new GetAutocompleteV2UseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetAutocompleteV2UseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetAutocompleteV2UseCaseImpl(experimentationManager);
  }
}
