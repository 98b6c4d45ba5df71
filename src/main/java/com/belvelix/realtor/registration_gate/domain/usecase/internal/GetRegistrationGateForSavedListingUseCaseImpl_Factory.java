/*
 * Assembles GetRegistrationGateForSavedListingUseCaseImpl from two providers: a
 * RegistrationGateExperimentUseCase and an ISavedListingsStore. create stores both in a factory
 * whose constructor is private. get() resolves the experiment use case first and the saved
 * listings store second, then hands them to newInstance, which calls the constructor in that
 * order. A new use case is built on every get(), with no caching in this class.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal;

import com.belvelix.androidlib.delegation.ISavedListingsStore;
import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase;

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
public final class GetRegistrationGateForSavedListingUseCaseImpl_Factory implements Factory<GetRegistrationGateForSavedListingUseCaseImpl> {
  // This is the first constructor argument. Swapping it with the store provider would not compile
  // because the types differ, but the same order must hold across create, the constructor and
  // newInstance.
  private final Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider;

  private final Provider<ISavedListingsStore> savedListingsStoreProvider;

  private GetRegistrationGateForSavedListingUseCaseImpl_Factory(
      Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider,
      Provider<ISavedListingsStore> savedListingsStoreProvider) {
    this.registrationGateExperimentUseCaseProvider = registrationGateExperimentUseCaseProvider;
    this.savedListingsStoreProvider = savedListingsStoreProvider;
  }

  @Override
  public GetRegistrationGateForSavedListingUseCaseImpl get() {
    return newInstance(registrationGateExperimentUseCaseProvider.get(), savedListingsStoreProvider.get());
  }

  public static GetRegistrationGateForSavedListingUseCaseImpl_Factory create(
      Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider,
      Provider<ISavedListingsStore> savedListingsStoreProvider) {
    return new GetRegistrationGateForSavedListingUseCaseImpl_Factory(registrationGateExperimentUseCaseProvider, savedListingsStoreProvider);
  }

  // Static route for callers that already hold both values.
  public static GetRegistrationGateForSavedListingUseCaseImpl newInstance(
      RegistrationGateExperimentUseCase registrationGateExperimentUseCase,
      ISavedListingsStore savedListingsStore) {
    return new GetRegistrationGateForSavedListingUseCaseImpl(registrationGateExperimentUseCase, savedListingsStore);
  }
}
