/*
 * Creates SearchResultsMapViewModel instances from twenty-two providers handed to create once.
 * get() resolves every provider in declaration order and passes the values positionally to
 * newInstance, which calls the view-model constructor. Nothing is wrapped in Lazy, so every
 * dependency, including the coroutine dispatcher and the Context, is obtained when the view model
 * is built. Each get() yields a new view model. Reuse of an instance is left to the ViewModel map
 * binding declared in SearchResultsMapViewModel_HiltModules.
 */
package com.belvelix.searchresults;

import android.content.Context;

import com.belvelix.functional.rdc_map.domain.manager.MapOptionsManager;
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase;
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.UserStore;
import com.belvelix.searchresults.domain.usecase.DismissSrpTooltipUseCase;
import com.belvelix.searchresults.domain.usecase.EnqueueSrpTooltipsUseCase;
import com.belvelix.searchresults.domain.usecase.ObserveSrpTooltipUseCase;
import com.obdato.functional.property_business.contacted_properties.domain.usecase.GetContactedPropertiesUseCase;
import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase;
import com.obdato.functional.search_business.domain.SearchManager;
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics;
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase;
import com.obdato.functional.search_business.domain.usecase.FilterSchoolsAndDistrictsUseCase;
import com.obdato.functional.search_business.domain.usecase.GetSchoolUseCase;
import com.obdato.functional.search_business.domain.usecase.GetSearchTitleFromMapBoundsUseCase;
import com.obdato.functional.search_business.domain.usecase.NeighborhoodLocationSearchUseCase;
import com.obdato.functional.search_business.domain.usecase.PerformPropertySearchUseCase;
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase;
import com.obdato.functional.search_business.domain.usecase.SchoolDistrictUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The metadata lists the three qualifier annotations found on the injected constructor's
 * parameters. The component calling create must pass providers bound under those qualifiers,
 * because this class never checks which binding it received. The empty scope metadata marks the
 * view model as unscoped here.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.belvelix.realtor_core.di.IoDispatcher",
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor.di.FOTCRegistrationGate"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultsMapViewModel_Factory implements Factory<SearchResultsMapViewModel> {
  // Like every provider field here, it is stored once, never reassigned, and asked for a fresh
  // value on each get().
  private final Provider<SearchManager> searchManagerProvider;

  // Typed only as CoroutineDispatcher; which dispatcher arrives depends on the qualified binding
  // the component wires in.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetSavedListingsUseCase> getSavedListingsUseCaseProvider;

  // Although the name speaks of listings, the provider yields GetContactedPropertiesUseCase. The
  // same name runs through the constructor, create and newInstance, which matters when searching
  // for usages.
  private final Provider<GetContactedPropertiesUseCase> getContactedListingsUseCaseProvider;

  private final Provider<PerformPropertySearchUseCase> performPropertySearchUseCaseProvider;

  private final Provider<GetSchoolUseCase> getSchoolUseCaseProvider;

  private final Provider<SchoolDistrictUseCase> schoolDistrictUseCaseProvider;

  private final Provider<GetSearchTitleFromMapBoundsUseCase> getSearchTitleFromMapBoundsUseCaseProvider;

  private final Provider<FilterSchoolsAndDistrictsUseCase> filterSchoolsAndDistrictsUseCaseProvider;

  private final Provider<SearchAnalytics> searchAnalyticsProvider;

  // Resolved per get() like the rest, so the view model receives whatever MapOptionsManager
  // instance its binding hands out at that moment.
  private final Provider<MapOptionsManager> mapOptionsManagerProvider;

  private final Provider<CreateSavedSearchUseCase> createSavedSearchUseCaseProvider;

  private final Provider<RefreshSavedSearchesUseCase> refreshSavedSearchesUseCaseProvider;

  private final Provider<NeighborhoodLocationSearchUseCase> neighborhoodLocationSearchUseCaseProvider;

  // ISettings, the concrete UserStore and SettingsDataStoreInterface are three separate bindings,
  // each resolved on its own during get().
  private final Provider<ISettings> settingsProvider;

  // Resolved on each get() and handed straight to the view model, which then holds whatever
  // Context the bound provider returns.
  private final Provider<Context> contextProvider;

  private final Provider<GetRegistrationGateForSavedSearchUseCase> getRegistrationGateForSavedSearchUseCaseProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<SettingsDataStoreInterface> settingsDataStoreProvider;

  // The three tooltip use cases are injected side by side and resolved independently; they share
  // state only if their own bindings share it.
  private final Provider<EnqueueSrpTooltipsUseCase> enqueueSrpTooltipsUseCaseProvider;

  private final Provider<ObserveSrpTooltipUseCase> observeSrpTooltipUseCaseProvider;

  private final Provider<DismissSrpTooltipUseCase> dismissSrpTooltipUseCaseProvider;

  // Private; the arguments are stored unchecked, in the same order used by create, get and
  // newInstance.
  private SearchResultsMapViewModel_Factory(Provider<SearchManager> searchManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetSavedListingsUseCase> getSavedListingsUseCaseProvider,
      Provider<GetContactedPropertiesUseCase> getContactedListingsUseCaseProvider,
      Provider<PerformPropertySearchUseCase> performPropertySearchUseCaseProvider,
      Provider<GetSchoolUseCase> getSchoolUseCaseProvider,
      Provider<SchoolDistrictUseCase> schoolDistrictUseCaseProvider,
      Provider<GetSearchTitleFromMapBoundsUseCase> getSearchTitleFromMapBoundsUseCaseProvider,
      Provider<FilterSchoolsAndDistrictsUseCase> filterSchoolsAndDistrictsUseCaseProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<MapOptionsManager> mapOptionsManagerProvider,
      Provider<CreateSavedSearchUseCase> createSavedSearchUseCaseProvider,
      Provider<RefreshSavedSearchesUseCase> refreshSavedSearchesUseCaseProvider,
      Provider<NeighborhoodLocationSearchUseCase> neighborhoodLocationSearchUseCaseProvider,
      Provider<ISettings> settingsProvider, Provider<Context> contextProvider,
      Provider<GetRegistrationGateForSavedSearchUseCase> getRegistrationGateForSavedSearchUseCaseProvider,
      Provider<UserStore> userStoreProvider,
      Provider<SettingsDataStoreInterface> settingsDataStoreProvider,
      Provider<EnqueueSrpTooltipsUseCase> enqueueSrpTooltipsUseCaseProvider,
      Provider<ObserveSrpTooltipUseCase> observeSrpTooltipUseCaseProvider,
      Provider<DismissSrpTooltipUseCase> dismissSrpTooltipUseCaseProvider) {
    this.searchManagerProvider = searchManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.getSavedListingsUseCaseProvider = getSavedListingsUseCaseProvider;
    this.getContactedListingsUseCaseProvider = getContactedListingsUseCaseProvider;
    this.performPropertySearchUseCaseProvider = performPropertySearchUseCaseProvider;
    this.getSchoolUseCaseProvider = getSchoolUseCaseProvider;
    this.schoolDistrictUseCaseProvider = schoolDistrictUseCaseProvider;
    this.getSearchTitleFromMapBoundsUseCaseProvider = getSearchTitleFromMapBoundsUseCaseProvider;
    this.filterSchoolsAndDistrictsUseCaseProvider = filterSchoolsAndDistrictsUseCaseProvider;
    this.searchAnalyticsProvider = searchAnalyticsProvider;
    this.mapOptionsManagerProvider = mapOptionsManagerProvider;
    this.createSavedSearchUseCaseProvider = createSavedSearchUseCaseProvider;
    this.refreshSavedSearchesUseCaseProvider = refreshSavedSearchesUseCaseProvider;
    this.neighborhoodLocationSearchUseCaseProvider = neighborhoodLocationSearchUseCaseProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.getRegistrationGateForSavedSearchUseCaseProvider = getRegistrationGateForSavedSearchUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.enqueueSrpTooltipsUseCaseProvider = enqueueSrpTooltipsUseCaseProvider;
    this.observeSrpTooltipUseCaseProvider = observeSrpTooltipUseCaseProvider;
    this.dismissSrpTooltipUseCaseProvider = dismissSrpTooltipUseCaseProvider;
  }

  // The method a component calls each time it needs a SearchResultsMapViewModel.
  @Override
  public SearchResultsMapViewModel get() {
    // One call makes exactly twenty-two provider calls, left to right from searchManagerProvider
    // to dismissSrpTooltipUseCaseProvider, before the constructor runs. If the fifteenth
    // (settingsProvider) throws, the fourteen values already obtained are dropped and no view
    // model is built.
    return newInstance(searchManagerProvider.get(), dispatcherProvider.get(), getSavedListingsUseCaseProvider.get(), getContactedListingsUseCaseProvider.get(), performPropertySearchUseCaseProvider.get(), getSchoolUseCaseProvider.get(), schoolDistrictUseCaseProvider.get(), getSearchTitleFromMapBoundsUseCaseProvider.get(), filterSchoolsAndDistrictsUseCaseProvider.get(), searchAnalyticsProvider.get(), mapOptionsManagerProvider.get(), createSavedSearchUseCaseProvider.get(), refreshSavedSearchesUseCaseProvider.get(), neighborhoodLocationSearchUseCaseProvider.get(), settingsProvider.get(), contextProvider.get(), getRegistrationGateForSavedSearchUseCaseProvider.get(), userStoreProvider.get(), settingsDataStoreProvider.get(), enqueueSrpTooltipsUseCaseProvider.get(), observeSrpTooltipUseCaseProvider.get(), dismissSrpTooltipUseCaseProvider.get());
  }

  // Only stores providers, so building the factory resolves none of the twenty-two inputs; the
  // cost is paid on each get().
  public static SearchResultsMapViewModel_Factory create(
      Provider<SearchManager> searchManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetSavedListingsUseCase> getSavedListingsUseCaseProvider,
      Provider<GetContactedPropertiesUseCase> getContactedListingsUseCaseProvider,
      Provider<PerformPropertySearchUseCase> performPropertySearchUseCaseProvider,
      Provider<GetSchoolUseCase> getSchoolUseCaseProvider,
      Provider<SchoolDistrictUseCase> schoolDistrictUseCaseProvider,
      Provider<GetSearchTitleFromMapBoundsUseCase> getSearchTitleFromMapBoundsUseCaseProvider,
      Provider<FilterSchoolsAndDistrictsUseCase> filterSchoolsAndDistrictsUseCaseProvider,
      Provider<SearchAnalytics> searchAnalyticsProvider,
      Provider<MapOptionsManager> mapOptionsManagerProvider,
      Provider<CreateSavedSearchUseCase> createSavedSearchUseCaseProvider,
      Provider<RefreshSavedSearchesUseCase> refreshSavedSearchesUseCaseProvider,
      Provider<NeighborhoodLocationSearchUseCase> neighborhoodLocationSearchUseCaseProvider,
      Provider<ISettings> settingsProvider, Provider<Context> contextProvider,
      Provider<GetRegistrationGateForSavedSearchUseCase> getRegistrationGateForSavedSearchUseCaseProvider,
      Provider<UserStore> userStoreProvider,
      Provider<SettingsDataStoreInterface> settingsDataStoreProvider,
      Provider<EnqueueSrpTooltipsUseCase> enqueueSrpTooltipsUseCaseProvider,
      Provider<ObserveSrpTooltipUseCase> observeSrpTooltipUseCaseProvider,
      Provider<DismissSrpTooltipUseCase> dismissSrpTooltipUseCaseProvider) {
    return new SearchResultsMapViewModel_Factory(searchManagerProvider, dispatcherProvider, getSavedListingsUseCaseProvider, getContactedListingsUseCaseProvider, performPropertySearchUseCaseProvider, getSchoolUseCaseProvider, schoolDistrictUseCaseProvider, getSearchTitleFromMapBoundsUseCaseProvider, filterSchoolsAndDistrictsUseCaseProvider, searchAnalyticsProvider, mapOptionsManagerProvider, createSavedSearchUseCaseProvider, refreshSavedSearchesUseCaseProvider, neighborhoodLocationSearchUseCaseProvider, settingsProvider, contextProvider, getRegistrationGateForSavedSearchUseCaseProvider, userStoreProvider, settingsDataStoreProvider, enqueueSrpTooltipsUseCaseProvider, observeSrpTooltipUseCaseProvider, dismissSrpTooltipUseCaseProvider);
  }

  // Lets a caller build the view model from ready values, bypassing every provider. All parameter
  // types differ, so the compiler rejects any swapped pair.
  public static SearchResultsMapViewModel newInstance(SearchManager searchManager,
      CoroutineDispatcher dispatcher, GetSavedListingsUseCase getSavedListingsUseCase,
      GetContactedPropertiesUseCase getContactedListingsUseCase,
      PerformPropertySearchUseCase performPropertySearchUseCase,
      GetSchoolUseCase getSchoolUseCase, SchoolDistrictUseCase schoolDistrictUseCase,
      GetSearchTitleFromMapBoundsUseCase getSearchTitleFromMapBoundsUseCase,
      FilterSchoolsAndDistrictsUseCase filterSchoolsAndDistrictsUseCase,
      SearchAnalytics searchAnalytics, MapOptionsManager mapOptionsManager,
      CreateSavedSearchUseCase createSavedSearchUseCase,
      RefreshSavedSearchesUseCase refreshSavedSearchesUseCase,
      NeighborhoodLocationSearchUseCase neighborhoodLocationSearchUseCase, ISettings settings,
      Context context,
      GetRegistrationGateForSavedSearchUseCase getRegistrationGateForSavedSearchUseCase,
      UserStore userStore, SettingsDataStoreInterface settingsDataStore,
      EnqueueSrpTooltipsUseCase enqueueSrpTooltipsUseCase,
      ObserveSrpTooltipUseCase observeSrpTooltipUseCase,
      DismissSrpTooltipUseCase dismissSrpTooltipUseCase) {
    // Positional handoff in the same order as the fields and the parameters above.
    return new SearchResultsMapViewModel(searchManager, dispatcher, getSavedListingsUseCase, getContactedListingsUseCase, performPropertySearchUseCase, getSchoolUseCase, schoolDistrictUseCase, getSearchTitleFromMapBoundsUseCase, filterSchoolsAndDistrictsUseCase, searchAnalytics, mapOptionsManager, createSavedSearchUseCase, refreshSavedSearchesUseCase, neighborhoodLocationSearchUseCase, settings, context, getRegistrationGateForSavedSearchUseCase, userStore, settingsDataStore, enqueueSrpTooltipsUseCase, observeSrpTooltipUseCase, dismissSrpTooltipUseCase);
  }
}
