/*
 * Builds GetEmailLeadStandUseCaseImpl objects that each receive an ExperimentationManager. get()
 * pulls a manager from the stored provider and passes it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory, and newInstance allows direct
 * construction without a provider.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEmailLeadStandUseCaseImpl_Factory implements Factory<GetEmailLeadStandUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  public GetEmailLeadStandUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetEmailLeadStandUseCaseImpl get() {
    // The provider is consulted on each call, so every new use case gets the current manager from
    // it.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetEmailLeadStandUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetEmailLeadStandUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetEmailLeadStandUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetEmailLeadStandUseCaseImpl(experimentationManager);
  }
}
