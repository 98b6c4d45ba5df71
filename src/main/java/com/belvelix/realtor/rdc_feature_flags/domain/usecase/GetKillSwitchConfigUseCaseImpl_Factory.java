/*
 * Creates GetKillSwitchConfigUseCaseImpl objects for Dagger. Each time get runs, it takes an
 * ExperimentationManager from a stored provider and passes it through newInstance to the
 * constructor. Nothing is cached, so repeated get calls return distinct objects.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetKillSwitchConfigUseCaseImpl_Factory implements Factory<GetKillSwitchConfigUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetKillSwitchConfigUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetKillSwitchConfigUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  /**
   * Returns a new factory on every call. Two factories built from the same provider still share
   * whatever that provider hands out.
   */
  public static GetKillSwitchConfigUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetKillSwitchConfigUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetKillSwitchConfigUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetKillSwitchConfigUseCaseImpl(experimentationManager);
  }
}
