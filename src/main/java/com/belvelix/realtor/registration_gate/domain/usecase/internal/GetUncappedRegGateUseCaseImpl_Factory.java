/*
 * Supplies GetUncappedRegGateUseCaseImpl instances through Dagger's Factory interface, using a
 * single ExperimentationManager provider. create stores the provider; get() resolves it and hands
 * the result to newInstance. newInstance calls the constructor, so each get() produces a fresh
 * object.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUncappedRegGateUseCaseImpl_Factory implements Factory<GetUncappedRegGateUseCaseImpl> {
  /**
   * Read lazily in get() rather than in the constructor, so the manager need not exist when create
   * is called.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetUncappedRegGateUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetUncappedRegGateUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetUncappedRegGateUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetUncappedRegGateUseCaseImpl_Factory(experimentationManagerProvider);
  }

  /**
   * Direct construction for code that already has an ExperimentationManager, bypassing the
   * provider.
   */
  public static GetUncappedRegGateUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetUncappedRegGateUseCaseImpl(experimentationManager);
  }
}
