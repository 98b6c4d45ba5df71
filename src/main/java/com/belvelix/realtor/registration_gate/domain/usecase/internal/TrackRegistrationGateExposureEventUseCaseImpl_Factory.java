/*
 * Produces TrackRegistrationGateExposureEventUseCaseImpl objects under Dagger's Factory contract.
 * It pairs a RegistrationGateExperimentUseCase provider with a TrackExpExposureUseCase provider.
 * create stores both; get() resolves them at call time and passes the results to newInstance,
 * which invokes the constructor. Because no result is cached, repeated get() calls yield separate
 * use case objects.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal;

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackRegistrationGateExposureEventUseCaseImpl_Factory implements Factory<TrackRegistrationGateExposureEventUseCaseImpl> {
  /**
   * The same experiment use case type is also a dependency of the saved-search gate factory. Each
   * factory reads it from its own provider.
   */
  private final Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider;

  private final Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider;

  private TrackRegistrationGateExposureEventUseCaseImpl_Factory(
      Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider) {
    // Assignment only; neither provider is called until get().
    this.registrationGateExperimentUseCaseProvider = registrationGateExperimentUseCaseProvider;
    this.trackExpExposureUseCaseProvider = trackExpExposureUseCaseProvider;
  }

  @Override
  public TrackRegistrationGateExposureEventUseCaseImpl get() {
    // The experiment use case is resolved before the exposure tracker, matching the constructor's
    // parameter order.
    return newInstance(registrationGateExperimentUseCaseProvider.get(), trackExpExposureUseCaseProvider.get());
  }

  public static TrackRegistrationGateExposureEventUseCaseImpl_Factory create(
      Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider) {
    return new TrackRegistrationGateExposureEventUseCaseImpl_Factory(registrationGateExperimentUseCaseProvider, trackExpExposureUseCaseProvider);
  }

  /**
   * Direct construction when both dependencies are already in hand.
   */
  public static TrackRegistrationGateExposureEventUseCaseImpl newInstance(
      RegistrationGateExperimentUseCase registrationGateExperimentUseCase,
      TrackExpExposureUseCase trackExpExposureUseCase) {
    return new TrackRegistrationGateExposureEventUseCaseImpl(registrationGateExperimentUseCase, trackExpExposureUseCase);
  }
}
