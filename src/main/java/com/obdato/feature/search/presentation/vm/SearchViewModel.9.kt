package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.accompanist.permissions.MultiplePermissionsState
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.rdc_feature_flags.domain.models.DefaultViewTypes
import com.belvelix.realtor_core.extensions.launchInViewModel
import com.belvelix.realtor_core.settings.Settings
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCase
import com.obdato.feature.search.domain.usecase.quickfilters.DismissedAppliedFiltersUseCase
import com.obdato.feature.search.presentation.model.events.SearchDialogEvent
import com.obdato.feature.search.presentation.model.events.SearchUiEvent
import com.obdato.feature.search.presentation.model.states.LocationPermissionDialogState
import com.obdato.feature.search.presentation.model.states.SearchBottomSheetState
import com.obdato.feature.search.presentation.model.states.SearchDialogState
import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.model.states.getAppendedProperties
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.ads.domain.model.BannerAdInput
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.deeplink.search.util.SharedDeepLinkHolder
import com.obdato.functional.property_business.hidden_listings.domain.usecase.SyncOldAndNewLocalDataSourceUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.GetDefaultListViewUseCase
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardClickedAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSaveItemToAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSearchAddressAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SetSrpPhotoCarouselExposureUseCase
import com.obdato.functional.search_business.domain.usecase.SrpPaginationFeatureFlagUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchAnalyticsTrackingUseCase
import com.obdato.functional.search_business.navigation.data.IntentDestination
import com.obdato.functional.search_business.navigation.util.SharedSearchIntentHolder
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Screen state holder for search results. Dialog and UI events are routed into state updates,
 * navigation and analytics, and all screen state lives in one StateFlow.
 */
