/*
 * Obtains a ViewModelProvider.Factory from SrpSearchPanelFragmentDiModule, built from an
 * IUserStore and an ISettings. get() passes the stored module and providers to provideInstance,
 * which resolves both providers and calls the proxy method. The proxy calls the module and refuses
 * a null result. The static methods give the same path without an instance, and each get() repeats
 * the whole lookup because nothing is stored.
 */
package com.belvelix.realtor.search.editor.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SrpSearchPanelFragmentDiModule_ProvideSearchPanelFragmentViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SrpSearchPanelFragmentDiModule module;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  /**
   * The module and providers are kept exactly as passed; nulls are not checked here and fail only
   * when get() uses them.
   */
  public SrpSearchPanelFragmentDiModule_ProvideSearchPanelFragmentViewModelProviderFactoryFactory(
      SrpSearchPanelFragmentDiModule module, Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, userStoreProvider, settingsProvider);
  }

  public static SrpSearchPanelFragmentDiModule_ProvideSearchPanelFragmentViewModelProviderFactoryFactory create(
      SrpSearchPanelFragmentDiModule module, Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider) {
    return new SrpSearchPanelFragmentDiModule_ProvideSearchPanelFragmentViewModelProviderFactoryFactory(module, userStoreProvider, settingsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(
      SrpSearchPanelFragmentDiModule module, Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider) {
    // The user store is resolved first and settings second, and both are resolved fresh on every
    // request.
    return proxyProvideSearchPanelFragmentViewModelProviderFactory(module, userStoreProvider.get(), settingsProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideSearchPanelFragmentViewModelProviderFactory(
      SrpSearchPanelFragmentDiModule instance, IUserStore userStore, ISettings settings) {
    // A null return from the module raises a NullPointerException with this message rather than
    // propagating null.
    return Preconditions.checkNotNull(instance.provideSearchPanelFragmentViewModelProviderFactory(userStore, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
