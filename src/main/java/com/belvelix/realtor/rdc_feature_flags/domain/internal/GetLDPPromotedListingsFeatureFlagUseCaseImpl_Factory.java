/*
 * Builds GetLDPPromotedListingsFeatureFlagUseCaseImpl objects that each receive an
 * ExperimentationManager. get() pulls a manager from the stored provider and passes it to
 * newInstance, which calls the constructor. create wraps a provider in a new factory, and
 * newInstance lets a caller pass a manager directly without a provider.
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
public final class GetLDPPromotedListingsFeatureFlagUseCaseImpl_Factory implements Factory<GetLDPPromotedListingsFeatureFlagUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  public GetLDPPromotedListingsFeatureFlagUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetLDPPromotedListingsFeatureFlagUseCaseImpl get() {
    // The provider is read on each call rather than once, so each use case gets the manager it
    // yields then.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetLDPPromotedListingsFeatureFlagUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetLDPPromotedListingsFeatureFlagUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetLDPPromotedListingsFeatureFlagUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetLDPPromotedListingsFeatureFlagUseCaseImpl(experimentationManager);
  }
}
