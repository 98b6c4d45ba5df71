/*
 * Supplies GetAAConnectionsExpDataImplUseCase objects to Dagger: create wraps an
 * ExperimentationManager provider, and each get resolves that provider and passes the manager to
 * newInstance, which calls the constructor.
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
public final class GetAAConnectionsExpDataImplUseCase_Factory implements Factory<GetAAConnectionsExpDataImplUseCase> {
  /**
   * Kept unresolved, so the manager is fetched when get runs, not when create runs.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetAAConnectionsExpDataImplUseCase_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  /**
   * Builds a fresh use case on every call; this class caches nothing, so repeated calls never
   * return the same object.
   */
  @Override
  public GetAAConnectionsExpDataImplUseCase get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetAAConnectionsExpDataImplUseCase_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetAAConnectionsExpDataImplUseCase_Factory(experimentationManagerProvider);
  }

  public static GetAAConnectionsExpDataImplUseCase newInstance(
      ExperimentationManager experimentationManager) {
    return new GetAAConnectionsExpDataImplUseCase(experimentationManager);
  }
}
