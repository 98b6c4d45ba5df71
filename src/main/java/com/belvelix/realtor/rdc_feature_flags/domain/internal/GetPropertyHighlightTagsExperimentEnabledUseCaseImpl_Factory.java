/*
 * Dagger factory for GetPropertyHighlightTagsExperimentEnabledUseCaseImpl. The create method keeps
 * a provider of ExperimentationManager. Each get call pulls a manager from it and passes it to
 * newInstance, which calls the use case constructor.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so the binding is unscoped and every get call yields a new use
 * case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPropertyHighlightTagsExperimentEnabledUseCaseImpl_Factory implements Factory<GetPropertyHighlightTagsExperimentEnabledUseCaseImpl> {
  // This field is held as a provider rather than a manager, so resolving the manager is deferred
  // until get runs.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetPropertyHighlightTagsExperimentEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetPropertyHighlightTagsExperimentEnabledUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetPropertyHighlightTagsExperimentEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetPropertyHighlightTagsExperimentEnabledUseCaseImpl_Factory(experimentationManagerProvider);
  }

  // newInstance builds the use case directly from a manager the caller already has, with no
  // provider involved.
  public static GetPropertyHighlightTagsExperimentEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetPropertyHighlightTagsExperimentEnabledUseCaseImpl(experimentationManager);
  }
}
