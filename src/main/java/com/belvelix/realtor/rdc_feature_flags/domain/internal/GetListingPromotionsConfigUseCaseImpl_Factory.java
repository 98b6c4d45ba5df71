/*
 * Produces GetListingPromotionsConfigUseCaseImpl objects for Dagger. The factory holds an
 * ExperimentationManager provider given to create. Each get resolves a manager and passes it to
 * newInstance, which constructs one new use case per call.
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
public final class GetListingPromotionsConfigUseCaseImpl_Factory implements Factory<GetListingPromotionsConfigUseCaseImpl> {
  // This provider is stored once and consulted on each get, so a change in what it returns is seen
  // by later instances.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetListingPromotionsConfigUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetListingPromotionsConfigUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  // The constructor is private, so create is the only way to obtain this factory. It keeps the
  // provider without resolving it.
  public static GetListingPromotionsConfigUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetListingPromotionsConfigUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetListingPromotionsConfigUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetListingPromotionsConfigUseCaseImpl(experimentationManager);
  }
}
