package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.flyaround.GetFlyAroundForSrpFeatureFlagUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetHapticsFeatureFlagUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.usecase.GetSearchLocationTextUseCase
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCase
import com.obdato.feature.search.domain.usecase.quickfilters.DismissedAppliedFiltersUseCase
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.ChipModelType
import com.obdato.feature.search.presentation.model.events.SearchListViewEvent
import com.obdato.feature.search.presentation.model.states.SearchBottomSheetState
import com.obdato.feature.search.presentation.model.states.SearchDialogState
import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.util.BannerAdsUtil
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.cps.domain.usecase.GetConsumerPreferencesUseCase
import com.obdato.functional.property_business.hidden_listings.domain.usecase.GetHiddenPropertiesIdsUseCase
import com.obdato.functional.property_business.hidden_listings.domain.usecase.SyncOldAndNewLocalDataSourceUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.model.saved_listing.SearchSnackbar
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardClickedAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSaveItemToAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchAnalyticsTrackingUseCase
import com.obdato.functional.search_business.utils.SaveSearchUtils
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Screen state holder for search results. All UI state goes through mutableUiState, and list
 * events are routed by handleListViewEvent.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val syncOldAndNewLocalDataSourceUseCase: SyncOldAndNewLocalDataSourceUseCase,
    private val searchManager: SearchManager,
    private val router: Router,
    private val dismissedAppliedFiltersUseCase: DismissedAppliedFiltersUseCase,
    private val searchFilterMapperManager: SearchFilterMapperManager,
    private val srpAdsManager: SrpAdsManager,
    private val bannerAdsUtil: BannerAdsUtil,
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val refreshSavedSearchesUseCase: RefreshSavedSearchesUseCase,
    private val propertyCardLdpNavigationUseCase: PropertyCardLDPNavigationUseCase,
    private val searchAnalytics: SearchAnalytics,
    private val sendSaveItemToAnalyticsUseCase: SendSaveItemToAnalyticsUseCase,
    private val openAppSettingsUseCase: OpenAppSettingsUseCase,
    private val sendCardClickedAnalyticsUseCase: SendCardClickedAnalyticsUseCase,
    private val sendCardImpressionAnalyticsUseCase: SendCardImpressionAnalyticsUseCase,
    private val getHiddenPropertiesIdsUseCase: GetHiddenPropertiesIdsUseCase,
    private val getHapticsFeatureFlagUseCase: GetHapticsFeatureFlagUseCase,
    private val getSearchLocationTextUseCase: GetSearchLocationTextUseCase,
    private val getSavedListingsUseCase: GetSavedListingsUseCase,
    private val refreshSavedListingsUseCase: RefreshSavedListingsUseCase,
    private val aiSearchAnalyticsTrackingUseCase: AiSearchAnalyticsTrackingUseCase,
    private val getConsumerPreferencesUseCase: GetConsumerPreferencesUseCase,
    private val getRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
    private val userStore: IUserStore,
    private val getRegistrationGateForSavedSearchUseCase: GetRegistrationGateForSavedSearchUseCase,
    private val srpViewModeProvider: SrpViewModeProvider,
    getFlyAroundForSrpFeatureFlagUseCase: GetFlyAroundForSrpFeatureFlagUseCase
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(SearchUiState())
    // Read-only view of mutableUiState, so only this class can change the state.
    val uiState: StateFlow<SearchUiState> = mutableUiState

    // Set once the popular-filters impression has been sent. It is never reset, so that impression
    // fires at most once per ViewModel.
    private var hasLoaded = false
    // Read from the flag use case on first access only. Later flag changes are not picked up for
    // the life of this ViewModel.
    private val flyAroundForSrpEnabled by lazy { getFlyAroundForSrpFeatureFlagUseCase() }

    private val bannerAdsLoaded = AtomicBoolean(false)

    // True when the result count lies between 1 and 200
    private fun isResultCountInRange(propertyCards: SearchResultContainerState): Boolean = when (propertyCards) {
        is SearchResultContainerState.Success -> propertyCards.results?.total in 1..200
        else -> false
    }

    private fun isLazyFeatureEnabled(): Boolean = flyAroundForSrpEnabled

    private fun toggleSearchMode() {
        launchInViewModelScope {
            // The search result is passed below as isSaved, so the save status is recomputed
            // together with the view-mode flip.
            val searchResults = searchManager.searchWithInput(searchManager.state.value)

            // update applies the copy atomically, so the view mode and save status change in the
            // same emission.
            mutableUiState.update { currentState ->
                currentState.copy(
                    viewMode = when (currentState.viewMode) {
                        // LIST and MAP are the only modes handled. Each call flips to the other
                        // one.
                        SearchResultsPageViewMode.LIST -> SearchResultsPageViewMode.MAP
                        SearchResultsPageViewMode.MAP -> SearchResultsPageViewMode.LIST
                    },
                    saveSearchStatus = SaveSearchUtils.calculateSaveStatus(
                        source = searchManager.state.value.filters.filterCriteria,
                        location = searchManager.state.value.location.locationCriteria,
                        isSaved = searchResults
                    )
                )
            }

            // This is read after the update, so it is the new mode and not the one the user
            // toggled away from.
            val viewMode = uiState.value.viewMode
            // The provider is told the mode only after uiState holds it, so both agree on the same
            // value.
            srpViewModeProvider.setMapMode(viewMode == SearchResultsPageViewMode.MAP)

            searchAnalytics.saveGlobal(SearchAnalyticsGlobal.ViewMode(viewMode = viewMode))
            searchAnalytics.dispatch(SearchAnalyticsEvent.MapListViewToggleEvent(viewMode = viewMode))
        }
        // These two lines run right away, outside the coroutine. The layers reset and page-view
        // event are therefore dispatched before the mode flip and the toggle event above.
        searchAnalytics.saveGlobal(SearchAnalyticsGlobal.SearchMapLayersState(layers = null))
        searchAnalytics.dispatch(SearchAnalyticsEvent.PageViewEvent())
    }

    private fun trackPopularChipClick(chip: ChipModel) {
        // Only the three popular chip types are tracked. Any other type returns without
        // dispatching.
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

    private fun handleListViewEvent(event: SearchListViewEvent) {
        when (event) {
            is SearchListViewEvent.OnEditFiltersClicked -> updateDialogState(SearchDialogState.SearchFilterDialog)
            is SearchListViewEvent.OnSaveClicked -> onSaveClicked(event.propertyCardModel, event.wasSaved, event.listingIndex)
            is SearchListViewEvent.OnCardClicked -> onListingCardClicked(event.propertyCardModel)
            is SearchListViewEvent.OnClickContactAgent -> onContactAgentClick(event)
            is SearchListViewEvent.OnSeenBannerAd -> onSeenBannerAd(event.seenAdIndex, event.totalResults, event.currentIndex)
            is SearchListViewEvent.OnInitialAdLoadTriggered -> onInitialAdLoadTriggered(event.totalResults)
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

    private fun trackPopularFiltersImpression(chips: List<ChipModel>) {
        // Skip once an impression was sent. Chip lists with no popular filters do not set the
        // flag, so a later non-empty list can still report.
        if (hasLoaded) return

        // mapNotNull drops non-popular chips, and the list keeps the chips' order. For example,
        // [PopularPetFriendly, other, PopularApplyNow] gives ["pet_friendly", "apply_now"].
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

    private fun showSnackBar(searchSnackbar: SearchSnackbar) {
        launchInViewModelScope {
            showSnackBarCoroutine(searchSnackbar = searchSnackbar)
        }
    }

    private fun synchronizeHiddenProperties() {
        launchInViewModelScope {
            syncOldAndNewLocalDataSourceUseCase()
        }
    }

    private fun loadBannerAds() {
        launchInViewModelScope {
            // collectLatest keeps running for the scope's lifetime, and every call to this method
            // starts another collector.
            srpAdsManager.state.collectLatest { adState ->
                when (adState) {
                    is AdStateInfo.Loaded -> {
                        // Only Loaded states reach the UI. Any other state leaves the previous
                        // adState in place, so a shown ad is not cleared.
                        mutableUiState.update { it.copy(adState = adState) }
                    }

                    else -> {}
                }
            }
        }
    }

    // Only bottomSheetState changes. All other fields are carried over from the current state.
    private fun setBottomSheetState(bottomSheetState: SearchBottomSheetState) {
        mutableUiState.update { currentState ->
            currentState.copy(bottomSheetState = bottomSheetState)
        }
    }
}
