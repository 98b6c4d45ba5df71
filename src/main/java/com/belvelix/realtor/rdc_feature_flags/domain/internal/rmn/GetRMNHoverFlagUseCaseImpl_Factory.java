/*
 * Builds GetRMNHoverFlagUseCaseImpl objects for Dagger with a single ExperimentationManager
 * dependency. It follows the same create, get and newInstance chain as its sibling factories.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.rmn;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRMNHoverFlagUseCaseImpl_Factory implements Factory<GetRMNHoverFlagUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  /**
   * Private, so instances come only from create, which takes the provider from its caller.
   */
  private GetRMNHoverFlagUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetRMNHoverFlagUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetRMNHoverFlagUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetRMNHoverFlagUseCaseImpl_Factory(experimentationManagerProvider);
  }

  /**
   * Static path that skips the provider and passes the given manager straight to the constructor.
   */
  public static GetRMNHoverFlagUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetRMNHoverFlagUseCaseImpl(experimentationManager);
  }
}
