/*
 * Builds a ViewModelProvider.Factory through SrpCommutePanelFragmentDiModule from three inputs: an
 * IUserStore, an ISettings and a Places PlacesClient. get() hands the stored module and the three
 * providers to provideInstance. That method resolves each provider and passes the values to the
 * proxy method, which calls the module and rejects null. The static create and provideInstance let
 * callers use the same path without an instance, and no field changes after construction.
 */
package com.belvelix.realtor.search.editor.di;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SrpCommutePanelFragmentDiModule_ProvideCommutePanelFragmentViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SrpCommutePanelFragmentDiModule module;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<PlacesClient> placesClientProvider;

  /**
   * All four references are stored as given, with no checks. A null module or provider only shows
   * up later, as a NullPointerException when get() dereferences it.
   */
  public SrpCommutePanelFragmentDiModule_ProvideCommutePanelFragmentViewModelProviderFactoryFactory(
      SrpCommutePanelFragmentDiModule module, Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider, Provider<PlacesClient> placesClientProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, userStoreProvider, settingsProvider, placesClientProvider);
  }

  public static SrpCommutePanelFragmentDiModule_ProvideCommutePanelFragmentViewModelProviderFactoryFactory create(
      SrpCommutePanelFragmentDiModule module, Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider, Provider<PlacesClient> placesClientProvider) {
    return new SrpCommutePanelFragmentDiModule_ProvideCommutePanelFragmentViewModelProviderFactoryFactory(module, userStoreProvider, settingsProvider, placesClientProvider);
  }

  public static ViewModelProvider.Factory provideInstance(SrpCommutePanelFragmentDiModule module,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<PlacesClient> placesClientProvider) {
    // Each request resolves all three providers, in the order user store, settings, Places client,
    // before the module is called. If any of them throws, the module is never invoked.
    return proxyProvideCommutePanelFragmentViewModelProviderFactory(module, userStoreProvider.get(), settingsProvider.get(), placesClientProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideCommutePanelFragmentViewModelProviderFactory(
      SrpCommutePanelFragmentDiModule instance, IUserStore userStore, ISettings settings,
      PlacesClient placesClient) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // callers can rely on a non-null factory.
    return Preconditions.checkNotNull(instance.provideCommutePanelFragmentViewModelProviderFactory(userStore, settings, placesClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
