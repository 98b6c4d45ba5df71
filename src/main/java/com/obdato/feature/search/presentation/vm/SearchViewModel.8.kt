package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase
import com.belvelix.realtor_core.extensions.launchCoroutine
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.component.realanswers.domain.usecase.ObserveRealAnswersEnabledUseCase
import com.obdato.feature.search.domain.filter_mapper_manager.SearchFilterMapperManager
import com.obdato.feature.search.domain.usecase.BuildChipDismissAnalyticsEventUseCase
import com.obdato.feature.search.domain.usecase.GenerateCombinedItemsUseCase
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCase
import com.obdato.feature.search.presentation.model.events.SearchBottomSheetEvent
import com.obdato.feature.search.presentation.model.events.SearchCurrentLocationUiEvent
import com.obdato.feature.search.presentation.model.states.SearchBottomSheetState
import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.util.BannerAdsUtil
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.ApplyRentalAppartmentUseCase
import com.obdato.functional.search_business.domain.usecase.GetDefaultListViewUseCase
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.RealAssistExposureEventUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.SendSearchAddressAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchAnalyticsTrackingUseCase
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Screen state starts in the view type chosen by getDefaultListViewUseCase, with FOR_SALE
 * selected. bannerAdsLoaded defaults to the flag held by bannerAdsUtil, so both see the same
 * value.
 */
