/*
 * Builds GetSearchRegistrationGateForSavedListingUseCaseImpl objects from a
 * RegistrationGateExperimentUseCase provider and a SavedListingsRepository provider. create stores
 * both in a factory with a private constructor. get() resolves the experiment use case, then the
 * repository, and passes them to newInstance. Only providers are stored, so every get() builds a
 * new use case.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal;

import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase;
import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier list is empty, so both dependencies come from unqualified bindings.
 */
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
public final class GetSearchRegistrationGateForSavedListingUseCaseImpl_Factory implements Factory<GetSearchRegistrationGateForSavedListingUseCaseImpl> {
  private final Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider;

  private final Provider<SavedListingsRepository> savedListingsRepositoryProvider;

  private GetSearchRegistrationGateForSavedListingUseCaseImpl_Factory(
      Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider,
      Provider<SavedListingsRepository> savedListingsRepositoryProvider) {
    this.registrationGateExperimentUseCaseProvider = registrationGateExperimentUseCaseProvider;
    this.savedListingsRepositoryProvider = savedListingsRepositoryProvider;
  }

  @Override
  public GetSearchRegistrationGateForSavedListingUseCaseImpl get() {
    // Both values are resolved at call time, so the use case gets whatever the providers return
    // then, not values captured when the factory was created.
    return newInstance(registrationGateExperimentUseCaseProvider.get(), savedListingsRepositoryProvider.get());
  }

  public static GetSearchRegistrationGateForSavedListingUseCaseImpl_Factory create(
      Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider,
      Provider<SavedListingsRepository> savedListingsRepositoryProvider) {
    return new GetSearchRegistrationGateForSavedListingUseCaseImpl_Factory(registrationGateExperimentUseCaseProvider, savedListingsRepositoryProvider);
  }

  // Static construction path that takes the two resolved values in constructor order.
  public static GetSearchRegistrationGateForSavedListingUseCaseImpl newInstance(
      RegistrationGateExperimentUseCase registrationGateExperimentUseCase,
      SavedListingsRepository savedListingsRepository) {
    return new GetSearchRegistrationGateForSavedListingUseCaseImpl(registrationGateExperimentUseCase, savedListingsRepository);
  }
}
