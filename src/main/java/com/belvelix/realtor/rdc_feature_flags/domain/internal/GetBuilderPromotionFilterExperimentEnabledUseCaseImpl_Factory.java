/*
 * Builds GetBuilderPromotionFilterExperimentEnabledUseCaseImpl objects that each receive an
 * ExperimentationManager. get() pulls a manager from the stored provider and hands it to
 * newInstance, which calls the constructor. create wraps a provider in a new factory, and
 * newInstance lets a caller pass a manager directly without going through a provider.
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
public final class GetBuilderPromotionFilterExperimentEnabledUseCaseImpl_Factory implements Factory<GetBuilderPromotionFilterExperimentEnabledUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  public GetBuilderPromotionFilterExperimentEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetBuilderPromotionFilterExperimentEnabledUseCaseImpl get() {
    // The provider is read on every call, so each new use case gets the manager the provider
    // yields at that moment.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetBuilderPromotionFilterExperimentEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetBuilderPromotionFilterExperimentEnabledUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetBuilderPromotionFilterExperimentEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetBuilderPromotionFilterExperimentEnabledUseCaseImpl(experimentationManager);
  }
}
