/*
 * Supplies a ViewModelProvider.Factory for suppressed listings by handing the hide-listing
 * repository to SearchResultActivityModule.provideSuppressedListingViewModelProviderFactory. get
 * draws the repository anew on every call, and the static provide method can also be called
 * without a factory instance.
 */
package com.belvelix.realtor.search.results.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.repositories.hidelisting.IHideListingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultActivityModule_ProvideSuppressedListingViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SearchResultActivityModule module;

  private final Provider<IHideListingRepository> repositoryProvider;

  private SearchResultActivityModule_ProvideSuppressedListingViewModelProviderFactoryFactory(
      SearchResultActivityModule module, Provider<IHideListingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideSuppressedListingViewModelProviderFactory(module, repositoryProvider.get());
  }

  public static SearchResultActivityModule_ProvideSuppressedListingViewModelProviderFactoryFactory create(
      SearchResultActivityModule module, Provider<IHideListingRepository> repositoryProvider) {
    return new SearchResultActivityModule_ProvideSuppressedListingViewModelProviderFactoryFactory(module, repositoryProvider);
  }

  public static ViewModelProvider.Factory provideSuppressedListingViewModelProviderFactory(
      SearchResultActivityModule module, IHideListingRepository repository) {
    // Throws when the module returns null, so callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(module.provideSuppressedListingViewModelProviderFactory(repository));
  }
}
