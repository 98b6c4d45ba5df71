/*
 * Provides IsMeridianForSaleV1UseCaseImpl instances to Dagger, each wrapping an
 * ExperimentationManager taken from the stored provider.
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
public final class IsMeridianForSaleV1UseCaseImpl_Factory implements Factory<IsMeridianForSaleV1UseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  /**
   * Private, so instances only come from create.
   */
  private IsMeridianForSaleV1UseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  /**
   * One provider lookup and one constructor call per invocation; the result is never stored.
   */
  @Override
  public IsMeridianForSaleV1UseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so creating the factory triggers no lookup of the
   * manager.
   */
  public static IsMeridianForSaleV1UseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new IsMeridianForSaleV1UseCaseImpl_Factory(experimentationManagerProvider);
  }

  /**
   * Takes the manager as given; nothing here checks it for null.
   */
  public static IsMeridianForSaleV1UseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new IsMeridianForSaleV1UseCaseImpl(experimentationManager);
  }
}
