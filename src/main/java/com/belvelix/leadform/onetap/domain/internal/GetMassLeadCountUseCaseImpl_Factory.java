/*
 * Builds GetMassLeadCountUseCaseImpl from an ExperimentationManager supplied through a provider.
 * The scope metadata is empty, so the binding is unscoped.
 */
package com.belvelix.leadform.onetap.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMassLeadCountUseCaseImpl_Factory implements Factory<GetMassLeadCountUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetMassLeadCountUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    // Only the provider is stored here, and no ExperimentationManager is requested until get()
    // runs.
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetMassLeadCountUseCaseImpl get() {
    // Each call asks the provider for a manager and wraps it in a new use case, so the result
    // depends on what the provider returns at that moment.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetMassLeadCountUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetMassLeadCountUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetMassLeadCountUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetMassLeadCountUseCaseImpl(experimentationManager);
  }
}
