/*
 * Constructs SimilarHomesRepository from the listing detail repository, the saved listings
 * manager, the feature-flag use case and a dispatcher under the IoDispatcher qualifier. create
 * stores one Provider for each dependency. Every get resolves all four and passes them to
 * newInstance, which calls the repository constructor. The repository built this way is the type
 * OneTapViewModel_Factory passes first to the view model.
 */
package com.belvelix.leadform.onetap;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;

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
public final class SimilarHomesRepository_Factory implements Factory<SimilarHomesRepository> {
  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private SimilarHomesRepository_Factory(
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SimilarHomesRepository get() {
    // Nothing is cached: each call resolves all four providers and builds a new repository, so
    // whether one is shared depends on how the binding is scoped.
    return newInstance(listingDetailRepositoryProvider.get(), savedListingsManagerProvider.get(), getFeatureFlagEnabledUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static SimilarHomesRepository_Factory create(
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SimilarHomesRepository_Factory(listingDetailRepositoryProvider, savedListingsManagerProvider, getFeatureFlagEnabledUseCaseProvider, ioDispatcherProvider);
  }

  // Direct construction path used by get. Callers that already hold the four dependencies can
  // build the repository without providers.
  public static SimilarHomesRepository newInstance(ListingDetailRepository listingDetailRepository,
      SavedListingsManager savedListingsManager,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new SimilarHomesRepository(listingDetailRepository, savedListingsManager, getFeatureFlagEnabledUseCase, ioDispatcher);
  }
}
