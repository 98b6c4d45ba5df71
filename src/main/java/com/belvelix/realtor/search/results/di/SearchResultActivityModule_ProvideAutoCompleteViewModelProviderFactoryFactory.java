/*
 * Supplies a ViewModelProvider.Factory by asking SearchResultActivityModule to build it from an
 * IUserStore and an IAutoCompleteRepository. get() forwards the stored module and providers to
 * provideInstance, which resolves one value from each provider and passes them to the proxy
 * method. The proxy calls the module and throws if it returns null. Fields are fixed at
 * construction, and no result is kept, so each get() runs the full chain again.
 */
package com.belvelix.realtor.search.results.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor.search.autocomplete.repository.IAutoCompleteRepository;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultActivityModule_ProvideAutoCompleteViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SearchResultActivityModule module;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IAutoCompleteRepository> autoCompleteRepositoryProvider;

  /**
   * No validation happens here; a null module or provider is only detected as a
   * NullPointerException once get() runs.
   */
  public SearchResultActivityModule_ProvideAutoCompleteViewModelProviderFactoryFactory(
      SearchResultActivityModule module, Provider<IUserStore> userStoreProvider,
      Provider<IAutoCompleteRepository> autoCompleteRepositoryProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.autoCompleteRepositoryProvider = autoCompleteRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, userStoreProvider, autoCompleteRepositoryProvider);
  }

  public static SearchResultActivityModule_ProvideAutoCompleteViewModelProviderFactoryFactory create(
      SearchResultActivityModule module, Provider<IUserStore> userStoreProvider,
      Provider<IAutoCompleteRepository> autoCompleteRepositoryProvider) {
    return new SearchResultActivityModule_ProvideAutoCompleteViewModelProviderFactoryFactory(module, userStoreProvider, autoCompleteRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideInstance(
      SearchResultActivityModule module, Provider<IUserStore> userStoreProvider,
      Provider<IAutoCompleteRepository> autoCompleteRepositoryProvider) {
    // The user store is resolved before the repository, once per request, and the module is called
    // only after both succeed.
    return proxyProvideAutoCompleteViewModelProviderFactory(module, userStoreProvider.get(), autoCompleteRepositoryProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideAutoCompleteViewModelProviderFactory(
      SearchResultActivityModule instance, IUserStore userStore,
      IAutoCompleteRepository autoCompleteRepository) {
    // checkNotNull makes a null result from the module fail immediately with this message instead
    // of returning null.
    return Preconditions.checkNotNull(instance.provideAutoCompleteViewModelProviderFactory(userStore, autoCompleteRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
