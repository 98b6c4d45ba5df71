/*
 * Supplies SearchViewModel instances to Dagger from twenty dependency providers. create stores the
 * providers without calling any of them. Each get then calls every provider once, in parameter
 * order, and hands the results to newInstance, which passes them positionally to the
 * SearchViewModel constructor. get always builds a fresh view model, while whether two view models
 * share a dependency follows only from how that dependency's provider is bound. newInstance can
 * also be called on its own with ready-made objects.
 */
package com.belvelix.realtor.search.viewmodel;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.functional.rdc_map.domain.manager.MapStateManager;
import com.belvelix.realtor.featureslice.SearchNavigationSlice;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetListingPromotionsConfigUseCase;
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter;
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase;
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase;
import com.belvelix.realtor.registration_gate.domain.usecase.TrackRegistrationGateExposureEventUseCase;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor.search.repository.ISearchRepository;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.rdc_notifications.domain.usecase.GetUnreadNotificationCountUseCase;
import com.obdato.functional.search_business.domain.usecase.ResetAppliedFiltersUseCase;
import com.obdato.functional.search_business.recent_searches.domain.GetRecentSearchesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty ScopeMetadata means this factory keeps no instance between calls. QualifierMetadata
 * names the qualifiers carried by the constructor's dependencies; the two dispatcher qualifiers
 * are what let Dagger tell apart the two providers that share one type.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.belvelix.realtor_core.di.IoDispatcher",
    "com.belvelix.realtor_core.di.MainDispatcher",
    "com.belvelix.realtor.di.LegacyRegistrationGate"
})
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  // Every field holds a provider, not a value, so no dependency is fetched until get runs, and
  // each get fetches all of them again.
  private final Provider<ISearchRepository> searchRepositoryProvider;

  private final Provider<GetRecentSearchesUseCase> getRecentSearchesUseCaseProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  private final Provider<MapStateManager> mapStateManagerProvider;

  private final Provider<SearchNavigationSlice> searchNavigationSliceProvider;

  // This provider and mainDispatcherProvider have the same type, Provider<CoroutineDispatcher>.
  // Only their position and qualifiers tell them apart, so swapping them in the constructor, in
  // create, in get or in newInstance still compiles but gives the view model the wrong dispatcher
  // for each role.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private final Provider<GetUnreadNotificationCountUseCase> notificationCountUseCaseProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<GetListingPromotionsConfigUseCase> getListingPromotionsConfigUseCaseProvider;

  private final Provider<GetRegistrationGateForSavedSearchUseCase> getRegistrationGateForSavedSearchUseCaseProvider;

  private final Provider<GetRegistrationGateForSavedListingUseCase> getRegistrationGateForSavedListingUseCaseProvider;

  private final Provider<TrackRegistrationGateExposureEventUseCase> trackRegistrationGateExposureEventUseCaseProvider;

  private final Provider<NotificationsUpdateEmitter> notificationUpdateEmitterProvider;

  private final Provider<AsyncGeocoder> asyncGeocoderProvider;

  private final Provider<ResetAppliedFiltersUseCase> resetAppliedFiltersUseCaseProvider;

  // Private so that create is the only way to build the factory. No provider is checked here: a
  // null provider is stored as is and fails only later, with a NullPointerException inside get.
  private SearchViewModel_Factory(Provider<ISearchRepository> searchRepositoryProvider,
      Provider<GetRecentSearchesUseCase> getRecentSearchesUseCaseProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<MapStateManager> mapStateManagerProvider,
      Provider<SearchNavigationSlice> searchNavigationSliceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<GetUnreadNotificationCountUseCase> notificationCountUseCaseProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<GetListingPromotionsConfigUseCase> getListingPromotionsConfigUseCaseProvider,
      Provider<GetRegistrationGateForSavedSearchUseCase> getRegistrationGateForSavedSearchUseCaseProvider,
      Provider<GetRegistrationGateForSavedListingUseCase> getRegistrationGateForSavedListingUseCaseProvider,
      Provider<TrackRegistrationGateExposureEventUseCase> trackRegistrationGateExposureEventUseCaseProvider,
      Provider<NotificationsUpdateEmitter> notificationUpdateEmitterProvider,
      Provider<AsyncGeocoder> asyncGeocoderProvider,
      Provider<ResetAppliedFiltersUseCase> resetAppliedFiltersUseCaseProvider) {
    // The providers are stored in the same order as the parameters. Every field is final, so a
    // factory's providers cannot change after it is built.
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.getRecentSearchesUseCaseProvider = getRecentSearchesUseCaseProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.realtorBrazeProvider = realtorBrazeProvider;
    this.searchStateManagerProvider = searchStateManagerProvider;
    this.mapStateManagerProvider = mapStateManagerProvider;
    this.searchNavigationSliceProvider = searchNavigationSliceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
    this.notificationCountUseCaseProvider = notificationCountUseCaseProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.getListingPromotionsConfigUseCaseProvider = getListingPromotionsConfigUseCaseProvider;
    this.getRegistrationGateForSavedSearchUseCaseProvider = getRegistrationGateForSavedSearchUseCaseProvider;
    this.getRegistrationGateForSavedListingUseCaseProvider = getRegistrationGateForSavedListingUseCaseProvider;
    this.trackRegistrationGateExposureEventUseCaseProvider = trackRegistrationGateExposureEventUseCaseProvider;
    this.notificationUpdateEmitterProvider = notificationUpdateEmitterProvider;
    this.asyncGeocoderProvider = asyncGeocoderProvider;
    this.resetAppliedFiltersUseCaseProvider = resetAppliedFiltersUseCaseProvider;
  }

  // Java evaluates the arguments left to right, so the providers are called in the order they are
  // declared. If one throws, the later providers are not called and no view model is built.
  // Because newInstance always invokes the constructor, every successful call returns a new
  // SearchViewModel.
  @Override
  public SearchViewModel get() {
    return newInstance(searchRepositoryProvider.get(), getRecentSearchesUseCaseProvider.get(), settingsProvider.get(), userStoreProvider.get(), realtorBrazeProvider.get(), searchStateManagerProvider.get(), mapStateManagerProvider.get(), searchNavigationSliceProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), rdcTrackerManagerProvider.get(), notificationCountUseCaseProvider.get(), getFeatureFlagEnabledUseCaseProvider.get(), getListingPromotionsConfigUseCaseProvider.get(), getRegistrationGateForSavedSearchUseCaseProvider.get(), getRegistrationGateForSavedListingUseCaseProvider.get(), trackRegistrationGateExposureEventUseCaseProvider.get(), notificationUpdateEmitterProvider.get(), asyncGeocoderProvider.get(), resetAppliedFiltersUseCaseProvider.get());
  }

  // Takes the same parameter list, in the same order, as the private constructor. Callers must
  // pass the io dispatcher provider before the main dispatcher provider, because the types cannot
  // catch a swap.
  public static SearchViewModel_Factory create(
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<GetRecentSearchesUseCase> getRecentSearchesUseCaseProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<MapStateManager> mapStateManagerProvider,
      Provider<SearchNavigationSlice> searchNavigationSliceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<GetUnreadNotificationCountUseCase> notificationCountUseCaseProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<GetListingPromotionsConfigUseCase> getListingPromotionsConfigUseCaseProvider,
      Provider<GetRegistrationGateForSavedSearchUseCase> getRegistrationGateForSavedSearchUseCaseProvider,
      Provider<GetRegistrationGateForSavedListingUseCase> getRegistrationGateForSavedListingUseCaseProvider,
      Provider<TrackRegistrationGateExposureEventUseCase> trackRegistrationGateExposureEventUseCaseProvider,
      Provider<NotificationsUpdateEmitter> notificationUpdateEmitterProvider,
      Provider<AsyncGeocoder> asyncGeocoderProvider,
      Provider<ResetAppliedFiltersUseCase> resetAppliedFiltersUseCaseProvider) {
    // Each call returns a new factory. The factory holds no state beyond its providers, so two
    // factories built from the same providers behave the same way.
    return new SearchViewModel_Factory(searchRepositoryProvider, getRecentSearchesUseCaseProvider, settingsProvider, userStoreProvider, realtorBrazeProvider, searchStateManagerProvider, mapStateManagerProvider, searchNavigationSliceProvider, ioDispatcherProvider, mainDispatcherProvider, rdcTrackerManagerProvider, notificationCountUseCaseProvider, getFeatureFlagEnabledUseCaseProvider, getListingPromotionsConfigUseCaseProvider, getRegistrationGateForSavedSearchUseCaseProvider, getRegistrationGateForSavedListingUseCaseProvider, trackRegistrationGateExposureEventUseCaseProvider, notificationUpdateEmitterProvider, asyncGeocoderProvider, resetAppliedFiltersUseCaseProvider);
  }

  // A static entry point that skips providers, for callers that already hold all twenty objects.
  // It forwards them unchanged and in the same order to the SearchViewModel constructor. Any
  // change to that constructor's parameters must therefore be mirrored here, in get, in create and
  // in the fields.
  public static SearchViewModel newInstance(ISearchRepository searchRepository,
      GetRecentSearchesUseCase getRecentSearchesUseCase, ISettings settings,
      IUserStore userStore, IRealtorBraze realtorBraze,
      ISearchStateManager searchStateManager, MapStateManager mapStateManager,
      SearchNavigationSlice searchNavigationSlice, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, RDCTrackerManager rdcTrackerManager,
      GetUnreadNotificationCountUseCase notificationCountUseCase,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase,
      GetListingPromotionsConfigUseCase getListingPromotionsConfigUseCase,
      GetRegistrationGateForSavedSearchUseCase getRegistrationGateForSavedSearchUseCase,
      GetRegistrationGateForSavedListingUseCase getRegistrationGateForSavedListingUseCase,
      TrackRegistrationGateExposureEventUseCase trackRegistrationGateExposureEventUseCase,
      NotificationsUpdateEmitter notificationUpdateEmitter, AsyncGeocoder asyncGeocoder,
      ResetAppliedFiltersUseCase resetAppliedFiltersUseCase) {
    return new SearchViewModel(searchRepository, getRecentSearchesUseCase, settings, userStore, realtorBraze, searchStateManager, mapStateManager, searchNavigationSlice, ioDispatcher, mainDispatcher, rdcTrackerManager, notificationCountUseCase, getFeatureFlagEnabledUseCase, getListingPromotionsConfigUseCase, getRegistrationGateForSavedSearchUseCase, getRegistrationGateForSavedListingUseCase, trackRegistrationGateExposureEventUseCase, notificationUpdateEmitter, asyncGeocoder, resetAppliedFiltersUseCase);
  }
}
