/*
 * Supplies RealEstateListingView.HiddenListingAdapter to Dagger by calling
 * SearchResultActivityModule.provideHiddenListingAdapter with an activity-qualified Context and
 * the hide-listing repository. get pulls both dependencies from their providers on every call and
 * passes them to the static provide method, which rejects a null result from the module.
 */
package com.belvelix.realtor.search.results.di;

import android.content.Context;

import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.repositories.hidelisting.IHideListingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each get call asks the module again instead of reusing an earlier
 * adapter.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ActivityContext"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultActivityModule_ProvideHiddenListingAdapterFactory implements Factory<RealEstateListingView.HiddenListingAdapter> {
  private final SearchResultActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IHideListingRepository> repositoryProvider;

  private SearchResultActivityModule_ProvideHiddenListingAdapterFactory(SearchResultActivityModule module,
      Provider<Context> contextProvider, Provider<IHideListingRepository> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RealEstateListingView.HiddenListingAdapter get() {
    return provideHiddenListingAdapter(module, contextProvider.get(), repositoryProvider.get());
  }

  public static SearchResultActivityModule_ProvideHiddenListingAdapterFactory create(
      SearchResultActivityModule module, Provider<Context> contextProvider,
      Provider<IHideListingRepository> repositoryProvider) {
    return new SearchResultActivityModule_ProvideHiddenListingAdapterFactory(module, contextProvider, repositoryProvider);
  }

  public static RealEstateListingView.HiddenListingAdapter provideHiddenListingAdapter(SearchResultActivityModule module,
      Context context, IHideListingRepository repository) {
    // Throws if the module method returns null, since a provides method may not return null.
    return Preconditions.checkNotNullFromProvides(module.provideHiddenListingAdapter(context, repository));
  }
}
