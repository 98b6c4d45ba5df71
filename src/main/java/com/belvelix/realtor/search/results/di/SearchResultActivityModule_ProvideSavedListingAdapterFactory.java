/*
 * Supplies RealEstateListingView.SavedListingAdapter to Dagger by calling
 * SearchResultActivityModule.provideSavedListingAdapter with five dependencies: an activity
 * context, the saved listings manager, the user store and the two registration gate use cases. The
 * factory holds the module and one provider per dependency. get draws a value from each provider
 * in parameter order and passes them to the static provide method, which rejects a null result.
 * create builds the factory, and the static method builds the adapter directly.
 */
package com.belvelix.realtor.search.results.di;

import android.content.Context;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase;
import com.belvelix.realtor.registration_gate.domain.usecase.TrackRegistrationGateExposureEventUseCase;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so every get call asks the module for a new adapter.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ActivityContext", "com.belvelix.realtor.di.FOTCRegistrationGate"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultActivityModule_ProvideSavedListingAdapterFactory implements Factory<RealEstateListingView.SavedListingAdapter> {
  private final SearchResultActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<GetRegistrationGateForSavedListingUseCase> getRegistrationGateForSavedListingUseCaseProvider;

  private final Provider<TrackRegistrationGateExposureEventUseCase> trackRegistrationGateExposureEventUseCaseProvider;

  // Private; instances come only from create, which takes the same arguments in the same order.
  private SearchResultActivityModule_ProvideSavedListingAdapterFactory(
      SearchResultActivityModule module, Provider<Context> contextProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<GetRegistrationGateForSavedListingUseCase> getRegistrationGateForSavedListingUseCaseProvider,
      Provider<TrackRegistrationGateExposureEventUseCase> trackRegistrationGateExposureEventUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.getRegistrationGateForSavedListingUseCaseProvider = getRegistrationGateForSavedListingUseCaseProvider;
    this.trackRegistrationGateExposureEventUseCaseProvider = trackRegistrationGateExposureEventUseCaseProvider;
  }

  @Override
  public RealEstateListingView.SavedListingAdapter get() {
    // Each call draws values from all five providers, so any unscoped dependency is new for each
    // adapter.
    return provideSavedListingAdapter(module, contextProvider.get(), savedListingsManagerProvider.get(), userStoreProvider.get(), getRegistrationGateForSavedListingUseCaseProvider.get(), trackRegistrationGateExposureEventUseCaseProvider.get());
  }

  public static SearchResultActivityModule_ProvideSavedListingAdapterFactory create(
      SearchResultActivityModule module, Provider<Context> contextProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<GetRegistrationGateForSavedListingUseCase> getRegistrationGateForSavedListingUseCaseProvider,
      Provider<TrackRegistrationGateExposureEventUseCase> trackRegistrationGateExposureEventUseCaseProvider) {
    return new SearchResultActivityModule_ProvideSavedListingAdapterFactory(module, contextProvider, savedListingsManagerProvider, userStoreProvider, getRegistrationGateForSavedListingUseCaseProvider, trackRegistrationGateExposureEventUseCaseProvider);
  }

  public static RealEstateListingView.SavedListingAdapter provideSavedListingAdapter(SearchResultActivityModule module,
      Context context, SavedListingsManager savedListingsManager, IUserStore userStore,
      GetRegistrationGateForSavedListingUseCase getRegistrationGateForSavedListingUseCase,
      TrackRegistrationGateExposureEventUseCase trackRegistrationGateExposureEventUseCase) {
    // Throws when the module returns null, so callers never receive a null adapter.
    return Preconditions.checkNotNullFromProvides(module.provideSavedListingAdapter(context, savedListingsManager, userStore, getRegistrationGateForSavedListingUseCase, trackRegistrationGateExposureEventUseCase));
  }
}
