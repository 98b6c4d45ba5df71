/*
 * Builds GetMfhSrpSimilarHomesUseCaseImpl from four injected dependencies: a multi-family search
 * repository, the saved listings manager, a SearchResultDataMapper and a coroutine dispatcher. The
 * constructor and create() only hold providers. get() resolves all four and passes them to
 * newInstance, which calls the use case constructor in the same order. The binding is unscoped, so
 * each get() yields a fresh object.
 */
package com.belvelix.leadform.onetap.domain.internal;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.obdato.functional.search_business.data.repository.MultiFamilySearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMfhSrpSimilarHomesUseCaseImpl_Factory implements Factory<GetMfhSrpSimilarHomesUseCaseImpl> {
  private final Provider<MultiFamilySearchRepository> multiFamilySearchRepositoryProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<SearchResultDataMapper> mapperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private GetMfhSrpSimilarHomesUseCaseImpl_Factory(
      Provider<MultiFamilySearchRepository> multiFamilySearchRepositoryProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<SearchResultDataMapper> mapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.multiFamilySearchRepositoryProvider = multiFamilySearchRepositoryProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.mapperProvider = mapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetMfhSrpSimilarHomesUseCaseImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order,
    // and an exception from one leaves the later ones unqueried.
    return newInstance(multiFamilySearchRepositoryProvider.get(), savedListingsManagerProvider.get(), mapperProvider.get(), ioDispatcherProvider.get());
  }

  public static GetMfhSrpSimilarHomesUseCaseImpl_Factory create(
      Provider<MultiFamilySearchRepository> multiFamilySearchRepositoryProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<SearchResultDataMapper> mapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetMfhSrpSimilarHomesUseCaseImpl_Factory(multiFamilySearchRepositoryProvider, savedListingsManagerProvider, mapperProvider, ioDispatcherProvider);
  }

  // Takes already-built dependencies, for callers that do not go through providers, and forwards
  // them unchanged.
  public static GetMfhSrpSimilarHomesUseCaseImpl newInstance(
      MultiFamilySearchRepository multiFamilySearchRepository,
      SavedListingsManager savedListingsManager, SearchResultDataMapper mapper,
      CoroutineDispatcher ioDispatcher) {
    return new GetMfhSrpSimilarHomesUseCaseImpl(multiFamilySearchRepository, savedListingsManager, mapper, ioDispatcher);
  }
}
