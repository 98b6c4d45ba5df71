/*
 * Supplies Dagger with instances of the use case named in its Factory type, each constructed
 * around an ExperimentationManager. Control runs through create, which stores the provider, then
 * get, which resolves it and calls newInstance.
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
public final class IsKasadaPreauthEnabledSafeUseCaseImpl_Factory implements Factory<IsKasadaPreauthEnabledSafeUseCaseImpl> {
  /**
   * The only state; it is final and set once in the private constructor.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private IsKasadaPreauthEnabledSafeUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  /**
   * Creates a new object per call with no caching of its own, so repeated calls never return the
   * same instance.
   */
  @Override
  public IsKasadaPreauthEnabledSafeUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static IsKasadaPreauthEnabledSafeUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new IsKasadaPreauthEnabledSafeUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static IsKasadaPreauthEnabledSafeUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new IsKasadaPreauthEnabledSafeUseCaseImpl(experimentationManager);
  }
}
