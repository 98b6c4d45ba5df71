package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.rdc_feature_flags.domain.models.DefaultViewTypes
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.settings.Settings
import com.belvelix.searchresults.ui.model.LdpViewedState
import com.obdato.component.realanswers.domain.model.SrpPayload
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.usecase.ApplyPopularRentalFilterUseCase
import com.obdato.feature.search.domain.usecase.BuildChipDismissAnalyticsEventUseCase
import com.obdato.feature.search.domain.usecase.GenerateCombinedItemsUseCase
import com.obdato.feature.search.domain.usecase.ObserveSrpContextUseCase
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCase
import com.obdato.feature.search.domain.usecase.quickfilters.DismissedAppliedFiltersUseCase
import com.obdato.feature.search.presentation.model.events.SearchBottomSheetEvent
import com.obdato.feature.search.presentation.model.events.SearchCurrentLocationUiEvent
import com.obdato.feature.search.presentation.model.events.SearchDialogEvent
import com.obdato.feature.search.presentation.model.events.SearchUiEvent
import com.obdato.feature.search.presentation.model.states.SearchDialogState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.util.BannerAdsUtil
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.ads.domain.model.UiAdBanner
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.property_business.hidden_listings.domain.usecase.GetHiddenPropertiesIdsUseCase
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.recent_search.RecentSearchManager
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.GetDefaultListViewUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordBySaveSearchIdUseCase
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSearchAddressAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SrpPaginationFeatureFlagUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchAnalyticsTrackingUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class SearchViewModel(
    private val searchManager: SearchManager,
    private val router: Router,
    private val dismissedAppliedFiltersUseCase: DismissedAppliedFiltersUseCase,
    private val searchFilterMapperManager: SearchFilterMapperManager,
    private val srpAdsManager: SrpAdsManager,
    private val bannerAdsUtil: BannerAdsUtil,
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val refreshSavedSearchesUseCase: RefreshSavedSearchesUseCase,
    private val propertyCardLdpNavigationUseCase: PropertyCardLDPNavigationUseCase,
    private val dispatcher: CoroutineDispatcher,
    private val recentSearchManager: RecentSearchManager,
    private val searchAnalytics: SearchAnalytics,
    private val getSearchRecordBySaveSearchIdUseCase: GetSearchRecordBySaveSearchIdUseCase,
    private val openAppSettingsUseCase: OpenAppSettingsUseCase,
    private val getDefaultListViewUseCase: GetDefaultListViewUseCase,
    private val sendCardImpressionAnalyticsUseCase: SendCardImpressionAnalyticsUseCase,
    private val sendSearchAddressAnalyticsUseCase: SendSearchAddressAnalyticsUseCase,
    private val settings: Settings,
    private val getHiddenPropertiesIdsUseCase: GetHiddenPropertiesIdsUseCase,
    private val aiSearchAnalyticsTrackingUseCase: AiSearchAnalyticsTrackingUseCase,
    private val generateCombinedItemsUseCase: GenerateCombinedItemsUseCase,
    private val applyPopularRentalFilterUseCase: ApplyPopularRentalFilterUseCase,
    private val observeSrpContextUseCase: ObserveSrpContextUseCase,
    private val buildChipDismissAnalyticsEventUseCase: BuildChipDismissAnalyticsEventUseCase,
    private val srpPaginationFeatureFlagUseCase: SrpPaginationFeatureFlagUseCase,
) : ViewModel() {

    private var searchJob: Job? = null

    private val inFlight = AtomicBoolean(false)
    private val handledEventIds = mutableSetOf<Any>()

    private val mutableUiState = MutableStateFlow(generateInitialSearchUiState(settings))
    val uiState: StateFlow<SearchUiState> = mutableUiState

    // This is a read-only view; changes go through mutableLdpViewedState.
    private val ldpViewedState: StateFlow<LdpViewedState> = mutableLdpViewedState.asStateFlow()

    var adBanners: List<UiAdBanner> = emptyList()

    private val isRefreshPending = AtomicBoolean(false)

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
        updateDialogState(
            SearchDialogState.SearchLocationAutoCompleteDialog(isVisible = true)
        )
    }

    // ------------------------------------------------------------------------
    // Deep link orchestration
    // ------------------------------------------------------------------------

    private suspend fun handleDeepLinkResult(result: DeepLinkParseResult) {
        // Any other parse result is ignored.
        when (result) {
            is DeepLinkParseResult.SRP ->
                handleDeepLinkSearch(result.data)

            is DeepLinkParseResult.RecentSearch -> {
                // A non-numeric id becomes null and is passed on as is.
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

    private suspend fun performRecentSearch(searchId: Int?) {
        val recentItem = recentSearchManager.getSearchRecordById(searchId)

        // A missing record falls back to an empty SearchInput, so a search still runs and the
        // default view still loads.
        val searchInput = recentItem?.searchInput ?: SearchInput()

        searchManager.runOnState { oldState ->
            keepOriginalSearchInput(searchInput, oldState)
        }
        loadDefaultView()
    }

    private suspend fun performBackendSearch(backendSearchId: String) {

        val searchInput = getSearchRecordBySaveSearchIdUseCase
            .getSearchRecordBySavedSearchId(backendSearchId)
            .getOrNull()
            ?.searchInput

        // A failed lookup or a record without input leaves the search state untouched and skips
        // reloading the default view.
        if (searchInput != null) {
            searchManager.runOnState { oldState ->
                keepOriginalFilters(searchInput, oldState)
            }
            loadDefaultView()
        }
    }

    suspend fun applySearchInput(searchInput: SearchInput) {
        // Re-applying the input already in effect clears the search instead of running it again.
        // The default view is reloaded in both cases.
        if (searchInput == searchManager.state.value) {
            searchManager.clearSearch()
        } else {
            searchManager.runOnState { oldState -> keepOriginalInput(searchInput, oldState) }
        }
        loadDefaultView()
    }

    fun trackPageView(isFromListView: Boolean) {
        if (isFromListView) {
            // Returning to the list counts a page view only after a listing detail was viewed. The
            // flag is then reset, so the next return is not counted again.
            if (ldpViewedState.value is LdpViewedState.LdpViewed) {
                searchAnalytics.dispatch(SearchAnalyticsEvent.PageViewEvent())
                resetLdpViewedState()
            }
            return
        }
        // Page views from outside the list view are always reported.
        searchAnalytics.dispatch(SearchAnalyticsEvent.PageViewEvent())
    }

    /**
     * Returns the ad banner placed at the ad slot that belongs to the given list index:
     * the first slot up to the first ad position, then one slot per interval.
     */
    fun getAdBanner(index: Int): UiAdBanner? {
        // With firstPosition 3 and interval 5, indices up to 4 map to slot 3; index 10 gives (10 -
        // 4) / 6 = 1, so 1 * 5 + 3 = 8. Integer division means indices 5 through 9 still map to
        // slot 3.
        val adPosition = if (index - srpAdsManager.bannerConfig.firstPosition - 1 <= 0) {
            srpAdsManager.bannerConfig.firstPosition
        } else {
            val firstPosition = srpAdsManager.bannerConfig.firstPosition
            (index - srpAdsManager.bannerConfig.firstPosition - 1) /
                (srpAdsManager.bannerConfig.interval + 1) * srpAdsManager.bannerConfig.interval + firstPosition
        }
        // Returns null when no banner in adBanners has exactly that position.
        return adBanners.firstOrNull { it.position == adPosition }
    }

    fun initialize() {
        // The default view type is persisted on every call, before the one-time guard.
        val defaultViewType: DefaultViewTypes? = searchManager.state.value.defaultViewType
        if (defaultViewType != null) {
            settings.setLastViewDisplayedOnSrp(defaultViewType.type)
        }
        // Only the first call runs the full setup, since nothing here resets inFlight. Later calls
        // only refresh saved data, hidden properties and saved listings.
        if (inFlight.compareAndSet(false, true)) {
            mutableUiState.update {
                // The pagination flag is read once, on the first initialize only.
                it.copy(isPaginationEnabled = srpPaginationFeatureFlagUseCase.invoke())
            }
            observeSearchInput()
            // Errors from the context flow are caught and dropped, which ends this collection
            // without failing viewModelScope.
            observeSrpContextUseCase.invoke()
                .onEach { payload: SrpPayload ->
                    mutableUiState.update { it.copy(srpPayload = payload) }
                }
                .catch { }
                .launchIn(viewModelScope)
            collectSavedListings()
            loadHiddenProperties()
            observeRmnExperience()
            loadFilterPicks()
            // The view mode is pushed to analytics globals before the search starts, so events
            // from that search carry the current mode. This runs concurrently with the loaders
            // below, which do not wait for it.
            launchInViewModelScope {
                searchAnalytics.updateGlobal(SearchAnalyticsGlobal.ViewMode(uiState.value.viewMode))
                searchManager.startSearch(awaitSearchSetup())
            }
            loadSearchResults()
            getAllSavedSearches()
            loadBannerAds()
            loadDefaultView()
            observeSearchResults()
            observeSavedListings()
            observeQuickFilters()
            observeListViewType()
        } else {
            refreshSavedData()
            synchronizeHiddenProperties()
            viewModelScope.launch(dispatcher) {
                refreshSavedListingsUseCase.invoke()
            }
        }
        // These observers start on every initialize call, not only the first.
        observeLdpViewedState()
        observeCurrentLocation()
        observeDialogs()
        // Event de-duplication restarts from empty after each initialize.
        handledEventIds.clear()
    }

    // ------------------------------------------------------------------------
    // Event bus subscriptions
    // ------------------------------------------------------------------------

    fun initializePropertyCardEventResultState() {
        launchInViewModelScope {
            propertyCardUseCaseWrapper.resultFlow()
                .collectLatest { event ->
                    handlePropertyCardEvent(event)
                }
        }
    }

    fun resetUiFlags() {
        // Clears the pending one-shot event, so the UI sees none until a new one is set.
        mutableUiState.value = mutableUiState.value.copy(
            pendingEvent = null
        )
    }

    fun resetLdpViewedState() {
        launchInViewModelScope {
            mutableLdpViewedState.emit(LdpViewedState.LdpNotViewed)
        }
    }

    /**
     * Single entry point for all SRP UI interactions.
     * Each event is delegated to a specialized handler and to analytics.
     */
    fun onUiEvent(uiEvent: Any) {
        // Event types not listed here reach no handler but are still reported to analytics.
        when (uiEvent) {
            is SearchUiEvent -> handleUiEvent(uiEvent)
            is SearchDialogEvent -> handleDialogEvent(uiEvent)
            is SearchBottomSheetEvent -> handleBottomSheetEvent(uiEvent)
            is SearchCurrentLocationUiEvent -> handleCurrentLocationEvent(uiEvent)
        }

        // Every UI event is also reported to analytics.
        searchAnalytics.dispatch(SearchAnalyticsEvent.ListingCardUiEvent(uiEvent.toString()))
    }
}
