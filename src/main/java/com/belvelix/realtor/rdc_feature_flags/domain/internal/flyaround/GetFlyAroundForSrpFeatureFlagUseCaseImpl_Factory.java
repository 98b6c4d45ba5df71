/*
 * Produces GetFlyAroundForSrpFeatureFlagUseCaseImpl instances for Dagger from an
 * ExperimentationManager provider. The provider is given once to create and stored; every get then
 * resolves it and routes the manager through newInstance.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.flyaround;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFlyAroundForSrpFeatureFlagUseCaseImpl_Factory implements Factory<GetFlyAroundForSrpFeatureFlagUseCaseImpl> {
  /**
   * Not checked for null; a null provider passed to create shows up only as a NullPointerException
   * on the first get.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetFlyAroundForSrpFeatureFlagUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetFlyAroundForSrpFeatureFlagUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  /**
   * Only stores the provider and does not call it, so no manager is resolved yet.
   */
  public static GetFlyAroundForSrpFeatureFlagUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetFlyAroundForSrpFeatureFlagUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetFlyAroundForSrpFeatureFlagUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetFlyAroundForSrpFeatureFlagUseCaseImpl(experimentationManager);
  }
}
