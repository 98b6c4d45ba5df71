/*
 * Dagger Factory that yields the SearchService from SearchResultActivityModule. get,
 * provideInstance and proxyProvideSearchService form one chain ending in the module's
 * provideSearchService.
 */
package com.belvelix.realtor.search.results.di;

import com.belvelix.realtor.search.service.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultActivityModule_ProvideSearchServiceFactory
    implements Factory<SearchService> {
  private final SearchResultActivityModule module;

  public SearchResultActivityModule_ProvideSearchServiceFactory(
      SearchResultActivityModule module) {
    this.module = module;
  }

  @Override
  public SearchService get() {
    return provideInstance(module);
  }

  public static SearchResultActivityModule_ProvideSearchServiceFactory create(
      SearchResultActivityModule module) {
    return new SearchResultActivityModule_ProvideSearchServiceFactory(module);
  }

  /**
   * Nothing is cached here, so every call reaches the module once more.
   */
  public static SearchService provideInstance(SearchResultActivityModule module) {
    return proxyProvideSearchService(module);
  }

  /**
   * A null from the module makes checkNotNull throw a NullPointerException with this message
   * instead of passing null on to the caller.
   */
  public static SearchService proxyProvideSearchService(SearchResultActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
