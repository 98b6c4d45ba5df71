/*
 * Builds GetRMNFlagUseCaseImpl objects that each receive an ExperimentationManager pulled from the
 * stored provider. create wraps a provider in a new factory, and newInstance allows direct
 * construction without a provider.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata records javax.inject.Singleton, yet get() builds a new object on every call,
 * and this class keeps no cached instance of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRMNFlagUseCaseImpl_Factory implements Factory<GetRMNFlagUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  public GetRMNFlagUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetRMNFlagUseCaseImpl get() {
    // The provider is read on each call, so every new use case gets whatever manager it yields at
    // that moment.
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
