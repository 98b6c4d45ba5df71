/*
 * Builds GatedAvmExperimentUseCaseImpl objects for Dagger's injection graph. The static create
 * method wraps a Provider of ExperimentationManager in a factory. Each get call pulls a manager
 * from that provider and hands it to newInstance, which runs the constructor. No instance is
 * cached here, so two get calls return two distinct objects.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.owners_and_sellers;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GatedAvmExperimentUseCaseImpl_Factory implements Factory<GatedAvmExperimentUseCaseImpl> {
  /**
   * Held as a provider rather than a resolved manager, so the manager is fetched lazily, once per
   * get call.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GatedAvmExperimentUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GatedAvmExperimentUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static GatedAvmExperimentUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GatedAvmExperimentUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GatedAvmExperimentUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GatedAvmExperimentUseCaseImpl(experimentationManager);
  }
}
