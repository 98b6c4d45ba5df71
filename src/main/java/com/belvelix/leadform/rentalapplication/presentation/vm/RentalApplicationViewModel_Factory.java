/*
 * Builds RentalApplicationViewModel objects from five providers: the rental application
 * repository, the saved-input use case, the address use case, the email submission use case and a
 * coroutine dispatcher. create stores the providers in a new factory. get pulls one value from
 * each provider in constructor order and passes them to newInstance, which calls the view model
 * constructor. The qualifier metadata records IoDispatcher, the only qualifier used here.
 */
package com.belvelix.leadform.rentalapplication.presentation.vm;

import com.melrirex.leadforms.shared.domain.usecase.GetSavedLeadFormInputValuesUseCase;
import com.belvelix.leadform.rentalapplication.data.internal.RentalApplicationRepository;
import com.belvelix.leadform.rentalapplication.domain.internal.GetLeadFormAddressUseCase;
import com.belvelix.leadform.rentalapplication.domain.internal.RentalEmailLeadSubmissionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class RentalApplicationViewModel_Factory implements Factory<RentalApplicationViewModel> {
  private final Provider<RentalApplicationRepository> repositoryProvider;

  private final Provider<GetSavedLeadFormInputValuesUseCase> getSavedLeadFormInputValuesUseCaseProvider;

  private final Provider<GetLeadFormAddressUseCase> getLeadFormAddressUseCaseProvider;

  private final Provider<RentalEmailLeadSubmissionUseCase> rentalEmailLeadSubmissionUseCaseProvider;

  /**
   * Supplies the dispatcher the view model receives as its ioDispatcher argument. This is the one
   * CoroutineDispatcher dependency, so it is the one the IoDispatcher qualifier applies to.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RentalApplicationViewModel_Factory(Provider<RentalApplicationRepository> repositoryProvider,
      Provider<GetSavedLeadFormInputValuesUseCase> getSavedLeadFormInputValuesUseCaseProvider,
      Provider<GetLeadFormAddressUseCase> getLeadFormAddressUseCaseProvider,
      Provider<RentalEmailLeadSubmissionUseCase> rentalEmailLeadSubmissionUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getSavedLeadFormInputValuesUseCaseProvider = getSavedLeadFormInputValuesUseCaseProvider;
    this.getLeadFormAddressUseCaseProvider = getLeadFormAddressUseCaseProvider;
    this.rentalEmailLeadSubmissionUseCaseProvider = rentalEmailLeadSubmissionUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RentalApplicationViewModel get() {
    // Every get call asks all five providers again and builds a fresh view model. Nothing is
    // cached, because the scope metadata is empty. The five parameter types all differ, so passing
    // the arguments in the wrong order would not compile.
    return newInstance(repositoryProvider.get(), getSavedLeadFormInputValuesUseCaseProvider.get(), getLeadFormAddressUseCaseProvider.get(), rentalEmailLeadSubmissionUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static RentalApplicationViewModel_Factory create(
      Provider<RentalApplicationRepository> repositoryProvider,
      Provider<GetSavedLeadFormInputValuesUseCase> getSavedLeadFormInputValuesUseCaseProvider,
      Provider<GetLeadFormAddressUseCase> getLeadFormAddressUseCaseProvider,
      Provider<RentalEmailLeadSubmissionUseCase> rentalEmailLeadSubmissionUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RentalApplicationViewModel_Factory(repositoryProvider, getSavedLeadFormInputValuesUseCaseProvider, getLeadFormAddressUseCaseProvider, rentalEmailLeadSubmissionUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Takes already-built dependencies directly and skips the providers. The argument order matches
   * the view model constructor.
   */
  public static RentalApplicationViewModel newInstance(RentalApplicationRepository repository,
      GetSavedLeadFormInputValuesUseCase getSavedLeadFormInputValuesUseCase,
      GetLeadFormAddressUseCase getLeadFormAddressUseCase,
      RentalEmailLeadSubmissionUseCase rentalEmailLeadSubmissionUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new RentalApplicationViewModel(repository, getSavedLeadFormInputValuesUseCase, getLeadFormAddressUseCase, rentalEmailLeadSubmissionUseCase, ioDispatcher);
  }
}
