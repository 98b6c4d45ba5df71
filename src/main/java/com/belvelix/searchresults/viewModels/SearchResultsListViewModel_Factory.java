/*
 * Builds SearchResultsListViewModel for dependency injection from a single provider; each get()
 * resolves that provider and passes the value to the constructor through newInstance().
 */
package com.belvelix.searchresults.viewModels;

import com.belvelix.searchresults.domain.usecase.ObserveRmnModeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchResultsListViewModel_Factory implements Factory<SearchResultsListViewModel> {
  /**
   * The factory is unscoped and caches nothing, so every get() produces a new view model with
   * whatever instance the provider returns.
   */
  private final Provider<ObserveRmnModeUseCase> observeRmnModeUseCaseProvider;

  private SearchResultsListViewModel_Factory(
      Provider<ObserveRmnModeUseCase> observeRmnModeUseCaseProvider) {
    this.observeRmnModeUseCaseProvider = observeRmnModeUseCaseProvider;
  }

  @Override
  public SearchResultsListViewModel get() {
    return newInstance(observeRmnModeUseCaseProvider.get());
  }

  public static SearchResultsListViewModel_Factory create(
      Provider<ObserveRmnModeUseCase> observeRmnModeUseCaseProvider) {
    return new SearchResultsListViewModel_Factory(observeRmnModeUseCaseProvider);
  }

  /**
   * Direct construction path that bypasses the provider, for callers that already hold the use
   * case.
   */
  public static SearchResultsListViewModel newInstance(
      ObserveRmnModeUseCase observeRmnModeUseCase) {
    return new SearchResultsListViewModel(observeRmnModeUseCase);
  }
}
