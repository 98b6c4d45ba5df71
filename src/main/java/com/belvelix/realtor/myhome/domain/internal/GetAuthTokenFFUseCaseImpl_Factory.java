/*
 * Builds GetAuthTokenFFUseCaseImpl objects for the dependency graph by pulling an
 * ExperimentationManager from its provider and passing it to the constructor. The factory keeps no
 * instance, so each get() builds a new use case. The singleton scope recorded on the class is left
 * for whoever holds the factory to enforce.
 */
package com.belvelix.realtor.myhome.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetAuthTokenFFUseCaseImpl_Factory implements Factory<GetAuthTokenFFUseCaseImpl> {
  /**
   * Read only inside get(), so the manager is resolved at build time rather than when the factory
   * is created.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetAuthTokenFFUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetAuthTokenFFUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetAuthTokenFFUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetAuthTokenFFUseCaseImpl_Factory(experimentationManagerProvider);
  }

  /**
   * Lets callers that already hold a manager build the use case directly, without going through a
   * provider.
   */
  public static GetAuthTokenFFUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetAuthTokenFFUseCaseImpl(experimentationManager);
  }
}
