/*
 * Builds IsMeridianForSaleExperimentUseCaseImpl objects for Dagger. create keeps an
 * ExperimentationManager provider; each get asks it for a manager and hands that to newInstance,
 * which runs the constructor.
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
public final class IsMeridianForSaleExperimentUseCaseImpl_Factory implements Factory<IsMeridianForSaleExperimentUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private IsMeridianForSaleExperimentUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  /**
   * The manager is requested at call time, so a provider that yields different managers gives use
   * cases bound to different ones.
   */
  @Override
  public IsMeridianForSaleExperimentUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static IsMeridianForSaleExperimentUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new IsMeridianForSaleExperimentUseCaseImpl_Factory(experimentationManagerProvider);
  }

  /**
   * Public so a use case can be made from an existing manager without any provider.
   */
  public static IsMeridianForSaleExperimentUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new IsMeridianForSaleExperimentUseCaseImpl(experimentationManager);
  }
}
