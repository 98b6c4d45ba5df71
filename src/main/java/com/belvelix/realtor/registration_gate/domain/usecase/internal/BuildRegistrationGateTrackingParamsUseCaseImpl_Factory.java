/*
 * Creates BuildRegistrationGateTrackingParamsUseCaseImpl instances from one provider of
 * GetEmailLoginNudgeExperimentUseCase. Since the constructor is private, the factory is made only
 * through create. get() then asks the provider for the experiment use case on every call and
 * passes it to newInstance. Nothing is cached here, so two get() calls give two distinct use case
 * objects.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal;

import com.obdato.feature.ftue.domain.usecase.GetEmailLoginNudgeExperimentUseCase;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BuildRegistrationGateTrackingParamsUseCaseImpl_Factory implements Factory<BuildRegistrationGateTrackingParamsUseCaseImpl> {
  // Held for the life of the factory; its get() is called once per call of the factory's get().
  private final Provider<GetEmailLoginNudgeExperimentUseCase> getEmailLoginNudgeExperimentUseCaseProvider;

  private BuildRegistrationGateTrackingParamsUseCaseImpl_Factory(
      Provider<GetEmailLoginNudgeExperimentUseCase> getEmailLoginNudgeExperimentUseCaseProvider) {
    this.getEmailLoginNudgeExperimentUseCaseProvider = getEmailLoginNudgeExperimentUseCaseProvider;
  }

  @Override
  public BuildRegistrationGateTrackingParamsUseCaseImpl get() {
    return newInstance(getEmailLoginNudgeExperimentUseCaseProvider.get());
  }

  public static BuildRegistrationGateTrackingParamsUseCaseImpl_Factory create(
      Provider<GetEmailLoginNudgeExperimentUseCase> getEmailLoginNudgeExperimentUseCaseProvider) {
    return new BuildRegistrationGateTrackingParamsUseCaseImpl_Factory(getEmailLoginNudgeExperimentUseCaseProvider);
  }

  // Works outside the Dagger graph, for example to build the use case around an experiment use
  // case made by hand.
  public static BuildRegistrationGateTrackingParamsUseCaseImpl newInstance(
      GetEmailLoginNudgeExperimentUseCase getEmailLoginNudgeExperimentUseCase) {
    return new BuildRegistrationGateTrackingParamsUseCaseImpl(getEmailLoginNudgeExperimentUseCase);
  }
}
