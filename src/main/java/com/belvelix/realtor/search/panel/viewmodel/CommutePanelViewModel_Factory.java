/*
 * Builds CommutePanelViewModel instances for Dagger from four dependency providers held by the
 * factory. create() stores the providers, and get() asks each one for a value, in the order user
 * store, settings, places client, place transform use case, then hands them to newInstance, which
 * calls the view model constructor. newInstance can also be called on its own with ready-made
 * dependencies, bypassing the providers.
 */
package com.belvelix.realtor.search.panel.viewmodel;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.searcheditor.domain.TransformGooglePlaceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommutePanelViewModel_Factory implements Factory<CommutePanelViewModel> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<TransformGooglePlaceUseCase> transformGooglePlaceUseCaseProvider;

  // Private so that instances come only through create(); the providers are stored as given and
  // none is called until get().
  private CommutePanelViewModel_Factory(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider, Provider<PlacesClient> placesClientProvider,
      Provider<TransformGooglePlaceUseCase> transformGooglePlaceUseCaseProvider) {
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.placesClientProvider = placesClientProvider;
    this.transformGooglePlaceUseCaseProvider = transformGooglePlaceUseCaseProvider;
  }

  @Override
  public CommutePanelViewModel get() {
    // Every call resolves all four providers again and returns a new view model; if any provider
    // throws, the exception propagates and nothing is built.
    return newInstance(userStoreProvider.get(), settingsProvider.get(), placesClientProvider.get(), transformGooglePlaceUseCaseProvider.get());
  }

  public static CommutePanelViewModel_Factory create(
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<PlacesClient> placesClientProvider,
      Provider<TransformGooglePlaceUseCase> transformGooglePlaceUseCaseProvider) {
    return new CommutePanelViewModel_Factory(userStoreProvider, settingsProvider, placesClientProvider, transformGooglePlaceUseCaseProvider);
  }

  // Argument order matches the CommutePanelViewModel constructor, so both change together when a
  // dependency is added or removed.
  public static CommutePanelViewModel newInstance(IUserStore userStore, ISettings settings,
      PlacesClient placesClient, TransformGooglePlaceUseCase transformGooglePlaceUseCase) {
    return new CommutePanelViewModel(userStore, settings, placesClient, transformGooglePlaceUseCase);
  }
}
