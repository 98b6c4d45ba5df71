/*
 * Dagger factory that builds a RegistrationGateViewModel from its one use-case dependency. create
 * wraps the provider. get asks that provider for a use case and passes it to newInstance, so each
 * get call constructs a new view model. Any reuse of the use case depends on how the provider
 * passed in behaves.
 */
package com.belvelix.realtor.registration_gate.presentation.viewmodel;

import com.belvelix.realtor.registration_gate.domain.usecase.BuildRegistrationGateTrackingParamsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({
})
@ScopeMetadata
@DaggerGenerated
public final class RegistrationGateViewModel_Factory implements Factory<RegistrationGateViewModel> {
  // Kept unresolved until get, so the use case is only requested when a view model is needed.
  private final Provider<BuildRegistrationGateTrackingParamsUseCase> buildRegistrationGateTrackingParamsUseCaseProvider;

  private RegistrationGateViewModel_Factory(
      Provider<BuildRegistrationGateTrackingParamsUseCase> buildRegistrationGateTrackingParamsUseCaseProvider) {
    this.buildRegistrationGateTrackingParamsUseCaseProvider = buildRegistrationGateTrackingParamsUseCaseProvider;
  }

  @Override
  public RegistrationGateViewModel get() {
    return newInstance(buildRegistrationGateTrackingParamsUseCaseProvider.get());
  }

  public static RegistrationGateViewModel_Factory create(
      Provider<BuildRegistrationGateTrackingParamsUseCase> buildRegistrationGateTrackingParamsUseCaseProvider) {
    return new RegistrationGateViewModel_Factory(buildRegistrationGateTrackingParamsUseCaseProvider);
  }

  // Static, so a caller that already holds the use case can construct the view model without a
  // factory instance.
  public static RegistrationGateViewModel newInstance(
      BuildRegistrationGateTrackingParamsUseCase buildRegistrationGateTrackingParamsUseCase) {
    return new RegistrationGateViewModel(buildRegistrationGateTrackingParamsUseCase);
  }
}
