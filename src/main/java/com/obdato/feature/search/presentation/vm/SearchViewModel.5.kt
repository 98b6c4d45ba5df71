package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.common.haptics.HapticManager
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.rdc_feature_flags.domain.models.DefaultViewTypes
import com.belvelix.realtor.rdc_feature_flags.domain.models.UaFeatureKeys
import com.belvelix.realtor_core.domain.model.FTUEOptionsToSelect
import com.belvelix.realtor_core.extensions.launchCoroutine
import com.belvelix.realtor_core.settings.Settings
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.usecase.GenerateCombinedItemsUseCase
import com.obdato.feature.search.domain.usecase.GetQuickFilterPillsUseCase
import com.obdato.feature.search.domain.usecase.GetSearchLocationTextUseCase
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCase
import com.obdato.feature.search.domain.usecase.PaginateSrpListUseCase
import com.obdato.feature.search.domain.usecase.quickfilters.DismissedAppliedFiltersUseCase
import com.obdato.feature.search.presentation.model.states.SearchDialogState
import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.model.states.SrpPaginationState
import com.obdato.feature.search.presentation.model.states.getAppendedProperties
import com.obdato.feature.search.presentation.util.BannerAdsUtil
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.property_business.hidden_listings.domain.usecase.GetHiddenPropertiesIdsUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.recent_search.RecentSearchManager
import com.obdato.functional.search_business.domain.usecase.ApplyRentalAppartmentUseCase
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.GetDefaultListViewUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordBySaveSearchIdUseCase
import com.obdato.functional.search_business.domain.usecase.MultiFamilySearchUseCase
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardClickedAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSaveItemToAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSearchAddressAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SetRentalPromotedListingTrackingEnabledUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchAnalyticsTrackingUseCase
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel(
    private val searchManager: SearchManager,
    private val router: Router,
    private val getQuickFilterPillsUseCase: GetQuickFilterPillsUseCase,
    private val dismissedAppliedFiltersUseCase: DismissedAppliedFiltersUseCase,
    private val searchFilterMapperManager: SearchFilterMapperManager,
    private val srpAdsManager: SrpAdsManager,
    private val bannerAdsUtil: BannerAdsUtil,
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val refreshSavedSearchesUseCase: RefreshSavedSearchesUseCase,
    private val propertyCardLDPNavigationUseCase: PropertyCardLDPNavigationUseCase,
    private val dispatcher: CoroutineDispatcher,
    private val recentSearchManager: RecentSearchManager,
    private val searchAnalytics: SearchAnalytics,
    private val getSearchRecordBySaveSearchIdUseCase: GetSearchRecordBySaveSearchIdUseCase,
    private val sendSaveItemToAnalyticsUseCase: SendSaveItemToAnalyticsUseCase,
    private val openAppSettingsUseCase: OpenAppSettingsUseCase,
    private val getDefaultListViewUseCase: GetDefaultListViewUseCase,
    private val sendCardClickedAnalyticsUseCase: SendCardClickedAnalyticsUseCase,
    private val sendCardImpressionAnalyticsUseCase: SendCardImpressionAnalyticsUseCase,
    private val sendSearchAddressAnalyticsUseCase: SendSearchAddressAnalyticsUseCase,
    private val settings: Settings,
    private val getHiddenPropertiesIdsUseCase: GetHiddenPropertiesIdsUseCase,
    private val setRentalPromotedListingTrackingEnabledUseCase: SetRentalPromotedListingTrackingEnabledUseCase,
    private val hapticManager: HapticManager,
    private val getSearchLocationTextUseCase: GetSearchLocationTextUseCase,
    private val getSavedListingsUseCase: GetSavedListingsUseCase,
    private val aiSearchAnalyticsTrackingUseCase: AiSearchAnalyticsTrackingUseCase,
    private val generateCombinedItemsUseCase: GenerateCombinedItemsUseCase,
    private val multiFamilySearchUseCase: MultiFamilySearchUseCase,
    private val applyRentalAppartmentUseCase: ApplyRentalAppartmentUseCase,
    private val paginateSrpListUseCase: PaginateSrpListUseCase,
    private val itemSet: Set<*>,
    private val mutableUiState: MutableStateFlow<SearchUiState>,
    private val uiState: StateFlow<SearchUiState> = mutableUiState.asStateFlow(),
    private val bannerAdsLoaded: AtomicBoolean = AtomicBoolean(false),
) : ViewModel() {

    private var searchJob: Job? = null

    private fun loadDefaultView() {
        val searchInput = searchManager.state.value
        val viewMode = searchInput.filters.searchPropertyStatusMode
            .let { propertyStatus -> getDefaultListViewUseCase.getDefaultListView(propertyStatus) }
        // A false default is turned into null rather than false, so the stored last view decides
        // the mode instead of forcing the map.
        var isListViewDefault: Boolean? = if (viewMode) true else null
        // If there's a view mode from deeplink, extract its type
        searchInput.viewModeFromDeeplink?.let {
            // A deeplinked view mode is persisted as the last view shown and overrides the default
            // computed above.
            settings.setLastViewDisplayedOnSrp(it.type)
            isListViewDefault = (it.type == DefaultViewTypes.LIST.type)
        }
        // capture current searchResultsState before launching
        val containsFlaggedProperties = containsFlaggedProperty(mutableUiState.value.searchResultContainerState)
        val ftueBuyOptions = setOf(FTUEOptionsToSelect.BROWSE_KEY.value, FTUEOptionsToSelect.BUY.value)

        launchCoroutine {
            val isGxx2604Enabled =
                getFeatureFlagEnabledUseCase(
                    UaFeatureKeys.GXX2604_FTUE_FOR_SALE_LIST_VIEW,
                )

            // Only new users whose consumer preference is browse or buy count as first-time buyers
            // here.
            val isFtueNewUser = settings.isNewUser && ftueBuyOptions.contains(getConsumerPreferencesUseCase())

            // This runs after the deeplink branch, so for these users the feature flag wins over
            // both the default and the deeplink.
            if (isFtueNewUser) {
                isListViewDefault = isGxx2604Enabled
            }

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
                        isLazyFeatureEnabledFor() && containsFlaggedProperties,
                )
            }
        }
    }

    private fun updateDialogState(dialogState: SearchDialogState) {
        // Opening the filter dialog is tracked; other dialog changes update state without
        // analytics.
        if (dialogState == SearchDialogState.SearchFilterDialog) {
            searchAnalytics.dispatch(SearchAnalyticsEvent.FiltersPanelOpenEvent())
        }
        mutableUiState.update { currentState ->
            currentState.copy(dialogState = dialogState)
        }
    }

    private fun loadFilterPicks() {
        // Filters are read once, so the pills follow the status mode at call time, and each call
        // adds another collector that lives until viewModelScope is cleared.
        val filters = searchManager.state.value.filters

        getQuickFilterPillsUseCase.getPills(filters.searchPropertyStatusMode)
            .onEach { filterPicks ->
                mutableUiState.update { state ->
                    state.copy(filterMenus = filterPicks)
                }
            }.launchIn(viewModelScope)
    }

    private fun updateSearchResultState(searchResult: SearchResult?): SearchResultContainerState {
        // These side effects are launched and not awaited; the returned state is computed without
        // waiting for them.
        viewModelScope.launch(dispatcher) {
            recentSearchManager.createRecentSearch(searchManager.state.value)
            triggerGetAllSavedSearches()
            refreshSavedListingsUseCase()
        }

        // The search event is sent only when the list is showing.
        if (uiState.value.viewMode == SearchResultsPageViewMode.LIST) {
            searchAnalytics.dispatch(SearchAnalyticsEvent.SearchEvent())
        }

        // Expanded results add to the main count, e.g. 0 main and 3 expanded gives 3, which still
        // counts as a success.
        val trackedCount =
            searchResult?.let {
                it.count + (it.expandedResults?.count ?: 0)
            }

        // A null result or a combined count of zero both yield NoResult, and card event state is
        // reset only on success.
        return if (trackedCount != null && trackedCount != 0) {
            initializePropertyCardEventResultState()
            SearchResultContainerState.Success(searchResult)
        } else {
            SearchResultContainerState.NoResult
        }
    }

    private fun loadHiddenProperties() {
        getHiddenPropertiesIdsUseCase()
            .onEach { hiddenProperties ->
                searchManager.runOnState {
                    searchManager.state.value.copy(hiddenPropertyIds = hiddenProperties)
                }
            }.launchIn(viewModelScope)
    }

    private fun loadNextSrpPage() {
        val currentState = mutableUiState.value
        // Paging needs a loaded first page; without a Success state or its results there is
        // nothing to extend.
        val currentResultsState = currentState.searchResultContainerState as? SearchResultContainerState.Success ?: return
        val userResults = currentResultsState.results ?: return

        // Prevents a second request while one page is still loading.
        if (currentState.srpPaginationState is SrpPaginationState.Loading) {
            return
        }

        val currentProperties = currentState.srpPaginationState.getAppendedProperties()
        // Counts the first page plus pages appended so far, e.g. 20 + 40 = 60; with a total of 60
        // no further page is requested.
        val currentAvailableListings = userResults.results.size + currentProperties.size

        // Sent before the end check, so a tap at the end of results is still tracked.
        searchAnalytics.dispatch(SearchAnalyticsEvent.SeeMoreResultsClickEvent())
        if (currentAvailableListings >= userResults.total) {
            mutableUiState.update { state ->
                state.copy(
                    srpPaginationState = SrpPaginationState.EndOfResults(currentProperties),
                    isEndOfResultsReached = true,
                )
            }
            return
        }

        // Drops any earlier pagination collection so only one page request delivers results at a
        // time.
        searchJob?.cancel()

        // Set before the request starts so the Loading guard above rejects repeat calls until a
        // result arrives.
        mutableUiState.update { state ->
            state.copy(
                srpPaginationState = SrpPaginationState.Loading,
                isNextPageLoading = true,
            )
        }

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
                    // With no exception the result holds a value, so getOrThrow does not throw
                    // here.
                    if (error == null) {
                        forwardPaginationResult(userResults, result.getOrThrow())
                    } else {
                        forwardSearchError(userResults, currentProperties, error)
                    }
                }.launchIn(viewModelScope)
    }
}
