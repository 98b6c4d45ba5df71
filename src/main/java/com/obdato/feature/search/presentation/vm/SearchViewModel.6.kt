package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.domain.service.SrpViewModeProvider
import com.belvelix.realtor_core.extensions.launchCoroutine
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.feature.search.domain.usecase.ApplyPopularRentalFilterUseCase
import com.obdato.feature.search.domain.usecase.BuildChipDismissAnalyticsEventUseCase
import com.obdato.feature.search.domain.usecase.GenerateCombinedItemsUseCase
import com.obdato.feature.search.domain.usecase.GetPopularRentalFiltersUseCase
import com.obdato.feature.search.domain.usecase.ObserveSrpContextUseCase
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCase
import com.obdato.feature.search.domain.usecase.PaginateSrpListUseCase
import com.obdato.feature.search.domain.usecase.quickfilters.DismissedAppliedFiltersUseCase
import com.obdato.feature.search.presentation.model.events.SearchListViewEvent
import com.obdato.feature.search.presentation.model.states.SearchDialogState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.util.BannerAdsUtil
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.agent.domain.usecase.ObserveRmnAdsVisibilityUseCase
import com.obdato.functional.property_business.hidden_listings.domain.usecase.GetHiddenPropertiesIdsUseCase
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.model.analytics.ListingEventParams
import com.obdato.functional.search_business.domain.recent_search.RecentSearchManager
import com.obdato.functional.search_business.domain.usecase.ApplyRentalAppartmentUseCase
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.GetDefaultListViewUseCase
import com.obdato.functional.search_business.domain.usecase.MultiFamilySearchUseCase
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.RealAssistExposureEventUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.SetRentalPromotedListingTrackingEnabledUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchAnalyticsTrackingUseCase
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchManager: SearchManager,
    private val router: Router,
    private val dismissedAppliedFiltersUseCase: DismissedAppliedFiltersUseCase,
    private val srpAdsManager: SrpAdsManager,
    private val bannerAdsUtil: BannerAdsUtil,
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val refreshSavedSearchesUseCase: RefreshSavedSearchesUseCase,
    private val propertyCardLdpNavigationUseCase: PropertyCardLDPNavigationUseCase,
    private val propertyCardUseCaseWrapper: PropertyCardUseCaseWrapper,
    private val dispatcher: CoroutineDispatcher,
    private val recentSearchManager: RecentSearchManager,
    private val searchAnalytics: SearchAnalytics,
    private val openAppSettingsUseCase: OpenAppSettingsUseCase,
    private val getDefaultListViewUseCase: GetDefaultListViewUseCase,
    private val getHiddenPropertiesIdsUseCase: GetHiddenPropertiesIdsUseCase,
    private val setRentalPromotedListingTrackingEnabledUseCase: SetRentalPromotedListingTrackingEnabledUseCase,
    private val observeRmnAdsVisibilityUseCase: ObserveRmnAdsVisibilityUseCase,
    private val aiSearchAnalyticsTrackingUseCase: AiSearchAnalyticsTrackingUseCase,
    private val userStore: IUserStore,
    private val generateCombinedItemsUseCase: GenerateCombinedItemsUseCase,
    private val multiFamilySearchUseCase: MultiFamilySearchUseCase,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val applyRentalApartmentUseCase: ApplyRentalAppartmentUseCase,
    private val realAssistExposureEventUseCase: RealAssistExposureEventUseCase,
    private val getPopularRentalFiltersUseCase: GetPopularRentalFiltersUseCase,
    private val applyPopularRentalFilterUseCase: ApplyPopularRentalFilterUseCase,
    private val srpViewModeProvider: SrpViewModeProvider,
    private val observeSrpContextUseCase: ObserveSrpContextUseCase,
    private val buildChipDismissAnalyticsEventUseCase: BuildChipDismissAnalyticsEventUseCase,
    private val paginateSrpListUseCase : PaginateSrpListUseCase,
) : ViewModel() {

    private var searchJob: Job? = null

    private val mutableUiState = MutableStateFlow(SearchUiState())

    // Track which card impressions have been handled per scroll direction
    // Format: propertyId followed by the scrollingDown flag
    private val handledEventIds = mutableSetOf<String>()

    private fun loadPopularRentalFilters() {
        // Collection is tied to viewModelScope and stops when the ViewModel is cleared.
        getPopularRentalFiltersUseCase().onEach { chips ->
            mutableUiState.update {
                it.copy(
                    popularFilterMenus = chips,
                    hasPopularFilters = chips.isNotEmpty()
                )
            }
            // The impression is sent on every emission, including one with an empty chip list.
            trackPopularFiltersImpression(chips)
        }.launchIn(viewModelScope)
    }

    // Collect the latest results from SearchManager.
    private fun loadSearchResults(): Job = viewModelScope.launch {
        // collectLatest cancels handling of an older result once a newer one arrives.
        searchManager.results.collectLatest { results ->
            val firstPageLoaded = mutableUiState.value.firstPageLoaded
            mutableUiState.update {
                // A fresh timestamp makes every emission a distinct state, even when the results
                // equal the previous ones.
                it.copy(results = results, resultsUpdatedAt = System.currentTimeMillis())
            }
            when (results) {
                is SearchResult.Success -> {
                    // An empty first page leaves firstPageLoaded false, so the first non-empty
                    // emission after it still triggers the ad load and the event.
                    if (!firstPageLoaded && results.data.isNotEmpty()) {
                        srpAdsManager.loadAds()
                        searchAnalytics.dispatch(
                            SearchAnalyticsEvent.FirstPageLoadedEvent(
                                numPageLoaded = results.numPageLoaded,
                                nearbyResultsLimit = results.meta?.nearbyResultsLimit,
                                searchInput = results.meta?.searchInput,
                                isLastPage = results.isLastPage,
                                totalPropertiesReturned = results.meta?.totalPropertiesReturned
                            )
                        )
                        mutableUiState.update { it.copy(firstPageLoaded = true) }
                    }
                    // A result that fits in a single page never logs the end-of-results
                    // impression. Only reaching the last page after paginating does.
                    if (results.isLastPage && results.numPageLoaded > 1) {
                        markEndOfResultsReached()
                    }
                }
                else -> {}
            }
        }
    }

    // Search analytics event signaling we've reached the end of results.
    private fun markEndOfResultsReached() {
        // The flag limits this to one dispatch while it stays true, however many last-page
        // emissions follow.
        if (!mutableUiState.value.hasLoggedEndOfResultsImpression) {
            searchAnalytics.dispatch(SearchAnalyticsEvent.EndOfResultsImpressionEvent())
            mutableUiState.update { it.copy(hasLoggedEndOfResultsImpression = true) }
        }
    }

    private fun logRealAssistExposure() {
        launchCoroutine {
            realAssistExposureEventUseCase()
        }
    }

    private fun multiFamilySearch() {
        // The flag is read once, when this is called. A later change to it does not start or stop
        // the collection.
        if (getFeatureFlagEnabledUseCase(RentalsFeatureKeys.AND_RENTALS_FF_MFH)) {
            viewModelScope.launch(dispatcher) {
                // Every state emission triggers a multi-family search. This runs on the injected
                // dispatcher until the scope is cancelled.
                searchManager.state.collect {
                    multiFamilySearchUseCase.searchMultiFamily(it)
                }
            }
        }
    }

    private fun observeShouldLoadAdsForRmn() {
        observeRmnAdsVisibilityUseCase().onEach { enabled ->
            mutableUiState.update { it.copy(shouldLoadAdsForRmn = enabled) }
        }.launchIn(viewModelScope)
    }
    private fun refreshSrpAds() {
        srpAdsManager.clearAds()
    }

    private fun onAddressSearch(locationInfo: AutoCompleteSectionLocationInfo) {
        launchCoroutine {
            // The address analytics call runs only after navigation returns, in the same
            // coroutine.
            propertyCardLdpNavigationUseCase.navigateToLocationLdp(locationInfo)
            sendSearchAddressAnalyticsUseCase.send(locationInfo.mprId, isSuggested = false)
        }
    }

    private fun trackPromotionsTagsImpression(propertyId: String, listingIndex: Int?, textBadge: String?) {
        val property = findPropertyById(propertyId)
        val now = System.currentTimeMillis().toString()
        // A property that cannot be found falls back to an empty SearchProperty and index 0, so
        // the event is still dispatched.
        val listingEventParams = ListingEventParams(
            property = property ?: SearchProperty(),
            indexPosition = listingIndex ?: 0
        )
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.BuilderPromotionsTagsImpressionEvent(
                promotionText = textBadge,
                currentTimeInMillis = now,
                listingEventParams = listingEventParams
            )
        )
    }

    private fun onCardVisible(propertyCardModel: PropertyCardModel, listingIndex: Int?, scrollingDown: Boolean) {
        val propertyId = propertyCardModel?.propertyId ?: return
        // The key is the property id followed by "true" or "false", so each card has at most one
        // key per scroll direction. For example, id 123 scrolling down gives "123true".
        val currentEventId = "${propertyId}$scrollingDown"

        // add() returns true only for a key not yet held, so repeat sightings in the same
        // direction send nothing. Removing the opposite key lets a reversal fire once more.
        // Scrolling down past 123 stores "123true" and sends. Scrolling up swaps it for "123false"
        // and sends again.
        if (handledEventIds.add(currentEventId)) {
            // First event for this scroll direction, remove the opposite one
            val oppositeEventId = "${propertyId}${!scrollingDown}"
            handledEventIds.remove(oppositeEventId)
            launchCoroutine {
                findPropertyById(propertyId)?.let {
                    sendCardImpressionAnalyticsUseCase.send(listingIndex ?: 0, it,propertyCardModel!!)
                }
            }
        }
    }

    private fun onContactAgentClick(event: SearchListViewEvent.OnClickContactAgent) {
        val targetProperty = findPropertyById(event.propertyId)
        // The lead form opens only when the property is found. The click event below is sent
        // either way.
        targetProperty?.let {
            updateDialogState(SearchDialogState.LegacyLeadFormDialog(it))
        }
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.ContactAgentClickEvent(
                listingIndex = event.listingIndex ?: 0,
                property = targetProperty ?: SearchProperty(),
                type = ""
            )
        )
        // Tracking is enabled only when the property exists and has at least one promotion asset
        // id; otherwise it is turned off.
        val shouldEnableTracking = targetProperty?.searchPromotionAssetIds?.isNotEmpty() ?: false
        setRentalPromotedListingTrackingEnabledUseCase(shouldEnableTracking)
    }
    private fun applyApartmentFilter() {
        setUiVisibility(true)
        // The new filter is built synchronously from the current state before the coroutine
        // starts. runOnState then applies that precomputed value.
        val currentFilter = applyRentalApartmentUseCase.applyRentalFilter(searchManager.state.value as SearchInput)
        launchCoroutine {
            searchManager.runOnState {
                currentFilter
            }
        }
    }

}
