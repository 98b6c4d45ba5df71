/*
 * Makes IsMeridianNewHomesExperimentUseCaseImpl objects for Dagger out of an
 * ExperimentationManager. The provider handed to create is stored in a final field, and each get
 * resolves it and forwards the manager to newInstance.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.meridian;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsMeridianNewHomesExperimentUseCaseImpl_Factory implements Factory<IsMeridianNewHomesExperimentUseCaseImpl> {
  /**
   * Resolution is deferred to get, so the factory can exist before any manager is requested.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private IsMeridianNewHomesExperimentUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  /**
   * Every call returns a distinct use case object.
   */
  @Override
  public IsMeridianNewHomesExperimentUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static IsMeridianNewHomesExperimentUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new IsMeridianNewHomesExperimentUseCaseImpl_Factory(experimentationManagerProvider);
  }

  /**
   * Usable directly with a manager already in hand.
   */
  public static IsMeridianNewHomesExperimentUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new IsMeridianNewHomesExperimentUseCaseImpl(experimentationManager);
  }
}
