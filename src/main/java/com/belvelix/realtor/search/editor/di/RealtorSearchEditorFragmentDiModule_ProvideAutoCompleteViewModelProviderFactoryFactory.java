/*
 * Produces a ViewModelProvider.Factory by having RealtorSearchEditorFragmentDiModule build it from
 * an IUserStore and an IAutoCompleteRepository. get() passes the stored module and both providers
 * to provideInstance. That method takes one value from each provider and hands them to
 * proxyProvideAutoCompleteViewModelProviderFactory, which calls the module and rejects a null
 * result. The static create and provideInstance offer the same path without holding an instance.
 * Fields never change after construction, and this class keeps nothing between calls, so each
 * get() resolves both providers and asks the module again.
 */
package com.belvelix.realtor.search.editor.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor.search.autocomplete.repository.IAutoCompleteRepository;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealtorSearchEditorFragmentDiModule_ProvideAutoCompleteViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final RealtorSearchEditorFragmentDiModule module;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IAutoCompleteRepository> autoCompleteRepositoryProvider;

  public RealtorSearchEditorFragmentDiModule_ProvideAutoCompleteViewModelProviderFactoryFactory(
      RealtorSearchEditorFragmentDiModule module, Provider<IUserStore> userStoreProvider,
      Provider<IAutoCompleteRepository> autoCompleteRepositoryProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.autoCompleteRepositoryProvider = autoCompleteRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, userStoreProvider, autoCompleteRepositoryProvider);
  }

  public static RealtorSearchEditorFragmentDiModule_ProvideAutoCompleteViewModelProviderFactoryFactory create(
      RealtorSearchEditorFragmentDiModule module, Provider<IUserStore> userStoreProvider,
      Provider<IAutoCompleteRepository> autoCompleteRepositoryProvider) {
    return new RealtorSearchEditorFragmentDiModule_ProvideAutoCompleteViewModelProviderFactoryFactory(module, userStoreProvider, autoCompleteRepositoryProvider);
  }

  public static ViewModelProvider.Factory provideInstance(
      RealtorSearchEditorFragmentDiModule module, Provider<IUserStore> userStoreProvider,
      Provider<IAutoCompleteRepository> autoCompleteRepositoryProvider) {
    // The user store provider is resolved before the repository provider, so any work or failure
    // in obtaining them happens in that order and before the module runs.
    return proxyProvideAutoCompleteViewModelProviderFactory(module, userStoreProvider.get(), autoCompleteRepositoryProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideAutoCompleteViewModelProviderFactory(
      RealtorSearchEditorFragmentDiModule instance, IUserStore userStore,
      IAutoCompleteRepository autoCompleteRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // get() never hands back null.
    return Preconditions.checkNotNull(instance.provideAutoCompleteViewModelProviderFactory(userStore, autoCompleteRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
