/*
 * Holds and updates the search results screen state: one MutableStateFlow of SearchUiState is
 * written by UI event handlers and by long-lived collectors of the search manager, saved listings,
 * ads, feature flags and popular filters, and uiState republishes it with the latest SRP context
 * payload. UI input enters through onUiEvent, which routes by event type to dialog, bottom sheet,
 * list, location and toolbar handlers, and from there to SearchManager.runOnState, the router or
 * searchAnalytics. initialize must be called by the screen; its first call starts the collectors
 * and handles any cold-start deep link or pending intent, while later calls only refresh saved
 * searches, hidden properties and saved listings. Further result pages come from loadNextSrpPage
 * and are merged only while the first-page result they were requested for is still on screen.
 */
package com.obdato.feature.search.presentation.vm

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.common.haptics.HapticManager
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.models.registrationparams.RegistrationNavigationParameters
import com.belvelix.realtor.rdc_feature_flags.domain.models.DefaultViewTypes
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.UaFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.flyaround.GetFlyAroundForSrpFeatureFlagUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetHapticsFeatureFlagUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.domain.model.FTUEOptionsToSelect
import com.belvelix.realtor_core.domain.service.SrpViewModeProvider
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.extensions.safeLaunch
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.Settings
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsToolTipModalImpressionAnalyticUseCase
import com.belvelix.searchresults.ui.model.LdpViewedState
import com.google.accompanist.permissions.MultiplePermissionsState
import com.obdato.component.realanswers.domain.model.SrpPayload
import com.obdato.component.realanswers.domain.usecase.ObserveRealAnswersEnabledUseCase
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.usecase.ApplyPopularRentalFilterUseCase
import com.obdato.feature.search.domain.usecase.BuildChipDismissAnalyticsEventUseCase
import com.obdato.feature.search.domain.usecase.GenerateCombinedItemsUseCase
import com.obdato.feature.search.domain.usecase.GetPopularRentalFiltersUseCase
import com.obdato.feature.search.domain.usecase.GetQuickFilterPillsUseCase
import com.obdato.feature.search.domain.usecase.GetSearchLocationTextUseCase
import com.obdato.feature.search.domain.usecase.ObserveSrpContextUseCase
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCase
import com.obdato.feature.search.domain.usecase.PaginateSrpListUseCase
import com.obdato.feature.search.domain.usecase.quickfilters.DismissedAppliedFiltersUseCase
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.ChipModelType
import com.obdato.feature.search.presentation.model.events.SearchBottomSheetEvent
import com.obdato.feature.search.presentation.model.events.SearchCurrentLocationUiEvent
import com.obdato.feature.search.presentation.model.events.SearchDialogEvent
import com.obdato.feature.search.presentation.model.events.SearchListViewEvent
import com.obdato.feature.search.presentation.model.events.SearchUiEvent
import com.obdato.feature.search.presentation.model.pagination.PaginateSrpListResult
import com.obdato.feature.search.presentation.model.states.LocationPermissionDialogState
import com.obdato.feature.search.presentation.model.states.SearchBottomSheetState
import com.obdato.feature.search.presentation.model.states.SearchDialogState
import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.model.states.SrpPaginationState
import com.obdato.feature.search.presentation.model.states.appendedProperties
import com.obdato.feature.search.presentation.util.BannerAdsUtil
import com.obdato.feature.search.presentation.util.SaveSearchToastUtils
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.ads.domain.model.BannerAdInput
import com.obdato.functional.ads.domain.model.UiAdBanner
import com.obdato.functional.agent.domain.usecase.ObserveRmnAdsVisibilityUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.cps.domain.usecase.GetConsumerPreferencesUseCase
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.deeplink.SrpDeepLinkData
import com.obdato.functional.deeplink.search.util.SharedDeepLinkHolder
import com.obdato.functional.property_business.hidden_listings.domain.usecase.GetHiddenPropertiesIdsUseCase
import com.obdato.functional.property_business.hidden_listings.domain.usecase.SyncOldAndNewLocalDataSourceUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.SearchManagerState
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.extension.withClientId
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchQuickFilters
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.model.analytics.AiSearchTracking
import com.obdato.functional.search_business.domain.model.analytics.ListingEventParams
import com.obdato.functional.search_business.domain.model.analytics.SearchCategory
import com.obdato.functional.search_business.domain.model.saved_listing.SearchSnackbar
import com.obdato.functional.search_business.domain.model.saved_listing.states.SavedSearchState
import com.obdato.functional.search_business.domain.model.saved_listing.states.SavedSearchesState
import com.obdato.functional.search_business.domain.recent_search.RecentSearchManager
import com.obdato.functional.search_business.domain.usecase.ApplyRentalAppartmentUseCase
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.GetDefaultListViewUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordBySaveSearchIdUseCase
import com.obdato.functional.search_business.domain.usecase.MultiFamilySearchUseCase
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.RealAssistExposureEventUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardClickedAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSaveItemToAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSearchAddressAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SetRentalPromotedListingTrackingEnabledUseCase
import com.obdato.functional.search_business.domain.usecase.SetSrpPhotoCarouselExposureUseCase
import com.obdato.functional.search_business.domain.usecase.SrpPaginationFeatureFlagUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchAnalyticsTrackingUseCase
import com.obdato.functional.search_business.extensions.canShowOnMap
import com.obdato.functional.search_business.extensions.toPropertyStatus
import com.obdato.functional.search_business.navigation.data.IntentDestination
import com.obdato.functional.search_business.navigation.target.SRPNavigationTarget
import com.obdato.functional.search_business.navigation.util.SharedSearchIntentHolder
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult
import com.obdato.functional.search_business.utils.AiSearchUtils
import com.obdato.functional.search_business.utils.SaveSearchUtils
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * ViewModel for the Search Result Page (SRP).
 *
 * Screen state holder for search results. All UI state goes through mutableUiState, and list
 * events are routed by handleListViewEvent.
 *
 * Screen state holder for search results. Dialog and UI events are routed into state updates,
 * navigation and analytics, and all screen state lives in one StateFlow.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    internal val searchManager: SearchManager,
    private val router: Router,
    private val getQuickFilterPillsUseCase: GetQuickFilterPillsUseCase,
    private val dismissedAppliedFiltersUseCase: DismissedAppliedFiltersUseCase,
    internal val searchFilterMapperManager: SearchFilterMapperManager,
    private val srpAdsManager: SrpAdsManager,
    private val bannerAdsUtil: BannerAdsUtil,
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val refreshSavedSearchesUseCase: RefreshSavedSearchesUseCase,
    private val propertyCardLdpNavigationUseCase: PropertyCardLDPNavigationUseCase,
    private val propertyCardUseCaseWrapper: PropertyCardUseCaseWrapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val recentSearchManager: RecentSearchManager,
    internal val searchAnalytics: SearchAnalytics,
    private val sharedDeepLinkHolder: SharedDeepLinkHolder,
    private val getSearchRecordBySaveSearchIdUseCase: GetSearchRecordBySaveSearchIdUseCase,
    private val sharedSearchIntentHolder: SharedSearchIntentHolder,
    private val sendSaveItemToAnalyticsUseCase: SendSaveItemToAnalyticsUseCase,
    private val openAppSettingsUseCase: OpenAppSettingsUseCase,
    private val getDefaultListViewUseCase: GetDefaultListViewUseCase,
    private val sendCardClickedAnalyticsUseCase: SendCardClickedAnalyticsUseCase,
    private val sendCardImpressionAnalyticsUseCase: SendCardImpressionAnalyticsUseCase,
    private val sendSearchAddressAnalyticsUseCase: SendSearchAddressAnalyticsUseCase,
    private val settings: Settings,
    private val getHiddenPropertiesIdsUseCase: GetHiddenPropertiesIdsUseCase,
    private val syncOldAndNewLocalDataSourceUseCase: SyncOldAndNewLocalDataSourceUseCase,
    getFlyAroundForSrpFeatureFlagUseCase: GetFlyAroundForSrpFeatureFlagUseCase,
    private val setSrpPhotoCarouselExposureUseCase: SetSrpPhotoCarouselExposureUseCase,
    private val setRentalPromotedListingTrackingEnabledUseCase: SetRentalPromotedListingTrackingEnabledUseCase,
    private val getHapticsFeatureFlagUseCase: GetHapticsFeatureFlagUseCase,
    private val hapticManager: HapticManager,
    internal val getSearchLocationTextUseCase: GetSearchLocationTextUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val observeRmnAdsVisibilityUseCase: ObserveRmnAdsVisibilityUseCase,
    private val rentalFeesTermsToolTipAnalytics: SendRentalFeesTermsToolTipModalImpressionAnalyticUseCase,
    private val getSavedListingsUseCase: GetSavedListingsUseCase,
    private val refreshSavedListingsUseCase: RefreshSavedListingsUseCase,
    private val aiSearchAnalyticsTrackingUseCase: AiSearchAnalyticsTrackingUseCase,
    private val getConsumerPreferencesUseCase: GetConsumerPreferencesUseCase,
    private val getRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
    private val userStore: IUserStore,
    private val registrationGateForSavedSearchUseCase: GetRegistrationGateForSavedSearchUseCase,
    private val generateCombinedItemsUseCase: GenerateCombinedItemsUseCase,
    internal val multiFamilySearchUseCase: MultiFamilySearchUseCase,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val applyRentalApartmentUseCase: ApplyRentalAppartmentUseCase,
    private val realAssistExposureEventUseCase: RealAssistExposureEventUseCase,
    private val getPopularRentalFiltersUseCase: GetPopularRentalFiltersUseCase,
    private val applyPopularRentalFilterUseCase: ApplyPopularRentalFilterUseCase,
    private val srpViewModeProvider: SrpViewModeProvider,
    private val observeRealAnswersEnabledUseCase: ObserveRealAnswersEnabledUseCase,
    private val observeSrpContextUseCase: ObserveSrpContextUseCase,
    private val buildChipDismissAnalyticsEventUseCase: BuildChipDismissAnalyticsEventUseCase,
    private val paginateSrpListUseCase: PaginateSrpListUseCase,
    private val srpPaginationFeatureFlagUseCase: SrpPaginationFeatureFlagUseCase
) : ViewModel() {

    // Guards initialize: compareAndSet succeeds only while this is false, so the full collector
    // setup runs on the first call alone. Nothing in this class sets it back to false, so every
    // later call takes the refresh branch instead.
    private val inFlight = AtomicBoolean(false)

    // Holds the collector of the most recent pagination request. loadNextSrpPage cancels it before
    // starting another, so results from an older page request stop being applied once a newer
    // request begins.
    internal var searchJob: Job? = null

    // Pending one-shot UI events; events exposes the first one whose value is not in
    // handledEventIds, or null when the set is empty or every entry is already handled.
    private val mutableEvents = MutableStateFlow<Set<SearchUiEvent>>(emptySet())
     // This set holds the events themselves, compared by equality, and is not observed. Adding to
     // it does not re-run the map below. events only recomputes when mutableEvents receives a new
     // set that is not equal to the current one. It is a plain set, so writes from another thread
     // race with the read inside the map.
     // It also tracks which card impressions have been handled per scroll direction.
     // Format: propertyId followed by the scrollingDown flag
     private val handledEventIds = mutableSetOf<Any>()

     // Emits the first event that has not been marked as handled yet
     val events: StateFlow<SearchUiEvent?> = mutableEvents.map { eventsSet ->
         eventsSet.firstOrNull { it !in handledEventIds }
     }.stateIn(
         scope = viewModelScope,
         started = SharingStarted.Eagerly,
         initialValue = null
     )

     // Any searchContext written here is replaced in uiState by the latest value from
     // observeSrpContextUseCase(). It must stay above uiState, which reads it during construction.
     // The results list asks the view model for the ad banner at each of its ad slots.
     @Suppress("UNCHECKED_CAST")
     val mutableUiState = MutableStateFlow<SearchUiState>(
         SearchUiState(adBannerProvider = SearchViewModelAdBannerProvider(this) as (Int) -> UiAdBanner?)
     )

     // combine emits only after both sources have emitted once, so until observeSrpContextUseCase
     // produces a value, uiState.value is the plain SearchUiState() from initialValue rather than
     // mutableUiState's value. Each later write to mutableUiState reaches uiState through a
     // coroutine, so uiState.value can briefly trail mutableUiState.value.
     val uiState: StateFlow<SearchUiState> = combine(
         mutableUiState,
         observeSrpContextUseCase()
     ) { state, srpContext ->
         state.copy(srpPayload = srpContext)
     }.stateIn(
         scope = viewModelScope,
         started = SharingStarted.Eagerly,
         initialValue = SearchUiState()
     )

     var currentItems: List<CombinedListType>? = null

     // The default lazy is synchronized, so the flag use case runs once, on first access, and its
     // result is reused for the life of the view model.
     val showFlyAroundForSrpFlag: Lazy<Boolean?> = lazy { getFlyAroundForSrpFeatureFlagUseCase() }

     val bannerAdsLoaded = AtomicBoolean(false)

     var isBannerAdsInitialized = false

    private val isPaginationStructuredSummaryEnabled = AtomicBoolean(false)

    private val observedRealAnswerPropertyIds: MutableSet<String> = mutableSetOf()

    // Records whether a listing detail page was opened from the results: onListingCardClicked sets
    // LdpViewed, resetLdpViewedState sets LdpNotViewed, and trackPageView reads the value to
    // decide whether returning to the list counts as a page view. As a StateFlow, emitting the
    // value it already holds notifies no collector.
    private val _navigationEvent = MutableStateFlow<LdpViewedState>(LdpViewedState.LdpNotViewed)
    val navigationEvent: StateFlow<LdpViewedState> = _navigationEvent.asStateFlow()

    private var listItems: List<CombinedListType> = emptyList()

    // LazyThreadSafetyMode.NONE does no locking, so if two threads read this before it is set,
    // each may call the flag use case.
    private val isFlyAroundEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        getFlyAroundForSrpFeatureFlagUseCase()
    }

    private val isPhotoCarouselEnabled = AtomicBoolean(false)

    private val _events = MutableStateFlow<SearchUiEvent?>(null)

    // Turns true after the first popular-filter impression is dispatched and stops
    // trackPopularFiltersImpression from sending another for the life of this view model.
    private var hasLoaded = false
    // Read through isLazyFeatureEnabled by loadDefaultView when deciding isFlyAroundAvailable;
    // computed once, on the first read.
    private val flyAroundForSrpEnabled by lazy { getFlyAroundForSrpFeatureFlagUseCase() }

    // Created with no replay and no buffer: emit waits until the current subscribers take the set,
    // and with no subscriber the set is dropped, so a collector that subscribes later sees only
    // sets emitted after it joined.
    private val _savedListingsFlow = MutableSharedFlow<Set<String>>()
    val savedListingsFlow = _savedListingsFlow.asSharedFlow()

    // This is a read-only view; changes go through _navigationEvent.
    private val ldpViewedState: StateFlow<LdpViewedState> = _navigationEvent.asStateFlow()

    // getAdBanner picks a banner from this list by uiIndex; while the list is empty, every lookup
    // returns null.
    var adBanners: List<UiAdBanner> = emptyList()

    private val isRefreshPending = AtomicBoolean(false)

    // Set by the first EmptyTitle result, which applies the input's filters; later ones clear the location.
    internal val initialSearchTriggered = AtomicBoolean(false)

    // Turns an intent destination into a search: SRP applies the given input, SaveSearch loads a
    // saved search from the backend by its id, and SearchHomes clears the current search and
    // closes the dialog.
    private suspend fun handleIntentDestination(destination: IntentDestination) {
        when (destination) {
            is IntentDestination.SRP -> {
                applySearchInput(destination.baseSearchInput)
            }
            is IntentDestination.SaveSearch -> {
                // When the backend lookup fails or returns no input, performBackendSearch leaves
                // the search unchanged.
                performBackendSearch(destination.backendSavedSearchId)
            }
            is IntentDestination.SearchHomes -> {
                searchHomes()
            }
        }
    }

    // Entry for SRP navigation targets taken from the router; deep link results and intent
    // destinations go to their own handlers, and both branches return Unit.
    internal suspend fun handleNavigationTarget(navigationTarget: SRPNavigationTarget) = when (navigationTarget) {
        is SRPNavigationTarget.FromDeeplink -> {
            handleDeepLinkResult(navigationTarget.parseResult)
        }
        is SRPNavigationTarget.FromIntent -> {
            handleIntentDestination(navigationTarget.intentDestination)
        }
    }

    // The filter is applied inside a launched coroutine, while the click analytics are sent right
    // away, so the event may be dispatched before the search state holds the new filter.
    private fun handlePopularFilterSelected(chip: ChipModel) {
        safeLaunch {
            searchManager.runOnState { applyPopularRentalFilterUseCase.apply(this, chip) }
        }
        trackPopularChipClick(chip)
    }

    // A null id does nothing. Only first-page results are searched: for an id among paginated
    // listings or absent from the results, indexOfFirst gives -1, getOrNull(-1) gives null, and
    // the card carries no photos.
    private fun onPropertyClicked(propertyId: String?) {
        if (propertyId == null) {
            return
        }
        val state = mutableUiState.value.searchResultContainerState
        val result = (state as? SearchResultContainerState.Success)?.results
        val properties = result?.results ?: emptyList()
        val index = properties.indexOfFirst { it.propertyId == propertyId }
        // Minimal card built from the id; only the photos of the matching listing are carried over
        val model = PropertyCardModel(
            propertyId = propertyId,
            photos = properties.getOrNull(index)?.photos,
        )
        onListingCardClicked(model)
    }

    private fun searchHomes() {
        // The search with the current filters is started before the filters dialog is closed.
        searchManager.clearSearch()
        // hideDialogAndRefreshSavedSearches does its work in a coroutine and reads the manager
        // state when that coroutine starts, so the dialog closes only after the saved-search check
        // returns.
        hideDialogAndRefreshSavedSearches()
    }

    // Used by later initialize calls to refresh saved-search state; getAllSavedSearches is started
    // from a launch on the injected dispatcher, and the returned Job is that outer launch.
    private fun refreshSavedData(): Job {
        return (viewModelScope + dispatcher).launch {
            getAllSavedSearches()
        }
    }

    // Only a Success state can give true, and only when at least one of its first-page properties
    // has canShowOnMap; Loading, NoResult, other states and an empty result list give false.
    // loadDefaultView combines this with the fly-around flag to set isFlyAroundAvailable.
    internal fun containsFlaggedProperty(searchResultsState: SearchResultContainerState): Boolean {
        return when (searchResultsState) {
            is SearchResultContainerState.Success -> {
                searchResultsState.results.results.any {
                    it.canShowOnMap
                }
            }
            else -> false
        }
    }

    // Saves the manager's current input, stamped with the versioned client header from AppConfig.
    // On success the saved state becomes Saved and isSavedSearchEnabled is recomputed with
    // isSearchSaved true; on failure only the state becomes Error and the enabled flag keeps its
    // old value. A toast follows in both cases.
    private suspend fun saveSearch() {
        val clientId = AppConfig(context).versionedHeader
        val versionedInput = searchManager.state.value.withClientId(clientId)
        val isSaved = createSavedSearchUseCase.createSavedSearch(searchInput = versionedInput).isSuccess

        if (isSaved) {
            mutableUiState.update {
                it.copy(
                    savedSearchState = SavedSearchState.Saved,
                    isSavedSearchEnabled = SaveSearchUtils.saveSearchStatus(
                        versionedInput.filters.searchPropertyStatusMode,
                        versionedInput.location.areaType,
                        true
                    ),
                )
            }
        } else {
            mutableUiState.update {
                it.copy(savedSearchState = SavedSearchState.Error)
            }
        }

        // The snackbar host is read from uiState, the combined flow, not from mutableUiState.
        SaveSearchToastUtils.showToast(
            isSuccess = isSaved,
            snackbarHostState = uiState.value.snackbarHostState
        )
    }

    // Takes one snapshot of the manager state, asks whether it is already saved, then closes any
    // dialog and sets isSavedSearchEnabled in a single update; the dialog stays open until the
    // saved check returns.
    private fun hideDialogAndRefreshSavedSearches() {
        viewModelScope.launch {
            val state = searchManager.state.value
            val updateResult = searchManager.isSearchInputSaved(state)
            mutableUiState.update {
                it.copy(
                    dialogState = SearchDialogState.None,
                    isSavedSearchEnabled = SaveSearchUtils.saveSearchStatus(
                        state.filters.searchPropertyStatusMode,
                        state.location.areaType,
                        updateResult
                    )
                )
            }
        }
    }

    // The link name depends only on whether the view is LIST; a MAP view builds the key with
    // false.
    private fun trackAiSearchBoxClick() {
        aiSearchAnalyticsTrackingUseCase.track(
            AiSearchTracking(
                action = Action.AI_SEARCH_BOX_CLICK,
                event = "click",
                linkName = AiSearchUtils.buildSrpKey(uiState.value.viewMode == SearchResultsPageViewMode.LIST, ":searchBox:focus"),
            )
        )
    }

    // Clears any open dialog and shows Loading before the input is used. The cast requires the
    // data to be a SearchInput and throws for anything else, null included.
    private suspend fun handleDeepLinkSearch(searchInput: SrpDeepLinkData?) {
        val input = searchInput as SearchInput
        val none = SearchDialogState.None
        // Comparing first skips a state write when no dialog is open.
        if (uiState.value.dialogState != none) {
            updateDialogState(none)
        }
        setLoadingState()
        // Current-location searches without a zip code only update the view type and filters
        if (input.metadata?.searchCategory == SearchCategory.CURRENT_LOCATION && input.location.locationInfo.zipCode.isNullOrBlank()) {
            // loadDefaultView is not called on this path, so the deep link's view type is stored
            // in the manager state without the screen mode being recomputed here; a null view type
            // leaves the stored one as it is.
            val viewTypes = input.viewModeFromDeeplink
            if (viewTypes != null) {
                searchManager.runOnState { copy(viewModeFromDeeplink = viewTypes) }
            }
            updateFilters(input.filters)
            return
        }
        applySearchInput(input)
    }

    // The event is still sent when the property is not found: an empty SearchProperty goes out
    // with the given rank.
    internal fun sendSaveItemAnalytics(
        propertyCardModel: PropertyCardModel,
        listingIndex: Int,
        saveStatus: SavedListingSnackbarResult,
    ) {
        sendSaveItemToAnalyticsUseCase.trackSaveItem(
            searchRank = listingIndex,
            property = findPropertyById(propertyCardModel.propertyId) ?: SearchProperty(),
            saveStatus = saveStatus
        )
    }

    private fun setLoadingState() {
        // Only the results container changes, to Loading; every other field of the state is kept.
        mutableUiState.update { it.copy(searchResultContainerState = SearchResultContainerState.Loading) }
    }

    // True when the result count lies between 1 and 200
    internal fun isResultCountInRange(propertyCards: SearchResultContainerState): Boolean = when (propertyCards) {
        is SearchResultContainerState.Success -> propertyCards.results?.total in 1..200
        else -> false
    }

    // Returns the flag cached in flyAroundForSrpEnabled.
    internal fun isLazyFeatureEnabled(): Boolean = flyAroundForSrpEnabled

    // Flips LIST and MAP inside a coroutine and, in the same update, recomputes
    // isSavedSearchEnabled from the manager's status mode, area type and the saved check; the new
    // mode then goes to srpViewModeProvider and to analytics as both a global and a toggle event.
    private fun toggleSearchMode() {
        launchInViewModelScope {
            val searchResults = searchManager.isSearchInputSaved(searchManager.state.value)

            mutableUiState.update { currentState ->
                currentState.copy(
                    viewMode = when (currentState.viewMode) {
                        SearchResultsPageViewMode.LIST -> SearchResultsPageViewMode.MAP
                        SearchResultsPageViewMode.MAP -> SearchResultsPageViewMode.LIST
                    },
                    isSavedSearchEnabled = SaveSearchUtils.saveSearchStatus(
                        searchPropertyStatusMode = searchManager.state.value.filters.searchPropertyStatusMode,
                        areaType = searchManager.state.value.location.areaType,
                        isSearchSaved = searchResults
                    )
                )
            }

            val viewMode = uiState.value.viewMode
            srpViewModeProvider.setMapMode(viewMode == SearchResultsPageViewMode.MAP)

            searchAnalytics.saveGlobal(SearchAnalyticsGlobal.ViewMode(viewMode = viewMode))
            searchAnalytics.dispatch(SearchAnalyticsEvent.MapListViewToggleEvent(viewMode = viewMode))
        }
        // These two lines run without waiting for the coroutine above: map layers are cleared in
        // the analytics globals and a page view is dispatched on every toggle.
        searchAnalytics.saveGlobal(SearchAnalyticsGlobal.SearchMapLayersState(mapLayers = null))
        searchAnalytics.dispatch(SearchAnalyticsEvent.PageViewEvent())
    }

    // Only the three popular chip types have analytics names; any other type returns without
    // dispatching. isSelected reports the opposite of the chip's isSelected value as received.
    private fun trackPopularChipClick(chip: ChipModel) {
        val filterType = when (chip.type) {
            ChipModelType.PopularApplyNow -> "apply_now"
            ChipModelType.PopularPetFriendly -> "pet_friendly"
            ChipModelType.PopularRentSpecials -> "rent_specials"
            else -> return
        }
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.PopularFilterClickEvent(
                filterType = filterType,
                isSelected = !chip.isSelected
            )
        )
    }

    // Routes list events. loadBannerAds here is the overload that takes a result total and
    // preloads ads, not the no-argument one that collects ad state. Seeing more results requests
    // the next page, and reaching the end logs the end-of-results impression at most once.
    private fun handleListViewEvent(event: SearchListViewEvent) {
        when (event) {
            is SearchListViewEvent.OnEditFiltersClicked -> updateDialogState(SearchDialogState.SearchFilterDialog)
            is SearchListViewEvent.OnSaveClicked -> onSaveClicked(event.propertyCardModel, event.wasSaved, event.listingIndex)
            is SearchListViewEvent.OnCardClicked -> onListingCardClicked(event.propertyCardModel)
            is SearchListViewEvent.OnClickContactAgent -> onContactAgentClick(event)
            is SearchListViewEvent.OnSeenBannerAd -> onSeenBannerAd(event.seenAdIndex, event.totalResults, event.currentIndex)
            is SearchListViewEvent.OnInitialAdLoadTriggered -> loadBannerAds(event.totalResults)
            is SearchListViewEvent.OnAdBannerListDisposal -> refreshSrpAds()
            is SearchListViewEvent.OnCardVisible -> onCardVisible(event.propertyCardModel, event.listingIndex, event.scrollingDown)
            is SearchListViewEvent.OnFlyAroundClicked -> onFlyAroundClicked(event.propertyId)
            is SearchListViewEvent.OnInfoIconClicked -> sendRentalFeesTooltipImpression(event.pageName)
            is SearchListViewEvent.OnBuilderPromotionTagImpression -> trackPromotionsTagsImpression(
                propertyId = event.propertyId,
                listingIndex = event.listingIndex,
                textBadge = event.textBadge
            )

            is SearchListViewEvent.OnSeeMoreResultsClicked -> loadNextSrpPage()
            is SearchListViewEvent.OnEndOfResultsReached -> markEndOfResultsReached()
        }
    }

    // Dispatches at most one impression per view model, naming the popular chips present in chip
    // order. Example: chips PopularPetFriendly, Filters, PopularApplyNow send pet_friendly and
    // apply_now. A list with none of the three leaves hasLoaded false, so a later emission can
    // still send the impression.
    private fun trackPopularFiltersImpression(chips: List<ChipModel>) {
        if (hasLoaded) return

        val filtersPresent = chips.mapNotNull { chip ->
            when (chip.type) {
                ChipModelType.PopularApplyNow -> "apply_now"
                ChipModelType.PopularPetFriendly -> "pet_friendly"
                ChipModelType.PopularRentSpecials -> "rent_specials"
                else -> null
            }
        }

        if (filtersPresent.isNotEmpty()) {
            hasLoaded = true
            searchAnalytics.dispatch(SearchAnalyticsEvent.PopularFiltersImpressionEvent(filtersPresent = filtersPresent))
        }
    }

    // Runs the snackbar helper for this view model inside a coroutine.
    internal fun showSnackBar(searchSnackbar: SearchSnackbar) {
        launchInViewModelScope {
            SearchViewModelSnackbar(searchSnackbar, this@SearchViewModel)()
        }
    }

    private fun synchronizeHiddenProperties() {
        launchInViewModelScope {
            syncOldAndNewLocalDataSourceUseCase()
        }
    }

    // Collects ad state for the life of the view model; collectLatest cancels applyBannerAds for
    // an older state when a newer one arrives. initialize calls this on its first call only.
    private fun loadBannerAds() {
        launchInViewModelScope {
            srpAdsManager.state.collectLatest { adState ->
                applyBannerAds(adState)
            }
        }
    }

    // Only bottomSheetState changes; None closes the sheet.
    private fun setBottomSheetState(bottomSheetState: SearchBottomSheetState) {
        mutableUiState.update { currentState ->
            currentState.copy(bottomSheetState = bottomSheetState)
        }
    }

    // Decides the view mode by precedence. The default-list-view use case, given the status or
    // FOR_SALE when none is set, yields true or no preference, never false. A deep-link view type
    // overrides it and is persisted as the last displayed view. For a new user whose first
    // consumer intent is browse or buy, the GXX2604 flag value replaces both. With no preference
    // left, the last view saved in settings decides: LIST if it says list, MAP otherwise.
    internal fun loadDefaultView() {
        val searchInput = searchManager.state.value
        val viewMode = searchInput.filters.searchPropertyStatusMode
            .let { propertyStatus -> getDefaultListViewUseCase.getDefaultListView(propertyStatus ?: SearchPropertyStatus.FOR_SALE) }
        var isListViewDefault: Boolean? = if (viewMode) true else null
        // If there's a view mode from deeplink, extract its type
        searchInput.viewModeFromDeeplink?.let {
            settings.setLastViewDisplayedOnSrp(it.type)
            isListViewDefault = (it.type == DefaultViewTypes.LIST.type)
        }
        // capture current searchResultsState before launching
        val containsFlaggedProperties = containsFlaggedProperty(mutableUiState.value.searchResultContainerState)
        val ftueBuyOptions = setOf(FTUEOptionsToSelect.BROWSE_KEY.value, FTUEOptionsToSelect.BUY.value)

        launchInViewModelScope {
            val isGxx2604Enabled =
                getFeatureFlagEnabledUseCase(
                    UaFeatureKeys.GXX2604_FTUE_FOR_SALE_LIST_VIEW,
                )

            // A null preferences result, null intents or an empty intents list give a null first
            // intent, which the set does not contain, so the user is not treated as a new FTUE
            // user.
            val isFtueNewUser = settings.isNewUser && ftueBuyOptions.contains(getConsumerPreferencesUseCase()?.intents?.firstOrNull())

            if (isFtueNewUser) {
                isListViewDefault = isGxx2604Enabled
            }

            // Example: status FOR_RENT, use case false, no deep link and not a new user leave
            // isListViewDefault null, so a saved last view of MAP gives MAP. isFlyAroundAvailable
            // uses the flagged-property check taken before the launch.
            mutableUiState.update { currentState ->
                currentState.copy(
                    viewMode =
                        when (isListViewDefault) {
                            true -> SearchResultsPageViewMode.LIST
                            false -> SearchResultsPageViewMode.MAP
                            else ->
                                if (settings.lastViewDisplayedOnSrp() == DefaultViewTypes.LIST.type) {
                                    SearchResultsPageViewMode.LIST
                                } else {
                                    SearchResultsPageViewMode.MAP
                                }
                        },
                    isFlyAroundAvailable =
                        isLazyFeatureEnabled() && containsFlaggedProperties,
                )
            }
        }
    }

    // Opening the filter dialog dispatches FiltersPanelOpenEvent on each request, even when it is
    // already open; other dialog states change without analytics.
    private fun updateDialogState(dialogState: SearchDialogState) {
        if (dialogState == SearchDialogState.SearchFilterDialog) {
            searchAnalytics.dispatch(SearchAnalyticsEvent.FiltersPanelOpenEvent())
        }
        mutableUiState.update { currentState ->
            currentState.copy(dialogState = dialogState)
        }
    }

    // Reads the status mode once, at call time, using FOR_SALE when it is null, and keeps the
    // pills flow collected for the life of the view model; each call adds another collector and
    // does not stop earlier ones.
    internal fun loadFilterPicks() {
        val filters = searchManager.state.value.filters

        getQuickFilterPillsUseCase.getPills(filters.searchPropertyStatusMode ?: SearchPropertyStatus.FOR_SALE)
            .onEach { filterPicks ->
                mutableUiState.update { state ->
                    state.copy(filterMenus = filterPicks)
                }
            }.launchIn(viewModelScope)
    }

    // Launches work on the injected dispatcher, then maps the manager result to a container state.
    // The launched work records a recent search for the current input and refreshes saved searches
    // and saved listings. A search event is dispatched only in LIST view.
    internal fun updateSearchResultState(searchResult: SearchResult?): SearchResultContainerState {
        viewModelScope.launch(dispatcher) {
            recentSearchManager.createRecentSearch(searchManager.state.value)
            getAllSavedSearches()
            refreshSavedListingsUseCase()
        }

        if (uiState.value.viewMode == SearchResultsPageViewMode.LIST) {
            searchAnalytics.dispatch(SearchAnalyticsEvent.SearchEvent())
        }

        // The tracked count adds nearby expanded results to the main count. Example: count 0 with
        // 3 expanded gives 3 and a Success; count 0 with no expanded results gives 0 and NoResult,
        // as does a null result.
        val trackedCount =
            searchResult?.let {
                it.count + (it.expandedResults?.count ?: 0)
            }

        return if (searchResult != null && trackedCount != 0) {
            // Each Success starts another collector of property card events through
            // initializePropertyCardEventResultState.
            initializePropertyCardEventResultState()
            SearchResultContainerState.Success(searchResult)
        } else {
            SearchResultContainerState.NoResult
        }
    }

    // Every emission of hidden ids replaces the manager input with a copy of its current state
    // that carries them; the lambda reads searchManager.state.value rather than its receiver.
    private fun loadHiddenProperties() {
        getHiddenPropertiesIdsUseCase()
            .onEach { hiddenProperties ->
                searchManager.runOnState {
                    searchManager.state.value.copy(propertiesIdsHidden = hiddenProperties)
                }
            }.launchIn(viewModelScope)
    }

    // Requests the next page only when the first page is a Success with results and no page
    // request is already Loading. The available count is first-page results plus appended ones;
    // reaching the total sets EndOfResults and isTrueEndOfSrpList without a request. Example: 20
    // first-page results, 20 appended and total 40 give 40 >= 40, so the list ends.
    private fun loadNextSrpPage() {
        val currentState = mutableUiState.value
        val currentResultsState = currentState.searchResultContainerState as? SearchResultContainerState.Success ?: return
        val userResults = currentResultsState.results ?: return

        if (currentState.srpPaginationState is SrpPaginationState.Loading) {
            return
        }

        val currentProperties = currentState.srpPaginationState.appendedProperties
        val currentAvailableListings = userResults.results.size + currentProperties.size

        // The see-more click is logged before the end check, so it is sent even when no page is
        // requested.
        searchAnalytics.dispatch(SearchAnalyticsEvent.SeeMoreResultsClickEvent())
        if (currentAvailableListings >= userResults.total) {
            mutableUiState.update { state ->
                state.copy(
                    srpPaginationState = SrpPaginationState.EndOfResults(currentProperties),
                    isTrueEndOfSrpList = true,
                )
            }
            return
        }

        // Cancelling the earlier collector keeps it from applying its page after this request
        // begins.
        searchJob?.cancel()

        // While Loading is set, later calls return early at the Loading check until a result or an
        // error replaces it.
        mutableUiState.update { state ->
            state.copy(
                srpPaginationState = SrpPaginationState.Loading,
                isPaginationLoading = true,
            )
        }

        // The use case receives the first-page result, the listings appended so far, the card
        // event state and the RMN flag, and emits one Result per outcome.
        val resultFlow =
            paginateSrpListUseCase
                .paginate(
                    userResults,
                    currentProperties,
                    currentState.propertyCardEventResultState,
                    currentState.isRmnExperienceEnabled,
                )
        searchJob =
            resultFlow
                .onEach { result ->
                    val error = result.exceptionOrNull()
                    // Each Result is either applied or reported as an error; both paths first
                    // check that the first-page result on screen is still the one this request
                    // started from.
                    if (error == null) {
                        applyPaginatedResults(userResults, result.getOrThrow())
                    } else {
                        setPaginationError(userResults, currentProperties, error)
                    }
                }.launchIn(viewModelScope)
    }

    // Popular filters are visible only while the chip list is non-empty; each emission also tries
    // the one-time impression.
    private fun loadPopularRentalFilters() {
        getPopularRentalFiltersUseCase().onEach { chips ->
            mutableUiState.update {
                it.copy(
                    popularFilterMenus = chips,
                    isPopularFiltersVisible = chips.isNotEmpty()
                )
            }
            trackPopularFiltersImpression(chips)
        }.launchIn(viewModelScope)
    }

    // Collect the latest results from SearchManager.
    private fun loadSearchResults(): Job = viewModelScope.launch {
        // firstPageLoaded is read before results are written, so the first-page logic sees the
        // flag as it stood for this emission. observeSearchResults collects the same results flow
        // separately.
        searchManager.results.collectLatest { results ->
            val firstPageLoaded = mutableUiState.value.firstPageLoaded
            mutableUiState.update {
                it.copy(results = results, resultsUpdatedAt = System.currentTimeMillis())
            }
            when (results) {
                is SearchManagerState.Success -> {
                    // The manager delivers the first page; later pages come from loadNextSrpPage. It is
                    // the last page when it holds every match.
                    val numPageLoaded = 1
                    // A page is the last one when it already holds at least the total. Example: 20
                    // results of total 20 is the last page; 20 of 45 is not.
                    val isLastPage = results.latest.results.size >= results.latest.total
                    // Runs on the first load that has listings: ads are preloaded with the total,
                    // FirstPageLoadedEvent goes out and firstPageLoaded turns true, so later
                    // emissions skip this block while the flag stays set.
                    if (!firstPageLoaded && results.latest.results.isNotEmpty()) {
                        loadBannerAds(results.latest.total)
                        searchAnalytics.dispatch(
                            SearchAnalyticsEvent.FirstPageLoadedEvent(
                                numPageLoaded = numPageLoaded,
                                nearbyResultsLimit = results.latest.expandedCount,
                                searchInput = searchManager.state.value,
                                isLastPage = isLastPage,
                                totalPropertiesReturned = results.latest.count
                            )
                        )
                        mutableUiState.update { it.copy(firstPageLoaded = true) }
                    }
                    if (isLastPage && numPageLoaded > 1) {
                        markEndOfResultsReached()
                    }
                }
                else -> {}
            }
        }
    }

    // Search analytics event signaling we've reached the end of results.
    private fun markEndOfResultsReached() {
        // hasLoggedEndOfResultsImpression limits the impression to one dispatch, whether it comes
        // from the end-of-results list event or from loadSearchResults.
        if (!mutableUiState.value.hasLoggedEndOfResultsImpression) {
            searchAnalytics.dispatch(SearchAnalyticsEvent.EndOfResultsImpressionEvent())
            mutableUiState.update { it.copy(hasLoggedEndOfResultsImpression = true) }
        }
    }

    private fun logRealAssistExposure() {
        launchInViewModelScope {
            realAssistExposureEventUseCase()
        }
    }

    // Only with the AND_RENTALS_FF_MFH flag on, collects every manager state on the injected
    // dispatcher for the life of the view model and passes each one to the multi-family collector.
    private fun multiFamilySearch() {
        if (getFeatureFlagEnabledUseCase(RentalsFeatureKeys.AND_RENTALS_FF_MFH)) {
            viewModelScope.launch(dispatcher) {
                searchManager.state.collect(SearchViewModelMultiFamilyCollector(this@SearchViewModel))
            }
        }
    }

    // loadBannerAds(totalResults) reads shouldLoadAdsForRmn through uiState, so ads are preloaded
    // only once this value has reached true.
    private fun observeShouldLoadAdsForRmn() {
        observeRmnAdsVisibilityUseCase().onEach { enabled ->
            mutableUiState.update { it.copy(shouldLoadAdsForRmn = enabled) }
        }.launchIn(viewModelScope)
    }
    // Called when the list reports that its ad banners were disposed.
    internal fun refreshSrpAds() {
        srpAdsManager.clearAds()
    }

    // Navigates to the location's detail page, then sends address analytics; a null mprId is sent
    // as an empty string, and isMap follows the current view mode.
    private fun onAddressSearch(locationInfo: AutoCompleteSectionLocationInfo) {
        launchInViewModelScope {
            propertyCardLdpNavigationUseCase.navigateToLocationLdp(locationInfo)
            sendSearchAddressAnalyticsUseCase.send(locationInfo.mprId.orEmpty(), isMap = uiState.value.viewMode == SearchResultsPageViewMode.MAP)
        }
    }

    // A property missing from the results is sent as an empty SearchProperty, a null index as 0
    // and a null badge as an empty string; the timestamp is the current epoch milliseconds as
    // text.
    private fun trackPromotionsTagsImpression(propertyId: String?, listingIndex: Int?, textBadge: String?) {
        val property = findPropertyById(propertyId)
        val now = System.currentTimeMillis().toString()
        val listingEventParams = ListingEventParams(
            searchProperty = property ?: SearchProperty(),
            listingIndex = listingIndex ?: 0
        )
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.BuilderPromotionsTagsImpressionEvent(
                promotion = textBadge.orEmpty(),
                timestamp = now,
                listingParams = listingEventParams
            )
        )
    }

    // Sends at most one impression per card per scroll direction, keyed as propertyId followed by
    // the Boolean, such as p1true. Example: p1 seen scrolling down adds p1true, removes p1false
    // and sends; seen down again, add fails and nothing is sent; seen scrolling up adds p1false,
    // removes p1true and sends again. A card whose property is not found stays marked but sends
    // nothing. initialize clears the set.
    private fun onCardVisible(propertyCardModel: PropertyCardModel, listingIndex: Int?, scrollingDown: Boolean) {
        val propertyId = propertyCardModel?.propertyId ?: return
        val currentEventId = "${propertyId}$scrollingDown"

        if (handledEventIds.add(currentEventId)) {
            // First event for this scroll direction, remove the opposite one
            val oppositeEventId = "${propertyId}${!scrollingDown}"
            handledEventIds.remove(oppositeEventId)
            launchInViewModelScope {
                findPropertyById(propertyId)?.let {
                    sendCardImpressionAnalyticsUseCase.send(listingIndex ?: 0, it,propertyCardModel!!)
                }
            }
        }
    }

    // Opens the legacy lead form only for a property found in the results, but the click event is
    // always dispatched, with index 0 and an empty property as fallbacks. Promoted-listing
    // tracking is enabled only when the property has promotion asset ids; an unknown property
    // turns it off.
    private fun onContactAgentClick(event: SearchListViewEvent.OnClickContactAgent) {
        val targetProperty = findPropertyById(event.propertyId)
        targetProperty?.let {
            updateDialogState(SearchDialogState.LegacyLeadFormDialog(it))
        }
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.ContactAgentClickEvent(
                index = event.listingIndex ?: 0,
                searchProperty = targetProperty ?: SearchProperty(),
                searchId = ""
            )
        )
        val shouldEnableTracking = targetProperty?.searchPromotionAssetIds?.isNotEmpty() ?: false
        setRentalPromotedListingTrackingEnabledUseCase(shouldEnableTracking)
    }
    // Shows the toolbar, computes the rental filter from the state at call time, then applies it
    // in a coroutine; runOnState returns that precomputed input, so any change to the state in
    // between is replaced.
    internal fun applyApartmentFilter() {
        setUiVisibility(true)
        val currentFilter = applyRentalApartmentUseCase.applyRentalFilter(searchManager.state.value)
        launchInViewModelScope {
            searchManager.runOnState {
                currentFilter
            }
        }
    }

    // Closes the location permission dialog by setting it to None; no other field changes.
    private fun resetSearchState() {
        mutableUiState.update { currentState ->
            currentState.copy(
                locationPermissionDialogState = LocationPermissionDialogState.None,
            )
        }
    }

    // Marks pagination as failed, but only while the results it was started for are still shown.
    private fun setPaginationError(initial: SearchResult, previouslyAppended: List<SearchProperty>, error: Throwable?) {
        // Cancellation leaves the state untouched. Other errors set Error with the previously
        // appended listings, so those stay listed, but only while the first-page result on screen
        // still equals the one the request started from.
        if (error is CancellationException) {
            // expected exception, do nothing
        } else {
            mutableUiState.update { currentState ->
                val currentResults =
                    (currentState.searchResultContainerState as? SearchResultContainerState.Success)?.results
                if (currentResults == initial) {
                    currentState.copy(
                        srpPaginationState = SrpPaginationState.Error(previouslyAppended),
                    )
                } else {
                    currentState
                }
            }
        }
    }

    private fun sendRentalFeesTooltipImpression(pageName: String) {
        rentalFeesTermsToolTipAnalytics.trackTooltipImpression(pageName)
    }

    // Marks saved searches Unknown, refreshes them, and on success sets Loaded with a fresh
    // isSavedSearchEnabled; on failure it sets Error and keeps the enabled flag as it was.
    private fun getAllSavedSearches() {
        launchInViewModelScope {
            mutableUiState.update { it.copy(savedSearchesState = SavedSearchesState.Unknown) }
            val refreshResult = refreshSavedSearchesUseCase.refresh()

            refreshResult.fold(
                onSuccess = {
                    mutableUiState.update {
                        // update re-runs its lambda if another writer changed the state first, so
                        // this saved check may run more than once for one refresh.
                        val isSaved = searchManager.isSearchInputSaved(searchManager.state.value)
                        it.copy(
                            isSavedSearchEnabled = SaveSearchUtils.saveSearchStatus(
                                searchPropertyStatusMode = searchManager.state.value.filters.searchPropertyStatusMode,
                                areaType = searchManager.state.value.location.areaType,
                                isSearchSaved = isSaved,
                            ),
                            savedSearchesState = SavedSearchesState.Loaded,
                        )
                    }
                },
                onFailure = {
                    mutableUiState.update {
                        it.copy(savedSearchesState = SavedSearchesState.Error)
                    }
                },
            )
        }
    }

    // Applies a loaded page only while the results it was requested for are still shown.
    private fun applyPaginatedResults(initial: SearchResult, page: PaginateSrpListResult) {
        var applied = false
        mutableUiState.update { currentState ->
            val currentResults =
                (currentState.searchResultContainerState as? SearchResultContainerState.Success)?.results
            if (currentResults == initial) {
                applied = true
                // A page marked as the end becomes EndOfResults, otherwise Loaded; both hold all
                // appended listings merged so far.
                val remainingState = if (page.isEndOfResults) {
                    SrpPaginationState.EndOfResults(page.mergedAppended)
                } else {
                    SrpPaginationState.Loaded(page.mergedAppended)
                }
                // Cards are replaced only when the page brings them. isPaginationLoading is true
                // at the end or when the first-page total is 1 to 200: total 150 and not the end
                // gives true, total 500 and not the end gives false. Real answers are turned off
                // once a page is appended.
                currentState.copy(
                    propertyCardContainer = page.cards ?: currentState.propertyCardContainer,
                    srpPaginationState = remainingState,
                    isPaginationLoading = page.isEndOfResults || isResultCountInRange(currentState.searchResultContainerState),
                    isRealAnswersEnabled = false,
                )
            } else {
                currentState
            }
        }
        // Combined items are rebuilt only after a page was applied, so a page for results no
        // longer shown triggers no rebuild.
        if (applied) updateCombinedItems()
    }

    // Takes the Success snapshot before launching. The card's search results are updated with
    // first-page and appended listings, click analytics use the first-page result or an empty
    // SearchResult, and LdpViewed is set last, so a later list page view is counted.
    private fun onListingCardClicked(propertyCardModel: PropertyCardModel) {
        val success = uiState.value.searchResultContainerState as? SearchResultContainerState.Success
        launchInViewModelScope {
            propertyCardUseCaseWrapper.updateSearchResults(
                propertyCardModel,
                getAllProperties(),
            )
            sendCardClickedAnalyticsUseCase.send(propertyCardModel, success?.results ?: SearchResult())
            _navigationEvent.emit(LdpViewedState.LdpViewed)
        }
    }

    // The dismissal is applied in a coroutine; the analytics event is built and sent at once, and
    // nothing is sent when the builder returns null.
    private fun chipFilterDismissed(chip: ChipModel) {
        launchInViewModelScope {
            searchManager.runOnState {
                copy(filters = dismissedAppliedFiltersUseCase.dismissChip(chip, filters))
            }
        }
        buildChipDismissAnalyticsEventUseCase.build(chip)?.let { searchAnalytics.dispatch(it) }
    }

    // Preloads banner ads for the first load only when RMN ads are allowed. A null total becomes
    // 0, targeting uses first-load URLs only, and the county FIPS comes from the first listing,
    // null when there are none.
    private fun loadBannerAds(totalResults: Int?) {
        if (!uiState.value.shouldLoadAdsForRmn) {
            return
        }
        val statusCode = getPropertyStatusCode()
        val total = totalResults ?: 0
        val urls = bannerAdsUtil.buildFirstLoadUrls()
        val input = BannerAdInput(
            searchType = statusCode,
            totalResults = total,
            customTargetingInput = bannerAdsUtil.buildCustomTargeting(urls = null, firstLoadUrls = urls),
            countyFips = getAllProperties().firstOrNull()?.propertyLocation?.countyFips,
        )
        srpAdsManager.preloadAds(input)
    }

    private fun chipFilterSelected(filterSelected: ChipModel) {
        // Only Filters, PriceRange, Rooms, PropertyType, ClearAll and BuilderPromotions act; each
        // other type returns with no change. Price, rooms and property type open their sheet and
        // log a quick-filter click, while BuilderPromotions opens its sheet without analytics.
        when (filterSelected.type) {
            ChipModelType.Filters -> updateDialogState(SearchDialogState.SearchFilterDialog)
            ChipModelType.PriceRange -> {
                setBottomSheetState(SearchBottomSheetState.PriceRangeBottomSheet)
                searchAnalytics.dispatch(SearchAnalyticsEvent.QuickFilterClickEvent(quickFilterType = SearchQuickFilters.PRICE))
            }
            ChipModelType.SearchRadius -> return
            ChipModelType.Rooms -> {
                setBottomSheetState(SearchBottomSheetState.RoomsBottomSheet)
                searchAnalytics.dispatch(SearchAnalyticsEvent.QuickFilterClickEvent(quickFilterType = SearchQuickFilters.ROOMS))
            }
            ChipModelType.PropertyType -> {
                setBottomSheetState(SearchBottomSheetState.PropertyTypeFilterBottomSheet)
                searchAnalytics.dispatch(SearchAnalyticsEvent.QuickFilterClickEvent(quickFilterType = SearchQuickFilters.PROPERTY_TYPE))
            }
            // Clear all resets to default filters but keeps the current status mode, so a rental
            // search stays a rental search.
            ChipModelType.ClearAll -> launchInViewModelScope {
                searchManager.runOnState {
                    copy(filters = SearchFilters.createDefault(filters.searchPropertyStatusMode))
                }
            }
            ChipModelType.BuilderPromotions -> {
                setBottomSheetState(SearchBottomSheetState.BuilderPromotionsFilterBottomSheet)
            }
            ChipModelType.DaysOnRealtor -> return
            ChipModelType.Keyword -> return
            ChipModelType.PopularApplyNow -> return
            ChipModelType.Amenities -> return
            ChipModelType.HomeAge -> return
            ChipModelType.HomeSize ->
                return
            ChipModelType.LotSize -> return
            ChipModelType.MonthlyPayment -> return
            ChipModelType.OpenHousesOnly -> return
            ChipModelType.VirtualToursOnly -> return
            ChipModelType.ThreeDToursOnly -> return
            ChipModelType.PriceReduced -> return
            ChipModelType.PopularPetFriendly -> return
            ChipModelType.PopularRentSpecials -> return
            ChipModelType.HoaFilter -> return
            ChipModelType.HidePendingContingent -> return
            ChipModelType.NewConstructionOnly -> return
            ChipModelType.BuilderPromotionsOnly -> return
            ChipModelType.ForeclosuresOnly -> return
            ChipModelType.HideForeclosures -> return
            ChipModelType.HideHomesNotYetBuilt -> return
            ChipModelType.HideFiftyFivePlusCommunity -> return
            ChipModelType.FiftyFivePlusCommunityOnly -> return
            ChipModelType.AvailabilityDate -> return
            ChipModelType.Commute -> return
            ChipModelType.CatsOk -> return
            ChipModelType.DogsOk -> return
            ChipModelType.HomeFeatures -> return
            ChipModelType.LotFeatures -> return
            ChipModelType.CommunityFeatures -> return
            ChipModelType.ExistingHomesOnly -> return
            ChipModelType.SingleStoryType -> return
            ChipModelType.RentHomeFeatures -> return
            ChipModelType.RentCommunityFeatures -> return
        }
    }

    // Blank ids, whitespace-only included, are ignored; otherwise navigation uses a SearchProperty
    // built from the id alone.
    internal fun onMultiFamilyCardClicked(propertyId: String) {
        if (propertyId.isBlank()) return
        launchInViewModelScope {
            propertyCardLdpNavigationUseCase.navigateToPropertyLdp(SearchProperty(propertyId))
        }
    }

    // Filters are read when the event arrives; filters passed in replace them, and the location
    // search is requested in a coroutine.
    private fun onRequestCurrentLocation(newFilters: SearchFilters? = null) {
        var filters = searchManager.state.value.filters
        if (newFilters != null) {
            filters = newFilters
        }
        launchInViewModelScope {
            searchManager.requestCurrentLocationSearch(filters)
        }
    }

    // Collects search manager events for the life of the view model; collectLatest cancels the
    // handling of an earlier event when a newer one arrives.
    private fun collectLatestCurrentLocationState() {
        launchInViewModelScope {
            searchManager.events.collectLatest { locationState ->
                handleCurrentLocationResult(locationState)
            }
        }
    }

    private fun collectPendingNavigation() {
        launchInViewModelScope {
            // Only SRP targets pass the type filter; other targets are not reset by this
            // collector.
            router.pendingNavigationTarget
                .filterIsInstance<SRPNavigationTarget>()
                .collectLatest { target ->
                    handlePendingNavigation(target)
                    // The router replays its last target; once handled, a later collector must not see it again.
                    router.resetPendingNavigationTarget()
                }
        }
    }

    // Haptic feedback comes first when its flag is on. The gate applies to inactive users while
    // the saved-listing gate is enabled. Example: an inactive user with the gate on tapping a card
    // that is not yet saved gets the registration gate; the same user unsaving goes straight to
    // the update, whose results the save collector handles with the card and its position.
    private fun onSaveClicked(card: PropertyCardModel, isSaved: Boolean, position: Int) {
        launchInViewModelScope {
            if (getHapticsFeatureFlagUseCase.invoke()) {
                hapticManager.triggerHapticFeedback()
            }
            val shouldShowRegistrationGate =
                !userStore.isActiveUser() && getRegistrationGateForSavedListingUseCase()
            // Unsaving a listing never goes through the registration gate
            if (shouldShowRegistrationGate && !isSaved) {
                showRegistrationGate()
            } else {
                // The saved-state update receives first-page and appended listings.
                propertyCardUseCaseWrapper.updateSavedState(getAllProperties(), card, isSaved)
                    .collect(SearchViewModelSaveListingCollector(this@SearchViewModel, card, position))
            }
        }
    }

    // A failed Result counts as disabled.
    private fun collectRealAnswersEnabled() {
        observeRealAnswersEnabledUseCase()
            .onEach { result ->
                mutableUiState.update {
                    it.copy(isRealAnswersEnabled = result.getOrDefault(false))
                }
            }
            .launchIn(viewModelScope)
    }

    // Only a dismissal or applying a sort option closes the sheet; dismissal is matched by type,
    // the sort option by equality, and other sheet events are ignored here.
    private fun onBottomSheetEvent(uiEvent: SearchBottomSheetEvent) {
        if (uiEvent !is SearchBottomSheetEvent.OnBottomSheetDismissed &&
            uiEvent != SearchBottomSheetEvent.OnApplySortOptionFilter
        ) {
            return
        }
        setBottomSheetState(SearchBottomSheetState.None)
    }

    internal fun updateCombinedItems() {
        mutableUiState.update { state ->
            // Results that are not Success become null here and are passed to the generator as null.
            // They are read in the update itself: a state read before it could be older than the
            // cards that another collector's update has set meanwhile, and would list none of them.
            val properties = (state.propertyCardContainer as? PropertyCardUseCaseResult.Success)?.propertyCardModelList
            val searchResult =
                (state.searchResultContainerState as? SearchResultContainerState.Success)?.results
            // Only FOR_SALE counts as for sale; a null status gives false.
            val isForSale = state.searchPropertyStatusMode == SearchPropertyStatus.FOR_SALE
            // Ad placement uses srpAdsManager's start position and interval.
            state.copy(
                combinedList = generateCombinedItemsUseCase.generate(
                    properties,
                    searchResult,
                    srpAdsManager.indexConstants.initialUiIndex,
                    srpAdsManager.indexConstants.uiAdStep,
                    state.multiFamilySearchState,
                    state.isRealAnswersEnabled,
                    isForSale
                )
            )
        }
    }

    // Asking for the settings dialog sets ShowOnAppSettings, missing permissions go to
    // handlePermissions, and dismissing sets the dialog back to None; other location events are
    // ignored.
    private fun onCurrentLocationUiEvent(uiEvent: SearchCurrentLocationUiEvent) {
        when (uiEvent) {
            is SearchCurrentLocationUiEvent.OnOpenAppSettings -> openAppSettingsUseCase()
            is SearchCurrentLocationUiEvent.OnRequestCurrentLocation -> onRequestCurrentLocation()
            is SearchCurrentLocationUiEvent.OnShowAppSettingsDialog -> resetPermissionDialogState()
            is SearchCurrentLocationUiEvent.OnShowMissingPermissionsDialog ->
                handlePermissions(uiEvent.permissionsState)
            is SearchCurrentLocationUiEvent.OnDismissDialog -> resetSearchState()
            else -> Unit
        }
    }

    // The RMN flag in state follows the experience's postConnected value on each emission.
    private fun observeRmnExperience() {
        rmnExperienceUseCase()
            .onEach { experience ->
                mutableUiState.update {
                    it.copy(isRmnExperienceEnabled = experience.postConnected)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun onFlyAroundClicked(propertyId: String) {
        launchInViewModelScope {
            SearchViewModelFlyAround(this@SearchViewModel, propertyId)()
        }
    }

    // An inactive user with the saved-search gate enabled is sent to registration instead of
    // saving; otherwise the current search is saved.
    private fun onSaveSearchClicked() {
        launchInViewModelScope {
            val shouldShowRegistrationGate =
                !userStore.isActiveUser() && registrationGateForSavedSearchUseCase()
            if (shouldShowRegistrationGate) {
                showRegistrationGate()
            } else {
                saveSearch()
            }
        }
    }

    // Closing filters also recomputes the saved-search flag; closing auto-complete only clears the
    // dialog; closing the lead form clears it and always logs a page view, because isFromListView
    // is false.
    private fun handleDialogEvent(uiEvent: SearchDialogEvent) {
        when (uiEvent) {
            is SearchDialogEvent.OnFilterDismissed -> hideDialogAndRefreshSavedSearches()

            is SearchDialogEvent.OnAutoCompleteDismissed ->
                updateDialogState(SearchDialogState.None)

            is SearchDialogEvent.OnLeadFormDismissed -> {
                updateDialogState(SearchDialogState.None)
                trackPageView(isFromListView = false)
            }
        }
    }

    private fun collectSavedListings() {
        // Runs on the injected dispatcher for the life of the view model; duplicate property ids
        // collapse into one entry in the emitted set.
        viewModelScope.launch(dispatcher) {
            val searchResultsStateFlow: Flow<List<SavedListing>> =
                getSavedListingsUseCase()
            // collectLatest cancels work for an older list when a newer one arrives, so only the
            // latest saved set is pushed, as the saved listings' property ids.
            searchResultsStateFlow.collectLatest { savedPropertiesMap ->
                val savedPropertiesList: List<String> = savedPropertiesMap
                    .map { it.propertyId }
                _savedListingsFlow.emit(savedPropertiesList.toSet())
            }
        }
    }

    // Card models are built only from a Success state's first-page properties, an empty list
    // otherwise, using the card event state and the RMN flag read from uiState.
    internal suspend fun getPropertyCardModels(searchResultsState: SearchResultContainerState) =
        propertyCardUseCaseWrapper.createPropertyCardModel(
            (searchResultsState as? SearchResultContainerState.Success)?.results?.results ?: emptyList(),
            PropertyCardStyle.ROUNDED_CORNER_IMAGE,
            uiState.value.propertyCardEventResultState,
            uiState.value.isRmnExperienceEnabled,
        )

    // First-page listings come first, then appended pages in order. Example: 20 first-page and 10
    // appended listings give 30, with the appended ones at indices 20 to 29. Any state other than
    // Success contributes no first-page listings.
    private fun getAllProperties(): List<SearchProperty> {
        val state = mutableUiState.value
        val mainProperties = (state.searchResultContainerState as? SearchResultContainerState.Success)
            ?.results?.results ?: emptyList()
        val paginatedProperties = state.srpPaginationState.appendedProperties
        return mainProperties + paginatedProperties
    }

    // With the pagination flag on, the lookup also covers appended listings; the flag is read on
    // every lookup.
    private fun findPropertyById(propertyId: String?): SearchProperty? =
        if (srpPaginationFeatureFlagUseCase()) {
            getAllProperties().firstOrNull { it.propertyId == propertyId }
        } else {
            // Without pagination, only the initial result is searched.
            val currentState = mutableUiState.value.searchResultContainerState
            if (currentState is SearchResultContainerState.Success) {
                currentState.results.results.firstOrNull { it.propertyId == propertyId }
            } else {
                null
            }
        }

    // Each list render records photo carousel exposure and saves LIST as the last view; a map
    // render only saves MAP.
    private fun markListViewDisplayed() {
        setSrpPhotoCarouselExposureUseCase()
        settings.setLastViewDisplayedOnSrp(DefaultViewTypes.LIST.type)
    }

    private fun markMapViewDisplayed() {
        settings.setLastViewDisplayedOnSrp(DefaultViewTypes.MAP.type)
    }

    // Routes screen events; both selecting and dropping down a pill go to chipFilterSelected, and
    // event types not listed are ignored.
    private fun handleUiEvent(uiEvent: SearchUiEvent) {
        when (uiEvent) {

            is SearchUiEvent.OnSearchBarClicked -> {
                updateDialogState(SearchDialogState.SearchLocationAutoCompleteDialog())
                trackAiSearchBoxClick()
            }

            is SearchUiEvent.OnFilterPillSelected -> chipFilterSelected(uiEvent.chip)
            is SearchUiEvent.OnFilterPillDropDown -> chipFilterSelected(uiEvent.chip)
            is SearchUiEvent.OnFilterPillDismissed -> chipFilterDismissed(uiEvent.chip)
            is SearchUiEvent.OnPopularFilterSelected -> handlePopularFilterSelected(uiEvent.chip)

            is SearchUiEvent.OnCardListViewModeEvent -> handleListViewEvent(uiEvent.viewEvent)
            is SearchUiEvent.OnSaveSearchClicked -> onSaveSearchClicked()
            is SearchUiEvent.OnSearchListViewRendered -> markListViewDisplayed()
            is SearchUiEvent.OnSearchMapViewRendered -> markMapViewDisplayed()
            is SearchUiEvent.OnMapListToggleClicked -> toggleSearchMode()
            is SearchUiEvent.OnSortByLabelClicked ->
                setBottomSheetState(SearchBottomSheetState.SortByFilterBottomSheet)

            is SearchUiEvent.OnShowSearchToolbar -> setUiVisibility(uiEvent.isVisible)
            is SearchUiEvent.OnAddressSearch -> onAddressSearch(uiEvent.location)
            else -> Unit

        }
    }

    // Maps the manager's status to the ad search type: FOR_SALE to SALE, FOR_RENT to RENT, SOLD to
    // SOLD; any other status, or null, gives an empty string.
    private fun getPropertyStatusCode(): String {
        return when (searchManager.state.value.filters.searchPropertyStatusMode) {
            SearchPropertyStatus.FOR_SALE -> "SALE"
            SearchPropertyStatus.FOR_RENT -> "RENT"
            SearchPropertyStatus.SOLD -> "SOLD"
            else -> ""
        }
    }

    // Receives the list event's seen ad index, total results and current index under these
    // parameter names. Marks the impression with targeting built from pagination URLs for the
    // current item count, no first-load URLs, and the first listing's county FIPS.
    private fun onSeenBannerAd(
        seenAdInstance: Int,
        totalAdInstances: Int,
        currentItemCount: Int
    ) {
        launchInViewModelScope {
            val status = getPropertyStatusCode()
            val requestExposure =
                bannerAdsUtil.buildCustomTargeting(
                    bannerAdsUtil.buildPaginationUrls(currentItemCount),
                    null
                )
            val srpCountyFips =
                getAllProperties().firstOrNull()?.propertyLocation?.countyFips
            srpAdsManager.markImpression(
                BannerAdInput(
                    searchType = status,
                    totalResults = totalAdInstances,
                    seenAdInstance = seenAdInstance,
                    customTargetingInput = requestExposure,
                    countyFips = srpCountyFips
                )
            )
        }
    }

    // A consumed deep link takes precedence; the pending intent is checked only when no deep link
    // was handled. The Boolean is passed to searchManager.handleDeepLink in initialize.
    private suspend fun handleColdStart() = if (handleColdStartDeepLink()) {
        true
    } else {
        handleColdStartIntent()
    }

    private fun resetPermissionDialogState() {
        mutableUiState.update { state ->
            state.copy(locationPermissionDialogState = LocationPermissionDialogState.ShowOnAppSettings)
        }
    }

    // Only SRP and recent-search results count as handled at cold start; any other kind returns
    // false, so the pending intent is tried next. A non-numeric recent-search id becomes null.
    private suspend fun handleColdStartDeepLink() =
        when (val result = sharedDeepLinkHolder.consumeResult()) {
            is DeepLinkParseResult.SRP -> {
                handleDeepLinkSearch(result.data)
                true
            }

            is DeepLinkParseResult.RecentSearch -> {
                performRecentSearch(result.searchId.toIntOrNull())
                true
            }

            else -> false
        }

    // A null state does nothing. When any permission is missing, the permission request is
    // launched and no search runs; with all of them granted, a current-location search starts.
    private fun handlePermissions(permissionsState: MultiplePermissionsState?) {
        permissionsState?.let {
            if (!permissionsState.allPermissionsGranted) permissionsState.launchMultiplePermissionRequest()
            else {
                onRequestCurrentLocation()
            }
        }
    }

    // Only an SRP destination is applied at cold start; SaveSearch and SearchHomes return false
    // here, while handleIntentDestination handles them when they arrive as navigation targets.
    private suspend fun handleColdStartIntent() =
        when (val pendingIntent = sharedSearchIntentHolder.getPendingIntent()) {
            is IntentDestination.SRP -> {
                applySearchInput(pendingIntent.baseSearchInput)
                true
            }

            else -> false
        }

    /**
     * Shows or hides the search toolbar.
     */
    private fun setUiVisibility(isVisible: Boolean) {
        mutableUiState.update {
            it.copy(isSearchToolbarVisible = isVisible)
        }
    }

    /**
     * Opens the location auto-complete dialog.
     */
    private fun showLocationAutoCompleteDialog() {
        // Opens auto-complete with openCommuteOnStart set; the commute search panel deep link uses
        // it.
        updateDialogState(
            SearchDialogState.SearchLocationAutoCompleteDialog(openCommuteOnStart = true)
        )
    }

    // ------------------------------------------------------------------------
    // Deep link orchestration
    // ------------------------------------------------------------------------

    private suspend fun handleDeepLinkResult(result: DeepLinkParseResult) {
        // Handles more kinds than cold start: SaveSearch runs the save flow for the current
        // search, with the registration gate when it applies, SaveListing refreshes saved
        // listings, and the commute panel opens auto-complete; other kinds are ignored.
        when (result) {
            is DeepLinkParseResult.SRP ->
                handleDeepLinkSearch(result.data)

            is DeepLinkParseResult.RecentSearch -> {
                // A non-numeric id gives null, which is still passed on to the recent-search
                // lookup.
                val recentSearchId = result.searchId.toIntOrNull()
                performRecentSearch(recentSearchId)
            }

            is DeepLinkParseResult.SaveSearch -> {
                onSaveSearchClicked()
            }

            is DeepLinkParseResult.SaveListing -> {
                val propertyId = result.data.propertyId
                refreshPropertyCard(propertyId)
            }

            is DeepLinkParseResult.CommuteSearchPanel ->
                showLocationAutoCompleteDialog()

            else -> Unit
        }
    }

    // The new input is applied with the hidden property ids that the current input holds.
    private fun keepOriginalInput(searchInput: SearchInput, current: SearchInput) =
        searchInput.copy(propertiesIdsHidden = current.propertiesIdsHidden)

    // Replaces only the filters of the manager input; the location and other fields stay as they
    // are.
    internal fun updateFilters(filters: SearchFilters) {
        searchManager.runOnState { copy(filters = filters) }
    }

    // A listing saved through a deep link shows as saved once the saved listings are fetched again.
    private suspend fun refreshPropertyCard(propertyId: String?) {
        refreshSavedListingsUseCase()
    }

    // Every manager state becomes the screen's results, cards and labels.
    private fun observeSearchResults() {
        launchInViewModelScope {
            searchManager.results.collectLatest { SearchViewModelLoadSearchResults(this@SearchViewModel)(it) }
        }
    }

    // The saved listings go into the card event state, so the cards' saved hearts follow them.
    private fun observeSavedListings() {
        getSavedListingsUseCase().onEach { applySavedListings(it) }.launchIn(viewModelScope)
    }

    // When no record comes back, a default SearchInput() is applied. Either way the current hidden
    // ids are kept and the default view is recomputed.
    private suspend fun performRecentSearch(searchId: Int?) {
        val recentItem = recentSearchManager.getSearchRecordById(searchId)

        val searchInput = recentItem?.searchInput ?: SearchInput()

        searchManager.runOnState {
            keepOriginalInput(searchInput, this)
        }
        loadDefaultView()
    }

    // A failed lookup, or a record without an input, applies nothing and skips loadDefaultView.
    private suspend fun performBackendSearch(backendSearchId: String) {

        val searchInput = getSearchRecordBySaveSearchIdUseCase
            .getSearchRecordBySavedSearchId(backendSearchId)
            .getOrNull()
            ?.searchInput

        if (searchInput != null) {
            searchManager.runOnState {
                keepOriginalInput(searchInput, this)
            }
            loadDefaultView()
        }
    }

    // An input equal to the manager's current one clears the search; any other input is applied
    // with the current hidden ids. loadDefaultView runs in both cases.
    suspend fun applySearchInput(searchInput: SearchInput) {
        if (searchInput == searchManager.state.value) {
            searchManager.clearSearch()
        } else {
            searchManager.runOnState { keepOriginalInput(searchInput, this) }
        }
        loadDefaultView()
    }

    // From the list, a page view is logged only after a detail page was viewed, and the flag is
    // then reset in a coroutine; from elsewhere, a page view is always logged.
    fun trackPageView(isFromListView: Boolean) {
        if (isFromListView) {
            if (ldpViewedState.value is LdpViewedState.LdpViewed) {
                searchAnalytics.dispatch(SearchAnalyticsEvent.PageViewEvent())
                resetLdpViewedState()
            }
            return
        }
        searchAnalytics.dispatch(SearchAnalyticsEvent.PageViewEvent())
    }

    /**
     * Returns the ad banner placed at the ad slot that belongs to the given list index:
     * the first slot up to the first ad position, then one slot per interval.
     */
    fun getAdBanner(index: Int): UiAdBanner? {
        // With initialUiIndex 3 and uiAdStep 5, indices up to 4 map to slot 3; index 10 gives (10 -
        // 4) / 6 = 1, so 1 * 5 + 3 = 8. Integer division means indices 5 through 9 still map to
        // slot 3.
        val adPosition = if (index - srpAdsManager.indexConstants.initialUiIndex - 1 <= 0) {
            srpAdsManager.indexConstants.initialUiIndex
        } else {
            val firstPosition = srpAdsManager.indexConstants.initialUiIndex
            (index - srpAdsManager.indexConstants.initialUiIndex - 1) /
                (srpAdsManager.indexConstants.uiAdStep + 1) * srpAdsManager.indexConstants.uiAdStep + firstPosition
        }
        // Returns null when no loaded banner has that uiIndex.
        return adBanners.firstOrNull { it.uiIndex == adPosition }
    }

    // A view type from a deep link is saved as the last displayed view on every call, before the
    // first-call check.
    fun initialize() {
        val defaultViewType: DefaultViewTypes? = searchManager.state.value.viewModeFromDeeplink
        if (defaultViewType != null) {
            settings.setLastViewDisplayedOnSrp(defaultViewType.type)
        }
        // First call only: sets the pagination flag, then starts the collectors and the cold-start
        // handling, most of them in coroutines that last as long as viewModelScope.
        if (inFlight.compareAndSet(false, true)) {
            mutableUiState.update {
                it.copy(isListSrpPaginationEnabled = srpPaginationFeatureFlagUseCase.invoke())
            }
            multiFamilySearch()
            // Writes the payload into mutableUiState as well, while uiState also takes it through
            // its combine. catch swallows an error from the payload flow, which ends this
            // collector.
            observeSrpContextUseCase.invoke()
                .onEach { payload: SrpPayload? ->
                    mutableUiState.update { it.copy(srpPayload = payload) }
                }
                .catch { }
                .launchIn(viewModelScope)
            collectSavedListings()
            loadHiddenProperties()
            observeRmnExperience()
            loadFilterPicks()
            // The view mode global is saved first, then cold start is handled and its result
            // passed to the manager.
            launchInViewModelScope {
                searchAnalytics.saveGlobal(SearchAnalyticsGlobal.ViewMode(uiState.value.viewMode))
                searchManager.handleDeepLink(handleColdStart())
            }
            loadSearchResults()
            getAllSavedSearches()
            loadBannerAds()
            // Runs now on the state at hand; cold-start paths that apply an input call
            // loadDefaultView again once that input is set.
            loadDefaultView()
            observeSearchResults()
            observeSavedListings()
            loadPopularRentalFilters()
            observeShouldLoadAdsForRmn()
            collectRealAnswersEnabled()
            collectPendingNavigation()
            collectLatestCurrentLocationState()
        } else {
            // Later calls skip the collectors and only refresh saved searches, hidden properties
            // and saved listings.
            refreshSavedData()
            synchronizeHiddenProperties()
            viewModelScope.launch(dispatcher) {
                refreshSavedListingsUseCase.invoke()
            }
        }
        // Real-assist exposure is logged on every initialize call, not only the first.
        logRealAssistExposure()
        // Clearing lets each visible card send its impression again after every initialize call.
        handledEventIds.clear()
    }

    // ------------------------------------------------------------------------
    // Event bus subscriptions
    // ------------------------------------------------------------------------

    fun initializePropertyCardEventResultState() {
        // Each call launches a new collector of card events, and earlier collectors keep running;
        // collectLatest cancels the handling of an older event when a newer one arrives.
        launchInViewModelScope {
            propertyCardUseCaseWrapper.observeEvents()
                .collectLatest { event ->
                    updatePropertyCardEventResultState(event)
                }
        }
    }

    fun resetUiFlags() {
        // Clears the pending one-shot fly-around launch, so the UI sees none until a new one is set.
        mutableUiState.value = mutableUiState.value.copy(
            flyAroundLaunchEvent = null
        )
    }

    // The reset happens in a coroutine, so navigationEvent may still hold LdpViewed right after
    // this returns.
    fun resetLdpViewedState() {
        launchInViewModelScope {
            _navigationEvent.emit(LdpViewedState.LdpNotViewed)
        }
    }

    /**
     * Single entry point for all SRP UI interactions.
     * Each event is delegated to a specialized handler and to analytics.
     */
    fun onUiEvent(uiEvent: Any) {
        // A value of any other type matches no branch and reaches only the analytics line below,
        // as its toString text.
        when (uiEvent) {
            is SearchUiEvent -> handleUiEvent(uiEvent)
            is SearchDialogEvent -> handleDialogEvent(uiEvent)
            is SearchBottomSheetEvent -> onBottomSheetEvent(uiEvent)
            is SearchCurrentLocationUiEvent -> onCurrentLocationUiEvent(uiEvent)
        }

        // Every UI event is also reported to analytics.
        searchAnalytics.dispatch(SearchAnalyticsEvent.ListingCardUiEvent(uiEvent.toString()))
    }

    // Navigates to the registration route in a coroutine with save-search entry parameters; the
    // property status comes from mutableUiState and is null when no status mode is set.
    fun showRegistrationGate() {
        viewModelScope.launch {
            router.navigate(
                navigationRequest = NavigationRequest(
                    route = Uri.parse("registration"),
                    params = RegistrationNavigationParameters(
                        pointOfEntry = SignUpPointOfEntry.SAVE_SEARCH,
                        launchSource = AuthLaunchSource.SRP_LIST,
                        action = ActivityActionEnum.SRP_SAVE_SEARCH,
                        propertyStatus = mutableUiState.value.searchPropertyStatusMode?.toPropertyStatus(),
                    ),
                ),
            )
        }
        // This reset does not wait for navigation to finish. The copy changes only
        // showRegistrationGate, so the status read for the parameters stays the same either
        // way.
        mutableUiState.value = mutableUiState.value.copy(
            showRegistrationGate = false,
        )
    }

    companion object
}
