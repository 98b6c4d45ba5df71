/*
 * Supplies a RealEstateListingView.SavedListingAdapter by resolving five dependencies, a Context,
 * the saved-listings manager, the user store and two registration-gate use cases, and passing them
 * to ViewModelModule's provideSavedListingAdapter through its static INSTANCE. create holds the
 * providers, get resolves all of them on each call, and the static provideSavedListingAdapter does
 * the null-checked delegation directly.
 */
package com.belvelix.realtor.main.di;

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
 * Two qualifiers apply: ApplicationContext for the Context, and LegacyRegistrationGate for one of
 * the dependencies; a provider for the unqualified binding of the same type would resolve to a
 * different object.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor.di.LegacyRegistrationGate"
})
@DaggerGenerated
public final class ViewModelModule_ProvideSavedListingAdapterFactory implements Factory<RealEstateListingView.SavedListingAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  // One of the two registration-gate use cases; both are stored separately so each reaches its own
  // parameter of the module method.
  private final Provider<GetRegistrationGateForSavedListingUseCase> getRegistrationGateForSavedListingUseCaseProvider;

  private final Provider<TrackRegistrationGateExposureEventUseCase> trackRegistrationGateExposureEventUseCaseProvider;

  // Private; create is the only path, keeping the providers in parameter order.
  private ViewModelModule_ProvideSavedListingAdapterFactory(Provider<Context> contextProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<GetRegistrationGateForSavedListingUseCase> getRegistrationGateForSavedListingUseCaseProvider,
      Provider<TrackRegistrationGateExposureEventUseCase> trackRegistrationGateExposureEventUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.getRegistrationGateForSavedListingUseCaseProvider = getRegistrationGateForSavedListingUseCaseProvider;
    this.trackRegistrationGateExposureEventUseCaseProvider = trackRegistrationGateExposureEventUseCaseProvider;
  }

  @Override
  public RealEstateListingView.SavedListingAdapter get() {
    // Resolves the five providers left to right, once each, and passes them positionally; an
    // exception from any provider stops the call before the adapter is built.
    return provideSavedListingAdapter(contextProvider.get(), savedListingsManagerProvider.get(), userStoreProvider.get(), getRegistrationGateForSavedListingUseCaseProvider.get(), trackRegistrationGateExposureEventUseCaseProvider.get());
  }

  // Stores the providers without resolving them, so construction of the factory has no side
  // effects on the dependencies.
  public static ViewModelModule_ProvideSavedListingAdapterFactory create(
      Provider<Context> contextProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<GetRegistrationGateForSavedListingUseCase> getRegistrationGateForSavedListingUseCaseProvider,
      Provider<TrackRegistrationGateExposureEventUseCase> trackRegistrationGateExposureEventUseCaseProvider) {
    return new ViewModelModule_ProvideSavedListingAdapterFactory(contextProvider, savedListingsManagerProvider, userStoreProvider, getRegistrationGateForSavedListingUseCaseProvider, trackRegistrationGateExposureEventUseCaseProvider);
  }

  public static RealEstateListingView.SavedListingAdapter provideSavedListingAdapter(
      Context context, SavedListingsManager savedListingsManager, IUserStore userStore,
      GetRegistrationGateForSavedListingUseCase getRegistrationGateForSavedListingUseCase,
      TrackRegistrationGateExposureEventUseCase trackRegistrationGateExposureEventUseCase) {
    // checkNotNullFromProvides throws NullPointerException on a null adapter, so get and this
    // method never return null.
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideSavedListingAdapter(context, savedListingsManager, userStore, getRegistrationGateForSavedListingUseCase, trackRegistrationGateExposureEventUseCase));
  }
}
