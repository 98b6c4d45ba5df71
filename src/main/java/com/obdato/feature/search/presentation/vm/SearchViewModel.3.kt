package com.obdato.feature.search.presentation.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.domain.service.SrpViewModeProvider
import com.belvelix.realtor_core.extensions.safeLaunch
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.Settings
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.usecase.GetQuickFilterPillsUseCase
import com.obdato.feature.search.domain.usecase.GetSearchLocationTextUseCase
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCase
import com.obdato.feature.search.domain.usecase.quickfilters.DismissedAppliedFiltersUseCase
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.states.SearchDialogState
import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.util.BannerAdsUtil
import com.obdato.feature.search.presentation.util.SaveSearchToastUtils
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.cps.domain.usecase.GetConsumerPreferencesUseCase
import com.obdato.functional.deeplink.SrpDeepLinkData
import com.obdato.functional.property_business.hidden_listings.domain.usecase.GetHiddenPropertiesIdsUseCase
import com.obdato.functional.property_business.hidden_listings.domain.usecase.SyncOldAndNewLocalDataSourceUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.extension.withClientId
import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.analytics.AiSearchTracking
import com.obdato.functional.search_business.domain.model.analytics.SearchCategory
import com.obdato.functional.search_business.domain.model.saved_listing.states.SavedSearchState
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.GetDefaultListViewUseCase
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardClickedAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSaveItemToAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SetSrpPhotoCarouselExposureUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchAnalyticsTrackingUseCase
import com.obdato.functional.search_business.extensions.isMappable
import com.obdato.functional.search_business.navigation.data.IntentDestination
import com.obdato.functional.search_business.navigation.target.SRPNavigationTarget
import com.obdato.functional.search_business.utils.AiSearchUtils
import com.obdato.functional.search_business.utils.SaveSearchUtils
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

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
    private val propertyCardLdpNavigationUseCase: PropertyCardLDPNavigationUseCase,
    private val dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val searchAnalytics: SearchAnalytics,
    private val sendSaveItemToAnalyticsUseCase: SendSaveItemToAnalyticsUseCase,
    private val openAppSettingsUseCase: OpenAppSettingsUseCase,
    private val getDefaultListViewUseCase: GetDefaultListViewUseCase,
    private val sendCardClickedAnalyticsUseCase: SendCardClickedAnalyticsUseCase,
    private val sendCardImpressionAnalyticsUseCase: SendCardImpressionAnalyticsUseCase,
    private val settings: Settings,
    private val getHiddenPropertiesIdsUseCase: GetHiddenPropertiesIdsUseCase,
    private val syncOldAndNewLocalDataSourceUseCase: SyncOldAndNewLocalDataSourceUseCase,
    private val setSrpPhotoCarouselExposureUseCase: SetSrpPhotoCarouselExposureUseCase,
    private val getSearchLocationTextUseCase: GetSearchLocationTextUseCase,
    private val getSavedListingsUseCase: GetSavedListingsUseCase,
    private val aiSearchAnalyticsTrackingUseCase: AiSearchAnalyticsTrackingUseCase,
    private val getConsumerPreferencesUseCase: GetConsumerPreferencesUseCase,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val srpViewModeProvider: SrpViewModeProvider,
) : ViewModel() {
    private val _uiState = MutableStateFlow(SearchUiState())
    // This is exposed read-only; only this class writes to _uiState.
    val uiState: StateFlow<SearchUiState> = _uiState

    // A null value means no event is pending.
    private val _events = MutableStateFlow<SrpEvent?>(null)

    private suspend fun handleIntentDestination(destination: IntentDestination) {
        when (destination) {
            is IntentDestination.SRP -> {
                performSearch(destination.searchInput)
            }
            is IntentDestination.SaveSearch -> {
                loadSavedSearch(destination.backendSavedSearchId)
            }
            is IntentDestination.SearchHomes -> {
                searchHomes()
            }
        }
    }

    private suspend fun handleNavigationTarget(navigationTarget: SRPNavigationTarget) = when (navigationTarget) {
        is SRPNavigationTarget.FromDeeplink -> {
            handleDeepLinkParseResult(navigationTarget.parseResult)
        }
        is SRPNavigationTarget.FromIntent -> {
            handleIntentDestination(navigationTarget.destination)
        }
    }

    private fun handlePopularFilterSelected(chip: ChipModel) {
        safeLaunch {
            searchManager.runOnState { input -> applyPopularRentalFilterUseCase(input, chip) }
        }
        onChipApplied(chip)
    }

    private fun onPropertyClicked(propertyId: String?) {
        if (propertyId == null) {
            return
        }
        // Only a Success state has results. Any other state falls back to an empty list, so the
        // lookup below finds nothing.
        val state = _uiState.value.searchResultContainerState
        val result = (state as? SearchResultContainerState.Success)?.result
        val properties = result?.results ?: emptyList()
        // This is -1 when the id is not among the current results, or when the container is not in
        // the Success state. getOrNull(-1) then yields null photos, and -1 is passed on as the
        // index.
        val index = properties.indexOfFirst { it.propertyId == propertyId }
        // Minimal card built from the id; only the photos of the matching listing are carried over
        val model = PropertyCardModel(
            propertyId = propertyId,
            photos = properties.getOrNull(index)?.photos,
        )
        onPropertyCardClicked(model, false, index)
    }

    private fun searchHomes() {
        // The filtered search is started before onFiltersSearched is called.
        searchWithFilters()
        onFiltersSearched()
    }

    private fun refreshSavedData(): Job {
        // This runs on viewModelScope plus the injected dispatcher, so it is cancelled with the
        // ViewModel. The Job is returned so callers can wait for or cancel the refresh.
        return (viewModelScope + dispatcher).launch {
            triggerGetAllSavedSearches()
        }
    }

    private fun containsFlaggedProperty(searchResultsState: SearchResultContainerState): Boolean {
        return when (searchResultsState) {
            is SearchResultContainerState.Success -> {
                // This is true when at least one result is mappable. Empty results and any
                // non-Success state give false.
                searchResultsState.result.results.any {
                    it.isMappable()
                }
            }
            else -> false
        }
    }

    private suspend fun saveSearch() {
        // The versioned header is attached as the client id before saving, so the stored search
        // carries it.
        val clientId = AppConfig(context).versionedHeader
        val versionedInput = searchManager.state.value.withClientId(clientId)
        // Only Result.isSuccess is used; a failure becomes the Error state without any detail.
        val isSaved = createSavedSearchUseCase(searchInput = versionedInput).isSuccess

        if (isSaved) {
            _uiState.update {
                it.copy(
                    savedSearchState = SavedSearchState.Saved,
                    isSavedSearchEnabled = SaveSearchUtils.getISavedSearchStatus(
                        versionedInput.filters.propertyStatus,
                        versionedInput.location.areaType,
                        true
                    ),
                )
            }
        } else {
            // On failure isSavedSearchEnabled is left unchanged; only the saved-search state
            // changes.
            _uiState.update {
                it.copy(savedSearchState = SavedSearchState.Error)
            }
        }

        // The toast is shown for both outcomes, after the state update, using the current snackbar
        // host.
        SaveSearchToastUtils.showSaveSearchToast(
            saveSearchSucceeds = isSaved,
            snackBarHostState = uiState.value.snackbarHostState
        )
    }

    private fun hideDialogAndRefreshSavedSearches() {
        // This runs on viewModelScope without the injected dispatcher, unlike refreshSavedData.
        viewModelScope.launch {
            // The state is read once, so the search and the saved-search status below both use the
            // same input.
            val state = searchManager.state.value
            // The result of this search is passed as the third argument to getISavedSearchStatus.
            val updateResult = searchManager.searchWithInput(state)
            _uiState.update {
                it.copy(
                    dialogState = SearchDialogState.None,
                    isSavedSearchEnabled = SaveSearchUtils.getISavedSearchStatus(
                        state.filters.propertyStatus,
                        state.location.areaType,
                        updateResult
                    )
                )
            }
        }
    }

    private fun trackAiSearchBoxClick() {
        aiSearchAnalyticsTrackingUseCase(
            trackingData = AiSearchTracking(
                action = Action.AI_SEARCH_BOX_CLICK,
                linkType = "click",
                templateName = AiSearchUtils.getTemplateName(uiState.value.viewMode == SearchResultsPageViewMode.LIST, ":searchBox:focus"),
            )
        )
    }

    private suspend fun handleDeepLinkSearch(searchInput: SrpDeepLinkData?) {
        // The deep-link data must be a SearchInput. The cast throws on any other type, and also on
        // null.
        val input = searchInput as SearchInput
        val none = SearchDialogState.None
        // The dialog state is only reset when a dialog is showing, which avoids a redundant state
        // update.
        if (uiState.value.dialogState != none) {
            updateDialogState(none)
        }
        // Loading is set before the branch, so it applies both to the early return and to the full
        // search.
        setLoadingState()
        // Current-location searches without a zip code only update the view type and filters
        if (input.metadata?.searchCategory == SearchCategory.CURRENT_LOCATION && input.location.zipCode.isBlank()) {
            val viewTypes = input.viewType
            // A null view type leaves the current one in place; only the filters are updated.
            if (viewTypes != null) {
                searchManager.runOnState { it.copy(viewType = viewTypes) }
            }
            updateFilters(input.filters)
            return
        }
        performSearch(input)
    }

    private fun sendSaveItemAnalytics(
        propertyCardModel: PropertyCardModel,
        listingIndex: Int,
        saveStatus: SavedListingSnackbarResult,
    ) {
        sendSaveItemToAnalyticsUseCase(
            listingIndex = listingIndex,
            property = findSearchProperty(propertyCardModel.propertyId) ?: SearchProperty(),
            savedListingStatus = saveStatus
        )
    }

    private fun setLoadingState() {
        // Only isLoading changes; every other field of the state is kept.
        _uiState.update { it.copy(isLoading = true) }
    }
}
