/*
 * Wraps AppModule.providesAutoCompleteViwModelProviderFactory as a Dagger Factory of
 * ViewModelProvider.Factory. It takes a user store and an ISearchLocationSuggestionsRepository.
 * get() resolves both providers through provideInstance, and the proxy passes them to the module
 * and refuses a null result. Each get() calls the module again.
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor.firsttimeuser.repository.ISearchLocationSuggestionsRepository;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAutoCompleteViwModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<IUserStore> userStoreProvider;

  /**
   * The field is named for autocomplete but typed as ISearchLocationSuggestionsRepository, and
   * that type is what the graph must bind to satisfy it.
   */
  private final Provider<ISearchLocationSuggestionsRepository> autoCompleteRepositoryProvider;

  /**
   * Assignment only. The user store provider comes first and the repository second, the same order
   * as in every static method here.
   */
  public AppModule_ProvidesAutoCompleteViwModelProviderFactoryFactory(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<ISearchLocationSuggestionsRepository> autoCompleteRepositoryProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.autoCompleteRepositoryProvider = autoCompleteRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Hands over unresolved providers so each call resolves them freshly.
    return provideInstance(module, userStoreProvider, autoCompleteRepositoryProvider);
  }

  public static AppModule_ProvidesAutoCompleteViwModelProviderFactoryFactory create(
      AppModule module, Provider<IUserStore> userStoreProvider,
      Provider<ISearchLocationSuggestionsRepository> autoCompleteRepositoryProvider) {
    return new AppModule_ProvidesAutoCompleteViwModelProviderFactoryFactory(module, userStoreProvider, autoCompleteRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<ISearchLocationSuggestionsRepository> autoCompleteRepositoryProvider) {
    // The user store is resolved before the repository. If it throws, the repository provider is
    // never called.
    return proxyProvidesAutoCompleteViwModelProviderFactory(module, userStoreProvider.get(), autoCompleteRepositoryProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvidesAutoCompleteViwModelProviderFactory(
      AppModule instance, IUserStore userStore,
      ISearchLocationSuggestionsRepository autoCompleteRepository) {
    // A null from the module produces a NullPointerException with this message instead of reaching
    // injection sites.
    return Preconditions.checkNotNull(instance.providesAutoCompleteViwModelProviderFactory(userStore, autoCompleteRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
