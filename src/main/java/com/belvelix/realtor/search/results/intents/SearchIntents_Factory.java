/*
 * Supplies SearchIntents objects for Dagger. create stores a provider of SearchRepository, get
 * resolves it and hands the repository to newInstance, and newInstance calls the SearchIntents
 * constructor directly.
 */
package com.belvelix.realtor.search.results.intents;

import com.belvelix.realtor.search.repository.SearchRepository;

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
    "KotlinInternalInJava"
})
public final class SearchIntents_Factory implements Factory<SearchIntents> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private SearchIntents_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchIntents get() {
    // The repository provider is consulted each time get runs, so whether the repository is shared
    // depends on how that provider is scoped, not on this class.
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchIntents_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchIntents_Factory(searchRepositoryProvider);
  }

  public static SearchIntents newInstance(SearchRepository searchRepository) {
    return new SearchIntents(searchRepository);
  }
}
