/*
 * Returns the ViewModelProvider.Factory that RealtorSearchEditorFragmentDiModule builds from an
 * ISearchManager. get() forwards the stored module and provider to provideInstance, which resolves
 * the provider and calls the proxy method. The proxy calls the module and fails fast on a null
 * result. Nothing is cached here, so every get() resolves the provider and calls the module anew.
 */
package com.belvelix.realtor.search.editor.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor.search.ISearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealtorSearchEditorFragmentDiModule_ProvideRealtorSearchEditorViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final RealtorSearchEditorFragmentDiModule module;

  private final Provider<ISearchManager> searchManagerProvider;

  public RealtorSearchEditorFragmentDiModule_ProvideRealtorSearchEditorViewModelProviderFactoryFactory(
      RealtorSearchEditorFragmentDiModule module,
      Provider<ISearchManager> searchManagerProvider) {
    this.module = module;
    this.searchManagerProvider = searchManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, searchManagerProvider);
  }

  public static RealtorSearchEditorFragmentDiModule_ProvideRealtorSearchEditorViewModelProviderFactoryFactory create(
      RealtorSearchEditorFragmentDiModule module,
      Provider<ISearchManager> searchManagerProvider) {
    return new RealtorSearchEditorFragmentDiModule_ProvideRealtorSearchEditorViewModelProviderFactoryFactory(module, searchManagerProvider);
  }

  public static ViewModelProvider.Factory provideInstance(
      RealtorSearchEditorFragmentDiModule module,
      Provider<ISearchManager> searchManagerProvider) {
    // The provider is resolved once per request, so whether the module sees a shared or a fresh
    // manager depends on how that provider is bound.
    return proxyProvideRealtorSearchEditorViewModelProviderFactory(module, searchManagerProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideRealtorSearchEditorViewModelProviderFactory(
      RealtorSearchEditorFragmentDiModule instance, ISearchManager searchManager) {
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null factory reaching the caller.
    return Preconditions.checkNotNull(instance.provideRealtorSearchEditorViewModelProviderFactory(searchManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