class SearchViewModel(
    private val searchManager: SearchManager,
    private val router: Router,
    private val searchFilterMapperManager: SearchFilterMapperManager,
    private val srpAdsManager: SrpAdsManager,
    private val bannerAdsUtil: BannerAdsUtil,
    private val refreshSavedSearchesUseCase: RefreshSavedSearchesUseCase,
    private val propertyCardLDPNavigationUseCase: PropertyCardLDPNavigationUseCase,
    private val searchAnalytics: SearchAnalytics,
    private val openAppSettingsUseCase: OpenAppSettingsUseCase,
    private val getDefaultListViewUseCase: GetDefaultListViewUseCase,
    private val sendSearchAddressAnalyticsUseCase: SendSearchAddressAnalyticsUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val refreshSavedListingsUseCase: RefreshSavedListingsUseCase,
    private val aiSearchAnalyticsTrackingUseCase: AiSearchAnalyticsTrackingUseCase,
    private val userStore: IUserStore,
    private val registrationGateForSavedSearchUseCase: GetRegistrationGateForSavedSearchUseCase,
    private val generateCombinedItemsUseCase: GenerateCombinedItemsUseCase,
    private val applyRentalApartmentUseCase: ApplyRentalAppartmentUseCase,
    private val realAssistExposureEventUseCase: RealAssistExposureEventUseCase,
    private val observeRealAnswersEnabledUseCase: ObserveRealAnswersEnabledUseCase,
    private val buildChipDismissAnalyticsEventUseCase: BuildChipDismissAnalyticsEventUseCase,
    private val mutableUiState: MutableStateFlow<SearchUiState> = MutableStateFlow(
        SearchUiState(
            isMapView = getDefaultListViewUseCase().asMapView(),
            selectedSearchCategory = SearchPropertyStatus.FOR_SALE
        )
    ),
    private val uiState: StateFlow<SearchUiState> = mutableUiState.asStateFlow(),
    private val bannerAdsLoaded: AtomicBoolean = bannerAdsUtil.bannerAdsLoadedState,
) : ViewModel() {

    private fun onMultiFamilyCardClicked(propertyId: String) {
        // A blank id would build a SearchProperty with no usable id, so the click is ignored.
        if (propertyId.isBlank()) return
        launchCoroutine {
            propertyCardLDPNavigationUseCase.navigateToLdp(SearchProperty(propertyId))
        }
    }

    private fun onRequestCurrentLocation(newFilters: SearchFilters? = null) {
        // Filters are read when the request is made, not when the coroutine runs. A non-null
        // newFilters replaces them entirely; null keeps the current search input's filters.
        var filters = searchManager.searchInput.value.filters
        if (newFilters != null) {
            filters = newFilters
        }
        launchCoroutine {
            searchManager.searchWithCurrentLocation(filters)
        }
    }

    private fun collectLatestCurrentLocationState() {
        launchCoroutine {
            // collectLatest cancels an unfinished handler when a newer location state arrives, so
            // only the latest state is fully acted on.
            searchManager.currentLocationState.collectLatest { locationState ->
                onCurrentLocationStateChanged(locationState)
            }
        }
    }

    private fun collectPendingNavigation() {
        launchCoroutine {
            // filterIsInstance drops every emission that is not a NavigationTarget, null included,
            // so the handler always receives a real target.
            router.pendingNavigationTarget
                .filterIsInstance<NavigationTarget>()
                .collectLatest { target ->
                    onPendingNavigationTarget(target)
                }
        }
    }

    private fun onSaveClicked(card: PropertyCardModel, isSaved: Boolean, position: Int) {
        launchCoroutine {
            if (getHapticsFeatureFlagUseCase()) {
                hapticManager.triggerHapticFeedback()
            }
            // The gate applies only to users who are not active and only while the gate use case
            // returns true.
            val shouldShowRegistrationGate =
                !userStore.isActiveUser() && getRegistrationGateForSavedListingUseCase()
            // Unsaving a listing never goes through the registration gate
            if (shouldShowRegistrationGate && !isSaved) {
                showRegistrationGate()
            } else {
                propertyCardUseCaseWrapper.toggleSave(savedListings, card, isSaved)
                    .collect { result -> onSaveResult(result, card, position) }
            }
        }
    }

    private fun collectRealAnswersEnabled() {
        observeRealAnswersEnabledUseCase()
            .onEach { result ->
                mutableUiState.update {
                    // A failed lookup is treated as disabled rather than keeping the previous
                    // value.
                    it.copy(isRealAnswersEnabled = result.getOrDefault(false))
                }
            }
            .launchIn(viewModelScope)
    }

    private fun onBottomSheetEvent(uiEvent: SearchBottomSheetEvent) {
        // OnBottomSheetDismissed is matched by type, so any instance closes the sheet, while
        // OnApplySortOptionFilter is matched by equality. Every other event leaves the sheet state
        // unchanged.
        if (uiEvent !is SearchBottomSheetEvent.OnBottomSheetDismissed &&
            uiEvent != SearchBottomSheetEvent.OnApplySortOptionFilter
        ) {
            return
        }
        setBottomSheetState(SearchBottomSheetState.None)
    }

    private fun updateCombinedItems() {
        val state = uiState.value
        // Results that are not Success become null here and are passed to the generator as null.
        val properties = (state.propertiesResult as? PropertyCardUseCaseResult.Success)?.data
        val searchResult =
            (state.searchResultContainerState as? SearchResultContainerState.Success)?.searchResult
        // Only FOR_SALE counts as for sale; every other category passes false.
        val isForSale = state.selectedSearchCategory == SearchPropertyStatus.FOR_SALE
        mutableUiState.update {
            // Ad placement uses srpAdsManager's start position and interval. Banner ads come from
            // the earlier snapshot, but the enabled flag is read again from the current state.
            it.copy(
                combinedItems = generateCombinedItemsUseCase.generate(
                    properties,
                    searchResult,
                    srpAdsManager.adConfig.startPosition,
                    srpAdsManager.adConfig.interval,
                    state.bannerAds,
                    mutableUiState.value.isBannerAdsEnabled,
                    isForSale
                )
            )
        }
    }

    private fun onCurrentLocationUiEvent(uiEvent: SearchCurrentLocationUiEvent) {
        // Events not listed here are ignored.
        when (uiEvent) {
            is SearchCurrentLocationUiEvent.OnOpenAppSettings -> openAppSettingsUseCase()
            is SearchCurrentLocationUiEvent.OnRequestCurrentLocation -> onRequestCurrentLocation()
            is SearchCurrentLocationUiEvent.OnShowAppSettingsDialog -> onShowAppSettingsDialog()
            is SearchCurrentLocationUiEvent.OnShowMissingPermissionsDialog ->
                handlePermissions(uiEvent.permissionsState)
            is SearchCurrentLocationUiEvent.OnDismissDialog -> onDismissDialog()
            else -> Unit
        }
    }

    private fun observeRmnExperience() {
        rmnExperienceUseCase.observeExperience()
            .onEach { experience ->
                mutableUiState.update {
                    // Only postConnected is copied from the experience; the rest of the state is
                    // kept.
                    it.copy(isPostConnected = experience.postConnected)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun onFlyAroundClicked(propertyId: String) {
        launchCoroutine {
            openFlyAround(propertyId)
        }
    }

    private fun onSaveSearchClicked() {
        launchCoroutine {
            // Unlike saving a listing, there is no unsave exception here. Any save by a user who
            // is not active goes through the gate when it is enabled.
            val shouldShowRegistrationGate =
                !userStore.isActiveUser() && registrationGateForSavedSearchUseCase()
            if (shouldShowRegistrationGate) {
                showRegistrationGate()
            } else {
                saveCurrentSearch()
            }
        }
    }
}
