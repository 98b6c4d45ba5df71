/*
 * Dagger factory that builds an AutoCompleteViewModel from two dependencies: a legacy
 * location-suggestion mapper and the autocomplete use case. create stores both providers. get
 * resolves each one and passes the results to newInstance, so every get call constructs a new view
 * model.
 */
package com.belvelix.realtor.search.autocomplete.viewmodel;

import com.obdato.functional.search_business.domain.internal.mapper.LocationSuggestionLegacyMapper;
import com.obdato.functional.search_business.domain.usecase.AutoCompleteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier named here belongs to one of the injected dependencies, so the matching provider
 * must come from that qualified binding.
 */
@QualifierMetadata("com.obdato.functional.search_business.di.DefaultAutoComplete")
@ScopeMetadata
@DaggerGenerated
public final class AutoCompleteViewModel_Factory implements Factory<AutoCompleteViewModel> {
  private final Provider<LocationSuggestionLegacyMapper> legacyMapperProvider;

  private final Provider<AutoCompleteUseCase> autoCompleteUseCaseProvider;

  private AutoCompleteViewModel_Factory(
      Provider<LocationSuggestionLegacyMapper> legacyMapperProvider,
      Provider<AutoCompleteUseCase> autoCompleteUseCaseProvider) {
    this.legacyMapperProvider = legacyMapperProvider;
    this.autoCompleteUseCaseProvider = autoCompleteUseCaseProvider;
  }

  @Override
  public AutoCompleteViewModel get() {
    // Resolves the mapper first and then the use case, the same order as the constructor
    // parameters.
    return newInstance(legacyMapperProvider.get(), autoCompleteUseCaseProvider.get());
  }

  public static AutoCompleteViewModel_Factory create(
      Provider<LocationSuggestionLegacyMapper> legacyMapperProvider,
      Provider<AutoCompleteUseCase> autoCompleteUseCaseProvider) {
    return new AutoCompleteViewModel_Factory(legacyMapperProvider, autoCompleteUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can construct the view model without
   * a factory instance.
   */
  public static AutoCompleteViewModel newInstance(LocationSuggestionLegacyMapper legacyMapper,
      AutoCompleteUseCase autoCompleteUseCase) {
    return new AutoCompleteViewModel(legacyMapper, autoCompleteUseCase);
  }
}
