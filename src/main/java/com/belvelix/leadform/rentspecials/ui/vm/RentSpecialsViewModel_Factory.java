/*
 * Builds RentSpecialsViewModel from providers of the submit-lead use case, the form-validation use
 * case and the user store. get() queries every provider again and constructs a new view model on
 * each call. Any sharing of the use cases therefore comes from how their own bindings are scoped,
 * because this binding carries no scope. The graph obtains the factory through create(), and
 * newInstance() does the construction with arguments that are already resolved.
 */
package com.belvelix.leadform.rentspecials.ui.vm;

import com.belvelix.leadform.rentspecials.domain.SubmitRentSpecialsLeadUseCase;
import com.belvelix.leadform.rentspecials.domain.ValidateRentSpecialsFormUseCase;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RentSpecialsViewModel_Factory implements Factory<RentSpecialsViewModel> {
  private final Provider<SubmitRentSpecialsLeadUseCase> submitRentSpecialsLeadUseCaseProvider;

  private final Provider<ValidateRentSpecialsFormUseCase> validateRentSpecialsFormUseCaseProvider;

  private final Provider<IUserStore> userStoreProvider;

  private RentSpecialsViewModel_Factory(
      Provider<SubmitRentSpecialsLeadUseCase> submitRentSpecialsLeadUseCaseProvider,
      Provider<ValidateRentSpecialsFormUseCase> validateRentSpecialsFormUseCaseProvider,
      Provider<IUserStore> userStoreProvider) {
    this.submitRentSpecialsLeadUseCaseProvider = submitRentSpecialsLeadUseCaseProvider;
    this.validateRentSpecialsFormUseCaseProvider = validateRentSpecialsFormUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public RentSpecialsViewModel get() {
    // All three dependencies are resolved at once here. None is wrapped in Lazy, unlike two
    // dependencies of the submit use case.
    return newInstance(submitRentSpecialsLeadUseCaseProvider.get(), validateRentSpecialsFormUseCaseProvider.get(), userStoreProvider.get());
  }

  public static RentSpecialsViewModel_Factory create(
      Provider<SubmitRentSpecialsLeadUseCase> submitRentSpecialsLeadUseCaseProvider,
      Provider<ValidateRentSpecialsFormUseCase> validateRentSpecialsFormUseCaseProvider,
      Provider<IUserStore> userStoreProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new RentSpecialsViewModel_Factory(submitRentSpecialsLeadUseCaseProvider, validateRentSpecialsFormUseCaseProvider, userStoreProvider);
  }

  public static RentSpecialsViewModel newInstance(
      SubmitRentSpecialsLeadUseCase submitRentSpecialsLeadUseCase,
      ValidateRentSpecialsFormUseCase validateRentSpecialsFormUseCase, IUserStore userStore) {
    // Plain constructor call with no caching, so each call returns a distinct view model.
    return new RentSpecialsViewModel(submitRentSpecialsLeadUseCase, validateRentSpecialsFormUseCase, userStore);
  }
}
