/*
 * Yields IsMeridianNewHomesV1UseCaseImpl instances for Dagger by resolving a stored
 * ExperimentationManager provider on each get and passing the result to newInstance.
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
public final class IsMeridianNewHomesV1UseCaseImpl_Factory implements Factory<IsMeridianNewHomesV1UseCaseImpl> {
  /**
   * Set once through create and the private constructor; get reads it on every call.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private IsMeridianNewHomesV1UseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  /**
   * No instance is kept, so two calls produce two separate use cases, though they share a manager
   * if the provider returns the same one.
   */
  @Override
  public IsMeridianNewHomesV1UseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static IsMeridianNewHomesV1UseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new IsMeridianNewHomesV1UseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static IsMeridianNewHomesV1UseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new IsMeridianNewHomesV1UseCaseImpl(experimentationManager);
  }
}
