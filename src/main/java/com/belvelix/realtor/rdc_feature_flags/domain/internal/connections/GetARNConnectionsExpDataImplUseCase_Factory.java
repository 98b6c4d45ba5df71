/*
 * Hands Dagger new GetARNConnectionsExpDataImplUseCase objects, each built around an
 * ExperimentationManager that the stored provider resolves when get runs; create is the only way
 * in, since the constructor is private.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.connections;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetARNConnectionsExpDataImplUseCase_Factory implements Factory<GetARNConnectionsExpDataImplUseCase> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetARNConnectionsExpDataImplUseCase_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  /**
   * Calls the provider once per call and returns a new object each time, so two calls give two
   * distinct use cases.
   */
  @Override
  public GetARNConnectionsExpDataImplUseCase get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetARNConnectionsExpDataImplUseCase_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetARNConnectionsExpDataImplUseCase_Factory(experimentationManagerProvider);
  }

  /**
   * Lets callers construct the use case from a manager they already hold, skipping the provider.
   */
  public static GetARNConnectionsExpDataImplUseCase newInstance(
      ExperimentationManager experimentationManager) {
    return new GetARNConnectionsExpDataImplUseCase(experimentationManager);
  }
}
