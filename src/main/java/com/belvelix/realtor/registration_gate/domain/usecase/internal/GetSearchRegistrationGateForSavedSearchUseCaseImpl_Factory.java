/*
 * Builds GetSearchRegistrationGateForSavedSearchUseCaseImpl objects under Dagger's Factory
 * contract. The static create method wraps a SearchRepository provider and a
 * RegistrationGateExperimentUseCase provider. On each call, get() asks both providers for values
 * and passes them to newInstance, which runs the constructor. Nothing is cached here, so every
 * get() returns a new use case object.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal;

import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase;
import com.obdato.functional.search_business.data.repository.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchRegistrationGateForSavedSearchUseCaseImpl_Factory implements Factory<GetSearchRegistrationGateForSavedSearchUseCaseImpl> {
  /**
   * Asked for its value only inside get(), so a factory can exist before any repository is
   * available.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider;

  /**
   * Private, so callers elsewhere must go through create to obtain a factory.
   */
  private GetSearchRegistrationGateForSavedSearchUseCaseImpl_Factory(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.registrationGateExperimentUseCaseProvider = registrationGateExperimentUseCaseProvider;
  }

  @Override
  public GetSearchRegistrationGateForSavedSearchUseCaseImpl get() {
    // Providers are read in constructor order, repository first and experiment use case second,
    // and newInstance forwards them in that same order.
    return newInstance(searchRepositoryProvider.get(), registrationGateExperimentUseCaseProvider.get());
  }

  public static GetSearchRegistrationGateForSavedSearchUseCaseImpl_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RegistrationGateExperimentUseCase> registrationGateExperimentUseCaseProvider) {
    return new GetSearchRegistrationGateForSavedSearchUseCaseImpl_Factory(searchRepositoryProvider, registrationGateExperimentUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the use case directly, with no
   * providers involved.
   */
  public static GetSearchRegistrationGateForSavedSearchUseCaseImpl newInstance(
      SearchRepository searchRepository,
      RegistrationGateExperimentUseCase registrationGateExperimentUseCase) {
    return new GetSearchRegistrationGateForSavedSearchUseCaseImpl(searchRepository, registrationGateExperimentUseCase);
  }
}