class SearchViewModel(
    private val searchManager: SearchManager,
    private val router: Router,
    private val dismissedAppliedFiltersUseCase: DismissedAppliedFiltersUseCase,
    private val searchFilterMapperManager: SearchFilterMapperManager,
    private val srpAdsManager: SrpAdsManager,
    private val refreshSavedSearchesUseCase: RefreshSavedSearchesUseCase,
    private val propertyCardLDPNavigationUseCase: PropertyCardLDPNavigationUseCase,
    private val propertyCardUseCaseWrapper: PropertyCardUseCaseWrapper,
    private val dispatcher: CoroutineDispatcher,
    private val searchAnalytics: SearchAnalytics,
    private val sharedDeepLinkHolder: SharedDeepLinkHolder,
    private val sharedSearchIntentHolder: SharedSearchIntentHolder,
    private val sendSaveItemToAnalyticsUseCase: SendSaveItemToAnalyticsUseCase,
    private val openAppSettingsUseCase: OpenAppSettingsUseCase,
    private val getDefaultListViewUseCase: GetDefaultListViewUseCase,
    private val sendCardClickedAnalyticsUseCase: SendCardClickedAnalyticsUseCase,
    private val sendCardImpressionAnalyticsUseCase: SendCardImpressionAnalyticsUseCase,
    private val sendSearchAddressAnalyticsUseCase: SendSearchAddressAnalyticsUseCase,
    private val settings: Settings,
    private val syncOldAndNewLocalDataSourceUseCase: SyncOldAndNewLocalDataSourceUseCase,
    private val setSrpPhotoCarouselExposureUseCase: SetSrpPhotoCarouselExposureUseCase,
    private val refreshSavedListingsUseCase: RefreshSavedListingsUseCase,
    private val aiSearchAnalyticsTrackingUseCase: AiSearchAnalyticsTrackingUseCase,
    private val srpPaginationFeatureFlagUseCase: SrpPaginationFeatureFlagUseCase
) : ViewModel() {

    // Sole writable copy of the screen state. Views only see the read-only uiState, so every
    // change goes through this ViewModel.
    private val mutableUiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = mutableUiState.asStateFlow()

    // Default MutableSharedFlow keeps no replay, so a saved-set emitted while nobody collects is
    // lost. A late collector waits for the next change.
    private val _savedListingsFlow = MutableSharedFlow<Set<String>>()
    val savedListingsFlow = _savedListingsFlow.asSharedFlow()

    private fun handleDialogEvent(uiEvent: SearchDialogEvent) {
        when (uiEvent) {
            is SearchDialogEvent.OnFilterDismissed -> hideDialogAndRefreshSavedSearches()

            is SearchDialogEvent.OnAutoCompleteDismissed ->
                updateDialogState(SearchDialogState.None)

            is SearchDialogEvent.OnLeadFormDismissed -> {
                // The dialog is cleared before the page view is sent, and that page view is
                // reported as not coming from the list view.
                updateDialogState(SearchDialogState.None)
                trackPageView(isFromListView = false)
            }
        }
    }

    private fun collectSavedListings() {
        viewModelScope.launch(dispatcher) {
            val searchResultsStateFlow: Flow<MutableMap<String, Boolean>> =
                getSavedListingsUseCase()
            // collectLatest cancels work for an older map when a newer one arrives, so only the
            // latest saved set is pushed. Only entries marked true count: {"a"=true, "b"=false}
            // emits {"a"}.
            searchResultsStateFlow.collectLatest { savedPropertiesMap ->
                val savedPropertiesList: List<String> = savedPropertiesMap
                    .filter { it.value }
                    .map { it.key }
                _savedListingsFlow.emit(savedPropertiesList.toSet())
            }
        }
    }

    // Any state other than Success builds cards from an empty list. Card style and event/RMN flags
    // are read from the current uiState at call time.
    private suspend fun getPropertyCardModels(searchResultsState: SearchResultContainerState) =
        propertyCardUseCaseWrapper.createPropertyCardModel(
            (searchResultsState as? SearchResultContainerState.Success)?.results?.results ?: emptyList(),
            PropertyCardStyle.ROUNDED_CORNER_IMAGE,
            uiState.value.propertyCardEventResultState,
            uiState.value.isRmnExperienceEnabled,
        )

    // The initial results come first and appended pages after, so callers using firstOrNull prefer
    // the initial page. For example, 20 initial plus 20 appended gives 40, with index 0 from the
    // initial page. If the initial state is not Success, the list starts with appended items.
    private fun getAllProperties(): List<SearchProperty> {
        val state = mutableUiState.value
        val mainProperties = (state.searchResultContainerState as? SearchResultContainerState.Success)
            ?.results?.results ?: emptyList()
        val paginatedProperties = getAppendedProperties(state.srpPaginationState)
        return mainProperties + paginatedProperties
    }

    // Returns the first match, or null when nothing matches. Which lists are searched depends on
    // the pagination flag.
    private fun findPropertyById(propertyId: String): SearchProperty? =
        if (srpPaginationFeatureFlagUseCase()) {
            getAllProperties().firstOrNull { it.propertyId == propertyId }
        } else {
            // Without pagination, only the initial result is searched.
            val currentState = mutableUiState.value.searchResultContainerState
            if (currentState is SearchResultContainerState.Success) {
                currentState.results.results.firstOrNull { it.propertyId == propertyId }
            } else {
                // A loading or failed state yields no property rather than an error.
                null
            }
        }

    private fun markListViewDisplayed() {
        // Only the list view records photo-carousel exposure. The map view stores just the
        // last-displayed type.
        setSrpPhotoCarouselExposureUseCase()
        settings.setLastViewDisplayedOnSrp(value = DefaultViewTypes.LIST.type)
    }

    private fun markMapViewDisplayed() {
        settings.setLastViewDisplayedOnSrp(value = DefaultViewTypes.MAP.type)
    }

    private fun handleUiEvent(uiEvent: SearchUiEvent) {
        when (uiEvent) {

            is SearchUiEvent.OnSearchBarClicked -> {
                // The dialog is opened before the AI search box click is tracked.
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

        }
    }

    private fun getPropertyStatusCode(): String {
        // Any status other than SALE, RENT or SOLD maps to an empty code.
        return when (searchManager.state.value.filters.propertyStatus) {
            SearchPropertyStatus.SALE -> "SALE"
            SearchPropertyStatus.RENT -> "RENT"
            SearchPropertyStatus.SOLD -> "SOLD"
            else -> ""
        }
    }

    // Runs asynchronously, so the status and results are read when the coroutine runs, not when
    // the ad was seen.
    private fun onSeenBannerAd(
        seenAdInstance: Int,
        totalAdInstances: Int,
        currentItemCount: Int
    ) {
        launchInViewModel {
            val status = getPropertyStatusCode()
            val requestExposure =
                bannerAdsUtil.buildCustomTargeting(
                    bannerAdsUtil.buildPaginationUrls(currentItemCount),
                    null
                )
            // Uses the first property of the combined list, so the initial page decides the
            // county. This is null when there are no results.
            val srpCountyFips =
                getAllProperties().firstOrNull()?.propertyLocation?.countyFips
            srpAdsManager.markImpression(
                BannerAdInput(
                    status = status,
                    totalAdInstances = totalAdInstances,
                    seenAdInstance = seenAdInstance,
                    customTargeting = requestExposure,
                    srpCountyFips = srpCountyFips
                )
            )
        }
    }

    // A deep link takes priority. The pending intent is only consulted when no deep link was
    // handled. Returns true if either path started a search.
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

    private suspend fun handleColdStartDeepLink() =
        when (val result = sharedDeepLinkHolder.consumeResult()) {
            is DeepLinkParseResult.SRP -> {
                handleDeepLinkSearch(result.data)
                true
            }

            is DeepLinkParseResult.RecentSearch -> {
                // A non-numeric searchId becomes null rather than throwing.
                performRecentSearch(result.searchId.toIntOrNull())
                true
            }

            else -> false
        }

    private fun handlePermissions(permissionsState: MultiplePermissionsState?) {
        permissionsState?.let {
            // With any permission still missing, a request is launched and filters are not applied
            // in this call. A null state does nothing.
            if (!permissionsState.allPermissionsGranted) permissionsState.launchMultiplePermissionRequest()
            else {
                applyFilters()
            }
        }
    }

    private suspend fun handleColdStartIntent() =
        when (val pendingIntent = sharedSearchIntentHolder.pendingIntent) {
            is IntentDestination.SRP -> {
                applySearchInput(pendingIntent.input)
                true
            }

            else -> false
        }
}
