/*
 * Builds QuestionnaireSearchLocationInputViewModel instances from two providers, a legacy
 * location-suggestion mapper and an autocomplete use case. create() and the constructor only store
 * the providers. Each get() resolves the mapper first and then the use case, and passes both to
 * newInstance(), which calls the view model constructor.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel;

import com.obdato.functional.search_business.domain.internal.mapper.LocationSuggestionLegacyMapper;
import com.obdato.functional.search_business.domain.usecase.AutoCompleteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuestionnaireSearchLocationInputViewModel_Factory implements Factory<QuestionnaireSearchLocationInputViewModel> {
  /**
   * Stored unresolved, so the mapper is requested again on every get() call instead of once when
   * the factory is built.
   */
  private final Provider<LocationSuggestionLegacyMapper> legacyMapperProvider;

  private final Provider<AutoCompleteUseCase> autoCompleteUseCaseProvider;

  public QuestionnaireSearchLocationInputViewModel_Factory(
      Provider<LocationSuggestionLegacyMapper> legacyMapperProvider,
      Provider<AutoCompleteUseCase> autoCompleteUseCaseProvider) {
    this.legacyMapperProvider = legacyMapperProvider;
    this.autoCompleteUseCaseProvider = autoCompleteUseCaseProvider;
  }

  @Override
  public QuestionnaireSearchLocationInputViewModel get() {
    // The argument order, mapper then autocomplete use case, matches newInstance() and the view
    // model constructor. A second get() call builds a second view model.
    return newInstance(legacyMapperProvider.get(), autoCompleteUseCaseProvider.get());
  }

  public static QuestionnaireSearchLocationInputViewModel_Factory create(
      Provider<LocationSuggestionLegacyMapper> legacyMapperProvider,
      Provider<AutoCompleteUseCase> autoCompleteUseCaseProvider) {
    return new QuestionnaireSearchLocationInputViewModel_Factory(legacyMapperProvider, autoCompleteUseCaseProvider);
  }

  public static QuestionnaireSearchLocationInputViewModel newInstance(
      LocationSuggestionLegacyMapper legacyMapper, AutoCompleteUseCase autoCompleteUseCase) {
    return new QuestionnaireSearchLocationInputViewModel(legacyMapper, autoCompleteUseCase);
  }
}
