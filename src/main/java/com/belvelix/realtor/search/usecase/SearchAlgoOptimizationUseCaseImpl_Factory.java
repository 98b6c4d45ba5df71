/*
 * Produces SearchAlgoOptimizationUseCaseImpl objects for Dagger from one ExperimentationManager
 * provider. create stores the provider, and each get asks it for a manager and passes that manager
 * to newInstance, which calls the constructor.
 */
package com.belvelix.realtor.search.usecase;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchAlgoOptimizationUseCaseImpl_Factory implements Factory<SearchAlgoOptimizationUseCaseImpl> {
  /**
   * Kept as a provider so the manager is fetched at each get, not when the factory is made;
   * whether objects share one manager depends on how that provider is bound.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private SearchAlgoOptimizationUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public SearchAlgoOptimizationUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static SearchAlgoOptimizationUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new SearchAlgoOptimizationUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static SearchAlgoOptimizationUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new SearchAlgoOptimizationUseCaseImpl(experimentationManager);
  }
}
