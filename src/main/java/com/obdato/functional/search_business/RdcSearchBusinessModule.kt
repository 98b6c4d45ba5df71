/*
 * Wires the search feature's interfaces to concrete classes in the app's singleton component. Most
 * entries are abstract @Binds methods that run no code: Dagger builds the implementation through
 * its own binding and hands it out under the interface type. Three bindings carry @Singleton, so
 * one instance serves every injector; the rest add no scope of their own. The companion object
 * builds what @Binds cannot: the aggregate autocomplete and saved-search use cases, each made from
 * two concrete implementations and a chooser, and the platform objects that need the application
 * context. A key bound twice in this component, here or in another installed module, fails the
 * build.
 */
package com.obdato.functional.search_business

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.search.GetRentAppliedFiltersFeatureFlagUseCase
import com.obdato.functional.search_business.data.internal.SearchRepositoryImpl
import com.obdato.functional.search_business.data.internal.MultiFamilySearchRepositoryImpl
import com.obdato.functional.search_business.data.repository.MultiFamilySearchRepository
import com.obdato.functional.search_business.domain.internal.MultiFamilySearchUseCaseImpl
import com.obdato.functional.search_business.domain.usecase.MultiFamilySearchUseCase
import com.obdato.functional.search_business.data.repository.RentalPromotedListingTrackingRepository
import com.obdato.functional.search_business.data.repository.RentalPromotedListingTrackingRepositoryImpl
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.saved_search.GetSavedSearchMigrationFeatureFlagUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.search.GetAppliedFiltersExpEventUseCase
import com.obdato.functional.search_business.data.LocationSuggestionRepository
import com.obdato.functional.search_business.data.internal.AppliedFiltersExposureRepositoryImpl
import com.obdato.functional.search_business.data.internal.LocationSuggestionRepositoryImpl
import com.obdato.functional.search_business.data.AiSearchNlpLocationSuggestionRepository
import com.obdato.functional.search_business.data.internal.AiSearchNlpLocationSuggestionRepositoryImpl
import com.obdato.functional.search_business.domain.internal.AggregateAutoCompleteUseCaseImpl
import com.obdato.functional.search_business.domain.internal.ai_search.AiSearchNlpAutoCompleteUseCaseImpl
import com.obdato.functional.search_business.data.internal.SearchAnalyticsGlobalRepositoryImpl
import com.obdato.functional.search_business.data.repository.AppliedFiltersExposureRepository
import com.obdato.functional.search_business.data.repository.SearchAnalyticsGlobalRepository
import com.obdato.functional.search_business.domain.events.handler.EventHandler
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsImpl
import com.obdato.functional.search_business.domain.internal.AggregateCreateSavedSearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.AggregateGetSearchRecordBySaveSearchIdUseCaseImpl
import com.obdato.functional.search_business.domain.internal.AggregateRefreshSavedSearchesUseCaseImpl
import com.obdato.functional.search_business.domain.internal.AggregateSavedSearchInputCheckerUseCaseImpl
import com.obdato.functional.search_business.domain.internal.ApplyRentalAppartmentUseCaseImpl
import com.obdato.functional.search_business.domain.internal.AutoCompleteUseCaseImpl
import com.obdato.functional.search_business.domain.internal.BackendCreateSavedSearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.BackendGetSearchRecordBySaveSearchIdUseCaseImpl
import com.obdato.functional.search_business.domain.internal.BackendRefreshSavedSearchesUseCaseImpl
import com.obdato.functional.search_business.domain.internal.BackendSavedSearchInputCheckerUseCaseImpl
import com.obdato.functional.search_business.domain.internal.DefaultCreateSavedSearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.DefaultGetSearchRecordBySaveSearchIdUseCaseImpl
import com.obdato.functional.search_business.domain.internal.DefaultRefreshSavedSearchesUseCaseImpl
import com.obdato.functional.search_business.domain.internal.DefaultSavedSearchInputCheckerUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetAppliedFiltersExpEventUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetCityAndStateAutocompleteUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetDefaultListViewUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetNextSearchPageUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetRentAppliedFiltersFeatureFlagUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetSearchFilterFormatterUseCaseImpl
import com.obdato.functional.search_business.domain.internal.IsAppliedFiltersEnabledForStatusUseCaseImpl
import com.obdato.functional.search_business.domain.internal.PerformHomeSearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.PerformPropertySearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.PropertyCardLDPNavigationUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetComingSoonBadgeUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetSrpPhotoCarouselUseCaseImpl
import com.obdato.functional.search_business.domain.internal.MyListingsHomeNavigationUseCaseImpl
import com.obdato.functional.search_business.domain.internal.ResetAppliedFiltersUseCaseImpl
import com.obdato.functional.search_business.domain.internal.SendCardClickedAnalyticsUseCaseImpl
import com.obdato.functional.search_business.domain.internal.SendCardImpressionAnalyticsUseCaseImpl
import com.obdato.functional.search_business.domain.internal.SendSaveItemToAnalyticsUseCaseImpl
import com.obdato.functional.search_business.domain.internal.SendSearchAddressAnalyticsUseCaseImpl
import com.obdato.functional.search_business.domain.internal.SetRentalPromotedListingTrackingEnabledUseCaseImpl
import com.obdato.functional.search_business.domain.internal.SetSrpPhotoCarouselExposureUseCaseImpl
import com.obdato.functional.search_business.domain.internal.SrpPaginationFeatureFlagUseCaseImpl
import com.obdato.functional.search_business.domain.internal.TrackLdpDeeplinkNavigationErrorUseCaseImpl
import com.obdato.functional.search_business.domain.internal.ai_search.GetAiSearchFeatureFlagUseCaseImpl
import com.obdato.functional.search_business.domain.usecase.ApplyRentalAppartmentUseCase
import com.obdato.functional.search_business.domain.usecase.AutoCompleteUseCase
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.GetCityAndStateAutocompleteUseCase
import com.obdato.functional.search_business.domain.usecase.GetDefaultListViewUseCase
import com.obdato.functional.search_business.domain.usecase.GetNextSearchPageUseCase
import com.obdato.functional.search_business.domain.internal.AdjustRangeFilterUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetSearchResultCountUseCaseImpl
import com.obdato.functional.search_business.domain.internal.PriceRangeUseCaseImpl
import com.obdato.functional.search_business.domain.usecase.AdjustRangeFilterUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchResultCountUseCase
import com.obdato.functional.search_business.domain.usecase.PriceRangeUseCase
import com.obdato.functional.search_business.data.LocationPredictionRepository
import com.obdato.functional.search_business.data.internal.LocationPredictionRepositoryImpl
import com.obdato.functional.search_business.domain.internal.GetLocationPredictionsUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetPlaceDetailsPredictionsUseCaseImpl
import com.obdato.functional.search_business.domain.usecase.GetLocationPredictionsUseCase
import com.obdato.functional.search_business.domain.usecase.GetPlaceDetailsPredictionsUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchFilterFormatterUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordBySaveSearchIdUseCase
import com.obdato.functional.search_business.domain.usecase.IsAppliedFiltersEnabledForStatusUseCase
import com.obdato.functional.search_business.domain.usecase.PerformHomeSearchUseCase
import com.obdato.functional.search_business.domain.usecase.PerformPropertySearchUseCase
import com.obdato.functional.search_business.domain.usecase.RealAssistExposureEventUseCase
import com.obdato.functional.search_business.domain.usecase.RealAssistExposureEventUseCaseImpl
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.GetComingSoonBadgeUseCase
import com.obdato.functional.search_business.domain.usecase.GetSrpPhotoCarouselUseCase
import com.obdato.functional.search_business.domain.usecase.MyListingsHomeNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.ResetAppliedFiltersUseCase
import com.obdato.functional.search_business.domain.usecase.SavedSearchInputCheckerUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardClickedAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSaveItemToAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSearchAddressAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SetRentalPromotedListingTrackingEnabledUseCase
import com.obdato.functional.search_business.domain.usecase.SetSrpPhotoCarouselExposureUseCase
import com.obdato.functional.search_business.domain.usecase.SrpPaginationFeatureFlagUseCase
import com.obdato.functional.search_business.domain.usecase.TrackLdpDeeplinkNavigationErrorUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchAnalyticsTrackingUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchAnalyticsTrackingUseCaseImpl
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchExposureEventFlipSwitchCache
import com.obdato.functional.search_business.domain.usecase.ai_search.GetAiSearchFeatureFlagUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.internal.AiSearchExposureEventFlipSwitchCacheImpl
import com.obdato.functional.search_business.domain.usecase.ai_search.internal.AiSearchExposureEventUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.internal.AiSearchExposureEventUseCaseImpl
import com.obdato.functional.search_business.domain.usecase.saved_search.SavedSearchCache
import com.obdato.functional.search_business.domain.usecase.saved_search.internal.SavedSearchCacheImpl
import android.content.Context
import android.location.Geocoder
import com.belvelix.realtor_core.work.WorkManagerDelegate
import com.belvelix.realtor_core.work.WorkManagerDelegateImpl
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.obdato.functional.search_business.data.CurrentLocationSource
import com.obdato.functional.search_business.data.db.migration.worker.SearchDatabaseMigrationWorkStarterImpl
import com.obdato.functional.search_business.data.db.migration.worker.SearchDatabaseMigrationWorkerStarter
import com.obdato.functional.search_business.data.internal.geolocation.CurrentLocationSourceImpl
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.SearchManagerImpl
import com.obdato.functional.search_business.domain.internal.ClearAllRecentSearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.CreateRecentSearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.DeleteRecentSearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetLastSearchRecordUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetRecentSearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetSearchRecordByIDUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetSearchTitleFromMapBoundsUseCaseImpl
import com.obdato.functional.search_business.domain.internal.NeighborhoodLocationSearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.geolocation.GetCurrentLocationUseCaseImpl
import com.obdato.functional.search_business.domain.internal.geolocation.GetMyCurrentLocationPermissionUseCaseImpl
import com.obdato.functional.search_business.domain.recent_search.RecentSearchManager
import com.obdato.functional.search_business.domain.recent_search.RecentSearchManagerImpl
import com.obdato.functional.search_business.domain.usecase.ClearAllRecentSearchUseCase
import com.obdato.functional.search_business.domain.usecase.CreateRecentSearchUseCase
import com.obdato.functional.search_business.domain.usecase.DeleteRecentSearchUseCase
import com.obdato.functional.search_business.domain.usecase.GetLastSearchRecordUseCase
import com.obdato.functional.search_business.domain.usecase.GetRecentSearchUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordByIDUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchTitleFromMapBoundsUseCase
import com.obdato.functional.search_business.domain.usecase.NeighborhoodLocationSearchUseCase
import com.obdato.functional.search_business.domain.usecase.geolocation.GetCurrentLocationUseCase
import com.obdato.functional.search_business.domain.usecase.geolocation.GetMyCurrentLocationPermissionUseCase
import com.obdato.functional.search_business.utils.GeoLocationUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import com.obdato.functional.search_business.domain.internal.GetSchoolUseCaseImpl
import com.obdato.functional.search_business.domain.internal.SchoolDistrictUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetAllSchoolsAndDistrictsUseCaseImpl
import com.obdato.functional.search_business.domain.internal.FilterSchoolsAndDistrictsUseCaseImpl
import com.obdato.functional.search_business.domain.usecase.GetSchoolUseCase
import com.obdato.functional.search_business.domain.usecase.SchoolDistrictUseCase
import com.obdato.functional.search_business.domain.usecase.GetAllSchoolsAndDistrictsUseCase
import com.obdato.functional.search_business.domain.usecase.FilterSchoolsAndDistrictsUseCase
import com.obdato.functional.search_business.data.SchoolRepository
import com.obdato.functional.search_business.data.internal.SchoolRepositoryImpl
import com.obdato.functional.search_business.domain.internal.SearchAlgoExposureUseCaseImpl
import com.obdato.functional.search_business.domain.usecase.SearchAlgoExposureUseCase
import com.obdato.functional.search_business.domain.internal.AggregateGetLatestSavedSearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.AiSearchAvailabilityUseCase
import com.obdato.functional.search_business.domain.internal.AutoCompleteSectionUseCaseImpl
import com.obdato.functional.search_business.domain.internal.AutocompleteTrackUseCaseImpl
import com.obdato.functional.search_business.domain.internal.BackendGetLatestSavedSearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.DefaultGetLatestSavedSearchUseCaseImpl
import com.obdato.functional.search_business.domain.internal.ai_search.AiSearchAvailabilityUseCaseImpl
import com.obdato.functional.search_business.domain.internal.ai_search.AiSearchDiscoveryRowPreferencesImpl
import com.obdato.functional.search_business.domain.usecase.AutoCompleteSectionUseCase
import com.obdato.functional.search_business.domain.usecase.AutocompleteTrackUseCase
import com.obdato.functional.search_business.domain.usecase.GetLatestSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchDiscoveryRowPreferences
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Binds the search business interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RdcSearchBusinessModule {

    @Binds
    fun bindAutoCompleteSectionUseCase(impl: AutoCompleteSectionUseCaseImpl): AutoCompleteSectionUseCase

    /**
     * The lower-case c in AutocompleteTrackUseCase makes it a different type from the AutoComplete
     * ones around it, so imports must use this exact spelling.
     */
    @Binds
    fun bindAutocompleteTrackUseCase(impl: AutocompleteTrackUseCaseImpl): AutocompleteTrackUseCase

    /**
     * The interface lives in domain.internal and the implementation in domain.internal.ai_search;
     * provideAutoCompleteUseCase in the companion receives this binding as its third argument.
     */
    @Binds
    fun bindAiSearchAvailabilityUseCase(impl: AiSearchAvailabilityUseCaseImpl): AiSearchAvailabilityUseCase

    /**
     * No scope is added here, so whether injectors share one preferences object depends on the
     * implementation class's own annotations.
     */
    @Binds
    fun bindAiSearchDiscoveryRowPreferences(impl: AiSearchDiscoveryRowPreferencesImpl): AiSearchDiscoveryRowPreferences

    /**
     * Callers depend only on the interface, so replacing the class means changing this one line,
     * and the replacement must still have a binding Dagger can build.
     */
    @Binds
    fun bindTrackLdpDeeplinkNavigationErrorUseCase(impl: TrackLdpDeeplinkNavigationErrorUseCaseImpl): TrackLdpDeeplinkNavigationErrorUseCase

    /**
     * LocationSuggestionRepository is declared in the data package itself, not in data.repository
     * like SearchRepository; its implementation sits in data.internal.
     */
    @Binds
    fun bindLocationSuggestionRepository(impl: LocationSuggestionRepositoryImpl): LocationSuggestionRepository

    /**
     * The AI search parser's repository has a key separate from the plain location suggestions
     * above, so either can be replaced without affecting the other.
     */
    @Binds
    fun bindAiSearchNlpLocationSuggestionRepository(impl: AiSearchNlpLocationSuggestionRepositoryImpl): AiSearchNlpLocationSuggestionRepository

    @Binds
    fun bindResetAppliedFiltersUseCase(impl: ResetAppliedFiltersUseCaseImpl): ResetAppliedFiltersUseCase

    /**
     * City-and-state suggestions get their own key, apart from the general AutoCompleteUseCase
     * that the companion assembles.
     */
    @Binds
    fun bindGetCityAndStateAutocompleteUseCase(impl: GetCityAndStateAutocompleteUseCaseImpl): GetCityAndStateAutocompleteUseCase

    /**
     * Callers depend on the interface alone, so replacing the formatter means changing only the
     * class named here.
     */
    @Binds
    fun bindGetSearchFilterFormatterUseCase(impl: GetSearchFilterFormatterUseCaseImpl): GetSearchFilterFormatterUseCase

    /**
     * PropertyCardLDPNavigationUseCase and TrackLdpDeeplinkNavigationErrorUseCase, bound above,
     * spell LDP differently and are separate types.
     */
    @Binds
    fun bindPropertyCardLDPNavigationUseCase(impl: PropertyCardLDPNavigationUseCaseImpl): PropertyCardLDPNavigationUseCase

    /**
     * Its counterpart SetSrpPhotoCarouselExposureUseCase is bound further down on its own key;
     * this module does not link the two.
     */
    @Binds
    fun bindGetSrpPhotoCarouselUseCase(impl: GetSrpPhotoCarouselUseCaseImpl): GetSrpPhotoCarouselUseCase

    /**
     * Unscoped here: Dagger creates it through GetComingSoonBadgeUseCaseImpl's own binding
     * whenever something asks for the interface, unless that class carries its own scope.
     */
    @Binds
    fun bindGetComingSoonBadgeUseCase(impl: GetComingSoonBadgeUseCaseImpl): GetComingSoonBadgeUseCase

    /**
     * MyListingsHomeNavigationUseCase belongs to search_business and is separate from the My
     * Listings bell flag, which rdc_notifications binds in its own module.
     */
    @Binds
    fun bindMyListingsHomeNavigationUseCase(impl: MyListingsHomeNavigationUseCaseImpl): MyListingsHomeNavigationUseCase

    /**
     * SearchAnalytics and its implementation live in domain.events.handler, next to the
     * EventHandler type whose set this module declares below.
     */
    @Binds
    fun bindSearchAnalytics(impl: SearchAnalyticsImpl): SearchAnalytics

    /**
     * A key distinct from SearchAnalytics above; each can be replaced independently.
     */
    @Binds
    fun bindSearchAnalyticsGlobalRepository(impl: SearchAnalyticsGlobalRepositoryImpl): SearchAnalyticsGlobalRepository

    /**
     * GetAppliedFiltersExpEventUseCase is declared in the rdc_feature_flags package but
     * implemented here, so every injection of it in the app resolves to this class; binding it
     * again in another installed module would be a duplicate-binding build error.
     */
    @Binds
    fun bindGetAppliedFiltersExpEventUseCase(impl: GetAppliedFiltersExpEventUseCaseImpl): GetAppliedFiltersExpEventUseCase

    /**
     * The exposure repository is bound next to the exposure event use case; whether that use case
     * reads it is decided by GetAppliedFiltersExpEventUseCaseImpl's constructor, not here.
     */
    @Binds
    fun bindAppliedFiltersExposureRepository(impl: AppliedFiltersExposureRepositoryImpl): AppliedFiltersExposureRepository

    /** The search event handlers that SearchAnalytics fans each event out to (EventHandlerModule provides them). */
    @Multibinds
    fun bindEventHandlers(): Set<@JvmSuppressWildcards EventHandler>

    @Binds
    fun bindSearchRepository(impl: SearchRepositoryImpl): SearchRepository

    /**
     * Multi-family searches use their own repository key, so SearchRepository can change without
     * touching them.
     */
    @Binds
    fun bindMultiFamilySearchRepository(impl: MultiFamilySearchRepositoryImpl): MultiFamilySearchRepository

    /**
     * The order of methods in this interface has no effect in Dagger; any binding can be moved
     * without changing the graph.
     */
    @Binds
    fun bindMultiFamilySearchUseCase(impl: MultiFamilySearchUseCaseImpl): MultiFamilySearchUseCase

    /**
     * No scope is added here, so whether every injector shares one saved-search cache depends on
     * SavedSearchCacheImpl itself; if that class is unscoped, each injector gets its own cache.
     */
    @Binds
    fun bindSavedSearchCache(impl: SavedSearchCacheImpl): SavedSearchCache

    /**
     * PerformHomeSearchUseCase and PerformPropertySearchUseCase are separate keys, so a caller
     * gets whichever interface it names; this module does not wrap one in the other.
     */
    @Binds
    fun bindPerformHomeSearchUseCase(impl: PerformHomeSearchUseCaseImpl): PerformHomeSearchUseCase

    @Binds
    fun bindPerformPropertySearchUseCase(impl: PerformPropertySearchUseCaseImpl): PerformPropertySearchUseCase

    /** One search state for the whole app: the search tab, the results map and list share it. */
    @Binds
    @Singleton
    fun bindSearchManager(impl: SearchManagerImpl): SearchManager

    /**
     * Unlike SearchManager just above, the recent-search manager gets no scope here; only the
     * class's own annotations would make injectors share it. The SearchManager scope covers that
     * interface key only, so code that injects SearchManagerImpl by its class does not go through
     * the scoped binding.
     */
    @Binds
    fun bindRecentSearchManager(impl: RecentSearchManagerImpl): RecentSearchManager

    /**
     * This and the next three recent-search use cases are bound independently of
     * RecentSearchManager; which of them use the manager is decided in their constructors.
     */
    @Binds
    fun bindGetRecentSearchUseCase(impl: GetRecentSearchUseCaseImpl): GetRecentSearchUseCase

    @Binds
    fun bindClearAllRecentSearchUseCase(impl: ClearAllRecentSearchUseCaseImpl): ClearAllRecentSearchUseCase

    @Binds
    fun bindDeleteRecentSearchUseCase(impl: DeleteRecentSearchUseCaseImpl): DeleteRecentSearchUseCase

    @Binds
    fun bindCreateRecentSearchUseCase(impl: CreateRecentSearchUseCaseImpl): CreateRecentSearchUseCase

    /**
     * GetLastSearchRecordUseCase and GetSearchRecordByIDUseCase are separate keys; the lookup by
     * save-search id is a third, assembled in the companion.
     */
    @Binds
    fun bindGetLastSearchRecordUseCase(impl: GetLastSearchRecordUseCaseImpl): GetLastSearchRecordUseCase

    @Binds
    fun bindGetSearchRecordByIDUseCase(impl: GetSearchRecordByIDUseCaseImpl): GetSearchRecordByIDUseCase

    /**
     * The implementation is spelled SearchDatabaseMigrationWorkStarterImpl, without the r of the
     * interface's Worker; renaming either class means updating this line.
     */
    @Binds
    fun bindSearchDatabaseMigrationWorkerStarter(impl: SearchDatabaseMigrationWorkStarterImpl): SearchDatabaseMigrationWorkerStarter

    /**
     * The current-location use case, its source and the permission check below are three keys; the
     * FusedLocationProviderClient is provided in the companion for any of them that injects it.
     */
    @Binds
    fun bindGetCurrentLocationUseCase(impl: GetCurrentLocationUseCaseImpl): GetCurrentLocationUseCase

    /**
     * CurrentLocationSource is declared in data, with its implementation in
     * data.internal.geolocation.
     */
    @Binds
    fun bindCurrentLocationSource(impl: CurrentLocationSourceImpl): CurrentLocationSource

    /**
     * Checking location permission has its own key, separate from fetching the location.
     */
    @Binds
    fun bindGetMyCurrentLocationPermissionUseCase(impl: GetMyCurrentLocationPermissionUseCaseImpl): GetMyCurrentLocationPermissionUseCase

    /**
     * Map-bounds titles get their own key; the Geocoder-backed GeoLocationUtils is built in the
     * companion for whichever class injects it.
     */
    @Binds
    fun bindGetSearchTitleFromMapBoundsUseCase(impl: GetSearchTitleFromMapBoundsUseCaseImpl): GetSearchTitleFromMapBoundsUseCase

    /**
     * Neighborhood searches are a key separate from the general perform-search use cases above.
     */
    @Binds
    fun bindNeighborhoodLocationSearchUseCase(impl: NeighborhoodLocationSearchUseCaseImpl): NeighborhoodLocationSearchUseCase

    /**
     * The school bindings from here to SchoolRepository are four use cases and the repository,
     * each on its own key.
     */
    @Binds
    fun bindGetSchoolUseCase(impl: GetSchoolUseCaseImpl): GetSchoolUseCase

    @Binds
    fun bindSchoolDistrictUseCase(impl: SchoolDistrictUseCaseImpl): SchoolDistrictUseCase

    @Binds
    fun bindGetAllSchoolsAndDistrictsUseCase(impl: GetAllSchoolsAndDistrictsUseCaseImpl): GetAllSchoolsAndDistrictsUseCase

    @Binds
    fun bindFilterSchoolsAndDistrictsUseCase(impl: FilterSchoolsAndDistrictsUseCaseImpl): FilterSchoolsAndDistrictsUseCase

    /**
     * SchoolRepository is declared in the data package itself, like LocationSuggestionRepository,
     * with its implementation in data.internal.
     */
    @Binds
    fun bindSchoolRepository(impl: SchoolRepositoryImpl): SchoolRepository

    /**
     * An exposure use case for the search algorithm, beside the AI search, applied-filters, photo
     * carousel and RealAssist exposure keys elsewhere in this module; each is separate.
     */
    @Binds
    fun bindSearchAlgoExposureUseCase(impl: SearchAlgoExposureUseCaseImpl): SearchAlgoExposureUseCase

    /**
     * This and the next three send-analytics use cases are independent keys; this module does not
     * route any of them through SearchAnalytics.
     */
    @Binds
    fun bindSendSaveItemToAnalyticsUseCase(impl: SendSaveItemToAnalyticsUseCaseImpl): SendSaveItemToAnalyticsUseCase

    @Binds
    fun bindSendCardClickedAnalyticsUseCase(impl: SendCardClickedAnalyticsUseCaseImpl): SendCardClickedAnalyticsUseCase

    @Binds
    fun bindSendCardImpressionAnalyticsUseCase(impl: SendCardImpressionAnalyticsUseCaseImpl): SendCardImpressionAnalyticsUseCase

    @Binds
    fun bindSendSearchAddressAnalyticsUseCase(impl: SendSearchAddressAnalyticsUseCaseImpl): SendSearchAddressAnalyticsUseCase

    @Binds
    fun bindGetDefaultListViewUseCase(impl: GetDefaultListViewUseCaseImpl): GetDefaultListViewUseCase

    @Binds
    fun bindSetSrpPhotoCarouselExposureUseCase(impl: SetSrpPhotoCarouselExposureUseCaseImpl): SetSrpPhotoCarouselExposureUseCase

    /**
     * The tracking switch use case and its repository are bound next to each other, on separate
     * keys.
     */
    @Binds
    fun bindSetRentalPromotedListingTrackingEnabledUseCase(impl: SetRentalPromotedListingTrackingEnabledUseCaseImpl): SetRentalPromotedListingTrackingEnabledUseCase

    /**
     * RentalPromotedListingTrackingRepositoryImpl lives in data.repository beside its interface,
     * unlike the other repository implementations here, which are all in data.internal.
     */
    @Binds
    fun bindRentalPromotedListingTrackingRepository(impl: RentalPromotedListingTrackingRepositoryImpl): RentalPromotedListingTrackingRepository

    /**
     * The pagination flag and GetNextSearchPageUseCase, bound below, are separate keys; nothing in
     * this module makes paging depend on the flag.
     */
    @Binds
    fun bindSrpPaginationFeatureFlagUseCase(impl: SrpPaginationFeatureFlagUseCaseImpl): SrpPaginationFeatureFlagUseCase

    /**
     * ApplyRentalAppartment is spelled the same in the interface and the implementation; renaming
     * one means updating this line.
     */
    @Binds
    fun bindApplyRentalAppartmentUseCase(impl: ApplyRentalAppartmentUseCaseImpl): ApplyRentalAppartmentUseCase

    /**
     * The applied-filters status check, the reset use case and the rent applied-filters flag are
     * each bound on their own key in this module.
     */
    @Binds
    fun bindIsAppliedFiltersEnabledForStatusUseCase(impl: IsAppliedFiltersEnabledForStatusUseCaseImpl): IsAppliedFiltersEnabledForStatusUseCase

    @Binds
    fun bindGetNextSearchPageUseCase(impl: GetNextSearchPageUseCaseImpl): GetNextSearchPageUseCase

    /**
     * Like the applied-filters exposure event, GetRentAppliedFiltersFeatureFlagUseCase is declared
     * in rdc_feature_flags and implemented here, so this is the only binding for it this component
     * can hold.
     */
    @Binds
    fun bindGetRentAppliedFiltersFeatureFlagUseCase(impl: GetRentAppliedFiltersFeatureFlagUseCaseImpl): GetRentAppliedFiltersFeatureFlagUseCase

    /**
     * RealAssistExposureEventUseCaseImpl sits in the usecase package next to its interface rather
     * than in domain.internal.
     */
    @Binds
    fun bindRealAssistExposureEventUseCase(impl: RealAssistExposureEventUseCaseImpl): RealAssistExposureEventUseCase

    /**
     * The AI search analytics implementation also sits beside its interface, in usecase.ai_search.
     */
    @Binds
    fun bindAiSearchAnalyticsTrackingUseCase(impl: AiSearchAnalyticsTrackingUseCaseImpl): AiSearchAnalyticsTrackingUseCase

    /**
     * The AI search feature flag implementation lives in domain.internal.ai_search;
     * AiSearchAvailabilityUseCase is bound separately above.
     */
    @Binds
    fun bindGetAiSearchFeatureFlagUseCase(impl: GetAiSearchFeatureFlagUseCaseImpl): GetAiSearchFeatureFlagUseCase

    @Binds
    fun bindAiSearchExposureEventUseCase(impl: AiSearchExposureEventUseCaseImpl): AiSearchExposureEventUseCase

    /** One switch for the whole app, so the AI search exposure is tracked once. */
    @Binds
    @Singleton
    fun bindAiSearchExposureEventFlipSwitchCache(impl: AiSearchExposureEventFlipSwitchCacheImpl): AiSearchExposureEventFlipSwitchCache

    @Binds
    fun bindGetSearchResultCountUseCase(impl: GetSearchResultCountUseCaseImpl): GetSearchResultCountUseCase

    @Binds
    fun bindPriceRangeUseCase(impl: PriceRangeUseCaseImpl): PriceRangeUseCase

    /**
     * Adjusting a range filter and reading the price range are separate keys; this module does not
     * chain them.
     */
    @Binds
    fun bindAdjustRangeFilterUseCase(impl: AdjustRangeFilterUseCaseImpl): AdjustRangeFilterUseCase

    /** One Places session token for the app, so predictions and the place picked share a session. */
    @Binds
    @Singleton
    fun bindLocationPredictionRepository(impl: LocationPredictionRepositoryImpl): LocationPredictionRepository

    /**
     * Neither prediction use case is scoped; state held by the scoped LocationPredictionRepository
     * above is shared with every class that injects that interface, however many use case
     * instances exist.
     */
    @Binds
    fun bindGetLocationPredictionsUseCase(impl: GetLocationPredictionsUseCaseImpl): GetLocationPredictionsUseCase

    /**
     * Place details have their own key, apart from the predictions use case just above.
     */
    @Binds
    fun bindGetPlaceDetailsPredictionsUseCase(impl: GetPlaceDetailsPredictionsUseCaseImpl): GetPlaceDetailsPredictionsUseCase

    companion object {
        /** Suggests from the AI search's parser for a request AI search is available for, else from the location suggestions. */
        @Provides
        fun provideAutoCompleteUseCase(
            default: AutoCompleteUseCaseImpl,
            ai: AiSearchNlpAutoCompleteUseCaseImpl,
            aiSearchAvailabilityUseCase: AiSearchAvailabilityUseCase,
        ): AutoCompleteUseCase = AggregateAutoCompleteUseCaseImpl(default, ai, aiSearchAvailabilityUseCase)

        /** Reverse lookups of map points go through the platform geocoder. */
        @Provides
        fun provideGeoLocationUtils(@ApplicationContext context: Context): GeoLocationUtils =
            GeoLocationUtils(Geocoder(context))

        /**
         * Each injection asks LocationServices for a client with the application context; the
         * provider is unscoped, so no one client is cached here.
         */
        @Provides
        fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)

        /**
         * WorkManagerDelegateImpl is built directly with the application context rather than
         * through its own Dagger binding, so its constructor here takes just that context.
         */
        @Provides
        fun provideWorkManagerDelegate(@ApplicationContext context: Context): WorkManagerDelegate =
            WorkManagerDelegateImpl(context)

        /** Reads the latest saved searches from the backend's cache or from the local records, as the migration flag says on each call. */
        @Provides
        fun provideGetLatestSavedSearchUseCase(
            default: DefaultGetLatestSavedSearchUseCaseImpl,
            backend: BackendGetLatestSavedSearchUseCaseImpl,
            migrationFeatureFlag: GetSavedSearchMigrationFeatureFlagUseCase,
            @IoDispatcher dispatcher: CoroutineDispatcher,
        ): GetLatestSavedSearchUseCase =
            AggregateGetLatestSavedSearchUseCaseImpl(default, backend, migrationFeatureFlag, dispatcher)

        /** Saves through the backend or the default (local) use case, as the migration flag says on each call. */
        @Provides
        fun provideCreateSavedSearchUseCase(
            default: DefaultCreateSavedSearchUseCaseImpl,
            backend: BackendCreateSavedSearchUseCaseImpl,
            migrationFeatureFlag: GetSavedSearchMigrationFeatureFlagUseCase,
            @IoDispatcher dispatcher: CoroutineDispatcher,
        ): CreateSavedSearchUseCase =
            AggregateCreateSavedSearchUseCaseImpl(default, backend, migrationFeatureFlag, dispatcher)

        /** Checks against the backend's saved searches or the local ones, as the migration flag says on each call. */
        @Provides
        fun provideSavedSearchInputCheckerUseCase(
            default: DefaultSavedSearchInputCheckerUseCaseImpl,
            backend: BackendSavedSearchInputCheckerUseCaseImpl,
            migrationFeatureFlag: GetSavedSearchMigrationFeatureFlagUseCase,
            @IoDispatcher dispatcher: CoroutineDispatcher,
        ): SavedSearchInputCheckerUseCase =
            AggregateSavedSearchInputCheckerUseCaseImpl(default, backend, migrationFeatureFlag, dispatcher)

        /** Refreshes the backend's saved searches into the cache or syncs them into the local records, as the migration flag says on each call. */
        @Provides
        fun provideRefreshSavedSearchesUseCase(
            default: DefaultRefreshSavedSearchesUseCaseImpl,
            backend: BackendRefreshSavedSearchesUseCaseImpl,
            migrationFeatureFlag: GetSavedSearchMigrationFeatureFlagUseCase,
            @IoDispatcher dispatcher: CoroutineDispatcher,
        ): RefreshSavedSearchesUseCase =
            AggregateRefreshSavedSearchesUseCaseImpl(default, backend, migrationFeatureFlag, dispatcher)

        /** Reads the saved search from the backend's cache or from the local records, as the migration flag says on each call. */
        @Provides
        fun provideGetSearchRecordBySaveSearchIdUseCase(
            default: DefaultGetSearchRecordBySaveSearchIdUseCaseImpl,
            backend: BackendGetSearchRecordBySaveSearchIdUseCaseImpl,
            migrationFeatureFlag: GetSavedSearchMigrationFeatureFlagUseCase,
            @IoDispatcher dispatcher: CoroutineDispatcher,
        ): GetSearchRecordBySaveSearchIdUseCase =
            AggregateGetSearchRecordBySaveSearchIdUseCaseImpl(default, backend, migrationFeatureFlag, dispatcher)
    }
}
