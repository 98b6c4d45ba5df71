package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.settings.Settings
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsToolTipModalImpressionAnalyticUseCase
import com.belvelix.searchresults.ui.model.LdpViewedState
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.usecase.BuildChipDismissAnalyticsEventUseCase
import com.obdato.feature.search.domain.usecase.GetQuickFilterPillsUseCase
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCase
import com.obdato.feature.search.domain.usecase.quickfilters.DismissedAppliedFiltersUseCase
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.ChipModelType
import com.obdato.feature.search.presentation.model.pagination.PaginateSrpListResult
import com.obdato.feature.search.presentation.model.states.LocationPermissionDialogState
import com.obdato.feature.search.presentation.model.states.SearchBottomSheetState
import com.obdato.feature.search.presentation.model.states.SearchDialogState
import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.model.states.SrpPaginationState
import com.obdato.feature.search.presentation.util.BannerAdsUtil
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.ads.domain.model.BannerAdInput
import com.obdato.functional.property_business.hidden_listings.domain.usecase.GetHiddenPropertiesIdsUseCase
import com.obdato.functional.property_business.hidden_listings.domain.usecase.SyncOldAndNewLocalDataSourceUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchQuickFilters
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.model.saved_listing.states.SavedSearchesState
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.GetDefaultListViewUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchRecordBySaveSearchIdUseCase
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardClickedAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSearchAddressAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SetSrpPhotoCarouselExposureUseCase
import com.obdato.functional.search_business.utils.SaveSearchUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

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
    private val searchAnalytics: SearchAnalytics,
    private val getSearchRecordBySaveSearchIdUseCase: GetSearchRecordBySaveSearchIdUseCase,
    private val openAppSettingsUseCase: OpenAppSettingsUseCase,
    private val getDefaultListViewUseCase: GetDefaultListViewUseCase,
    private val sendCardClickedAnalyticsUseCase: SendCardClickedAnalyticsUseCase,
    private val sendCardImpressionAnalyticsUseCase: SendCardImpressionAnalyticsUseCase,
    private val sendSearchAddressAnalyticsUseCase: SendSearchAddressAnalyticsUseCase,
    private val settings: Settings,
    private val getHiddenPropertiesIdsUseCase: GetHiddenPropertiesIdsUseCase,
    private val syncOldAndNewLocalDataSourceUseCase: SyncOldAndNewLocalDataSourceUseCase,
    private val setSrpPhotoCarouselExposureUseCase: SetSrpPhotoCarouselExposureUseCase,
    private val rentalFeesTermsToolTipAnalytics: SendRentalFeesTermsToolTipModalImpressionAnalyticUseCase,
    private val refreshSavedListingsUseCase: RefreshSavedListingsUseCase,
    private val buildChipDismissAnalyticsEventUseCase: BuildChipDismissAnalyticsEventUseCase,
) : ViewModel() {

    // This is the single writable UI state. Callers only see the read-only view, and all changes
    // go through update so concurrent edits are not lost.
    private val mutableUiState = MutableStateFlow<SearchUiState>(SearchUiState())
    val uiState = mutableUiState.asStateFlow()

    // Only the location permission dialog is reset. Other parts of the UI state are left
    // unchanged.
    private fun resetSearchState() {
        mutableUiState.update { currentState ->
            currentState.copy(
                locationPermissionDialogState = LocationPermissionDialogState.None,
            )
        }
    }

    private var searchJob: Job? = null

    // Marks pagination as failed, but only while the results it was started for are still shown.
    private fun setPaginationError(initial: SearchResult, previouslyAppended: List<SearchProperty>, error: Throwable?) {
        // This is the same class as kotlinx.coroutines.CancellationException on the JVM, so a
        // cancelled load is dropped silently and does not show a pagination error.
        if (error is CancellationException) {
            // expected exception, do nothing
        } else {
            mutableUiState.update { currentState ->
                val currentResults =
                    (currentState.searchResultContainerState as? SearchResultContainerState.Success)?.results
                // Results are compared by equality. If a new search has replaced the results since
                // this page was requested, the error is ignored so it cannot mark the new list as
                // failed.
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
        rentalFeesTermsToolTipAnalytics.sendImpression(pageName)
    }

    private fun getAllSavedSearches() {
        launchInViewModelScope {
            // The state is set to Unknown before the refresh so the UI never shows a stale Loaded
            // or Error while the request is in flight.
            mutableUiState.update { it.copy(savedSearchesState = SavedSearchesState.Unknown) }
            val refreshResult = refreshSavedSearchesUseCase.refresh()

            refreshResult.fold(
                onSuccess = {
                    mutableUiState.update {
                        // The saved status is worked out from the search manager's current state
                        // after the refresh has finished. All three inputs read the same state
                        // value.
                        val isSaved = searchManager.searchWithInput(searchManager.state.value)
                        it.copy(
                            saveSearchStatus = SaveSearchUtils.getSaveSearchStatus(
                                searchPropertyStatus = searchManager.state.value.filters.searchPropertyStatusMode,
                                searchLocation = searchManager.state.value.location.searchValue,
                                isSavedSearch = isSaved,
                            ),
                            savedSearchesState = SavedSearchesState.Loaded,
                        )
                    }
                },
                onFailure = {
                    mutableUiState.update {
                        // On failure only savedSearchesState changes. The previous
                        // saveSearchStatus is left as it was.
                        it.copy(savedSearchesState = SavedSearchesState.Error)
                    }
                },
            )
        }
    }

    // Applies a loaded page only while the results it was requested for are still shown.
    private fun applyPaginatedResults(initial: SearchResult, page: PaginateSrpListResult) {
        // This is set inside the update lambda so the combined list is only rebuilt after a page
        // has really been applied.
        var applied = false
        mutableUiState.update { currentState ->
            val currentResults =
                (currentState.searchResultContainerState as? SearchResultContainerState.Success)?.results
            // This guard keeps a page fetched for an older search from being appended to newer
            // results. In that case the state is returned unchanged and nothing downstream runs.
            if (currentResults == initial) {
                applied = true
                val remainingState = if (page.isEndOfResults) {
                    SrpPaginationState.EndOfResults(page.mergedAppended)
                } else {
                    SrpPaginationState.Loaded(page.mergedAppended)
                }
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
        // This runs after update() has returned, so updateCombinedItems reads the state that
        // already holds the merged page.
        if (applied) updateCombinedItems()
    }

    private fun onListingCardClicked(propertyCardModel: PropertyCardModel) {
        // The results are captured before launching, so analytics reports the list shown at click
        // time even if the state changes before the coroutine runs. When no Success state exists,
        // an empty SearchResult is sent.
        val success = uiState.value.searchResultContainerState as? SearchResultContainerState.Success
        launchInViewModelScope {
            propertyCardUseCaseWrapper.updateSearchResults(
                propertyCardModel,
                currentProperties,
            )
            sendCardClickedAnalyticsUseCase.send(propertyCardModel, success?.results ?: SearchResult())
            // The LDP-viewed signal is emitted only after the results update and the click
            // analytics have run.
            ldpViewedStateFlow.emit(LdpViewedState.LdpViewed)
        }
    }

    private fun chipFilterDismissed(chip: ChipModel) {
        launchInViewModelScope {
            // The filter change goes through the search manager rather than uiState, so the chip
            // list follows from the new search state.
            searchManager.runOnState {
                copy(filters = dismissedAppliedFiltersUseCase.dismissChip(chip, filters))
            }
        }
        // This runs right away without waiting for the filter update above. When build returns
        // null, no event is sent.
        buildChipDismissAnalyticsEventUseCase.build(chip)?.let { searchAnalytics.dispatch(it) }
    }

    private fun loadBannerAds(totalResults: Int?) {
        // Ads are preloaded only while shouldLoadAdsForRmn is set. Otherwise nothing is requested.
        if (!uiState.value.shouldLoadAdsForRmn) {
            return
        }
        val statusCode = getPropertyStatusCode()
        // An unknown total is sent as 0.
        val total = totalResults ?: 0
        val urls = bannerAdsUtil.buildFirstLoadUrls()
        val input = BannerAdInput(
            searchType = statusCode,
            totalResults = total,
            customTargetingInput = bannerAdsUtil.buildCustomTargeting(urls = urls),
            countyFips = getAllProperties().firstOrNull()?.propertyLocation?.countyFips,
        )
        srpAdsManager.preloadAds(input)
    }

    private fun chipFilterSelected(filterSelected: ChipModel) {
        // This when covers every ChipModelType, so adding a type means adding a branch here. Types
        // that return do nothing when selected.
        when (filterSelected.type) {
            ChipModelType.Filters -> updateDialogState(SearchDialogState.SearchFilterDialog)
            ChipModelType.PriceRange -> {
                setBottomSheetState(SearchBottomSheetState.PriceRangeBottomSheet)
                searchAnalytics.dispatch(SearchAnalyticsEvent.QuickFilterClickEvent(quickFilter = SearchQuickFilters.PRICE))
            }
            ChipModelType.SearchRadius -> return
            ChipModelType.Rooms -> {
                setBottomSheetState(SearchBottomSheetState.RoomsBottomSheet)
                searchAnalytics.dispatch(SearchAnalyticsEvent.QuickFilterClickEvent(quickFilter = SearchQuickFilters.ROOMS))
            }
            ChipModelType.PropertyType -> {
                setBottomSheetState(SearchBottomSheetState.PropertyTypeFilterBottomSheet)
                searchAnalytics.dispatch(SearchAnalyticsEvent.QuickFilterClickEvent(quickFilter = SearchQuickFilters.PROPERTY_TYPE))
            }
            // Clearing resets every filter to its default but keeps the property status mode, so
            // the search stays in the same status it was in.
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

    companion object
}
