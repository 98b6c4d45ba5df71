/*
 * Builds GetBuilderPromotionFilterExperimentUseCaseImpl objects that each receive an
 * ExperimentationManager. get() pulls a manager from the stored provider and passes it to
 * newInstance, which calls the constructor. create wraps a provider in a new factory, and
 * newInstance lets a caller supply a manager directly without a provider.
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
public final class GetBuilderPromotionFilterExperimentUseCaseImpl_Factory implements Factory<GetBuilderPromotionFilterExperimentUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  public GetBuilderPromotionFilterExperimentUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetBuilderPromotionFilterExperimentUseCaseImpl get() {
    // The provider is read on every call rather than once, so each use case gets whatever manager
    // the provider yields then.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetBuilderPromotionFilterExperimentUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetBuilderPromotionFilterExperimentUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetBuilderPromotionFilterExperimentUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetBuilderPromotionFilterExperimentUseCaseImpl(experimentationManager);
  }
}
