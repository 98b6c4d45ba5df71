/*
 * Builds SearchNavigationSliceImpl objects from five providers: a router, a recent search lookup
 * use case, a search repository and two coroutine dispatchers. The QualifierMetadata names an
 * IoDispatcher and a MainDispatcher qualifier, and these separate the two providers that share the
 * CoroutineDispatcher type. Each get call takes one value from every provider and passes all five,
 * in constructor order, through newInstance, which always returns a new object.
 */
package com.belvelix.realtor.featureslice;

import com.belvelix.realtor.functional.navigation.Router;
import com.belvelix.realtor.search.repository.ISearchRepository;
import com.obdato.functional.search_business.recent_searches.GetRecentSearchByIdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Two qualifiers are listed because two dependencies have the same CoroutineDispatcher type and
 * can only be told apart by qualifier.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.belvelix.realtor_core.di.IoDispatcher",
    "com.belvelix.realtor_core.di.MainDispatcher"
})
@DaggerGenerated
public final class SearchNavigationSliceImpl_Factory implements Factory<SearchNavigationSliceImpl> {
  private final Provider<Router> appRouterProvider;

  private final Provider<GetRecentSearchByIdUseCase> getRecentSearchByIdUseCaseProvider;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  // Same type as mainDispatcherProvider, so swapping the two would still compile but would give
  // the slice the wrong dispatcher for each role.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private SearchNavigationSliceImpl_Factory(Provider<Router> appRouterProvider,
      Provider<GetRecentSearchByIdUseCase> getRecentSearchByIdUseCaseProvider,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appRouterProvider = appRouterProvider;
    this.getRecentSearchByIdUseCaseProvider = getRecentSearchByIdUseCaseProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SearchNavigationSliceImpl get() {
    // The fourth and fifth arguments are the IO dispatcher and then the main dispatcher, and
    // because they share a type, their position is the only thing that tells them apart.
    return newInstance(appRouterProvider.get(), getRecentSearchByIdUseCaseProvider.get(), searchRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  // Stores all five providers without resolving any of them.
  public static SearchNavigationSliceImpl_Factory create(Provider<Router> appRouterProvider,
      Provider<GetRecentSearchByIdUseCase> getRecentSearchByIdUseCaseProvider,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SearchNavigationSliceImpl_Factory(appRouterProvider, getRecentSearchByIdUseCaseProvider, searchRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  // Builds the slice straight from supplied values, skipping the providers.
  public static SearchNavigationSliceImpl newInstance(Router appRouter,
      GetRecentSearchByIdUseCase getRecentSearchByIdUseCase, ISearchRepository searchRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new SearchNavigationSliceImpl(appRouter, getRecentSearchByIdUseCase, searchRepository, ioDispatcher, mainDispatcher);
  }
}
