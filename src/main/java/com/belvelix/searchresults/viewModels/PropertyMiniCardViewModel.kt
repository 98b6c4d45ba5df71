/*
 * Backs a map mini property card. `initialize` stores the search properties in both the map and
 * pin lists of one state flow. It then starts observing card events, builds the card model, and
 * follows the RMN experience flag, and each of these writes through `updateUiState`. UI events
 * enter through `onPropertyMiniCardUiEvent`. The handlers launch coroutines that call the card
 * wrapper, send analytics, and either emit one-shot events on `uiEvents` or change
 * `ldpViewedState`. The handlers read the property lists from `uiState`, so calls made before
 * `initialize` see whatever the initial state held.
 */
package com.belvelix.searchresults.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.common.haptics.HapticManager
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.belvelix.realtor.di.FOTCRegistrationGate
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetHapticsFeatureFlagUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor_core.extensions.launch
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.searchresults.ui.model.LdpViewedState
import com.belvelix.searchresults.ui.model.PropertyMiniCardUiEvent
import com.belvelix.searchresults.ui.model.PropertyMiniCardUiState
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.SearchManagerState
import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.model.saved_listing.SearchSnackbar
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendCrabWalkClickAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendSaveItemToAnalyticsUseCase
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import com.obdato.functional.search_business.property_card.extensions.toSearchSnackbar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Each handler works on snapshots of `uiState` taken when its coroutine runs, not when the event
 * arrived.
 */
class PropertyMiniCardViewModel(
    private val propertyCardUseCaseWrapper: PropertyCardUseCaseWrapper,
    private val sendSaveItemAnalyticsUseCase: SendSaveItemToAnalyticsUseCase,
    private val sendCardImpressionAnalyticsUseCase: SendCardImpressionAnalyticsUseCase,
    private val sendCrabWalkClickAnalyticsUseCase: SendCrabWalkClickAnalyticsUseCase,
    private val getHapticsFeatureFlagUseCase: GetHapticsFeatureFlagUseCase,
    private val searchManager: SearchManager,
    private val hapticManager: HapticManager,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    @FOTCRegistrationGate
    private val getSearchRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
    private val mUserStore: IUserStore,
) : ViewModel() {

    /**
     * Holds the single card state; every write goes through `updateUiState`.
     */
    private val _uiState = MutableStateFlow(PropertyMiniCardUiState())
    val uiState: StateFlow<PropertyMiniCardUiState> = _uiState.asStateFlow()

    /**
     * With no replay and no extra buffer, `emit` suspends until every current collector takes the
     * event, and an event emitted while nothing collects is lost.
     */
    private val _uiEvents = MutableSharedFlow<PropertyMiniCardUiEvent>()
    val uiEvents: SharedFlow<PropertyMiniCardUiEvent> = _uiEvents.asSharedFlow()

    /**
     * Starts as `LdpNotViewed`, switches to `LdpViewed` on a card click, and goes back only
     * through `resetLdpViewedState`. Because `StateFlow` drops equal values, a second click before
     * a reset produces no new emission.
     */
    private val _ldpViewedState =
        MutableStateFlow<LdpViewedState>(LdpViewedState.LdpNotViewed)
    val ldpViewedState: StateFlow<LdpViewedState> = _ldpViewedState.asStateFlow()

    /**
     * A null snackbar emits nothing. The separate launch lets the caller's collect loop continue
     * without waiting for UI collectors to receive the event.
     */
    private fun emitUiEvent(snackbar: SearchSnackbar?) {
        launch {
            snackbar?.let {
                _uiEvents.emit(PropertyMiniCardUiEvent.OnShowSaveListingSnackbar(snackbar = it))
            }
        }
    }

    /**
     * Reads the map list, event state and RMN flag once, at the moment it runs, so later changes
     * to those fields do not rebuild the card from here. A null model leaves `propertyCardResult`
     * unchanged.
     */
    private fun getPropertyCardUseCaseWrapper() {
        launch {
            propertyCardUseCaseWrapper.createPropertyCardModel(
                searchResultsList = uiState.value.mapSearchResultsList,
                propertyCardStyle = PropertyCardStyle.TOP_ROUNDED_CORNER_IMAGE,
                propertyCardEventState = uiState.value.propertyCardEventState,
                isRmnExperienceEnabled = uiState.value.isRmnExperienceEnabled,
            )?.let { propertyCardResult ->
                updateUiState { state ->
                    state.copy(
                        propertyCardResult = propertyCardResult,
                    )
                }
            }
        }
    }


    /**
     * `collectLatest` keeps this coroutine alive while `observeEvents` emits, and each value
     * replaces the stored event state. Every call to `initialize` starts another collector.
     */
    private fun initializePropertyCardEventResultState() {
        launch {
            propertyCardUseCaseWrapper.observeEvents().collectLatest {
                updateUiState { state ->
                    state.copy(propertyCardEventState = it)
                }
            }
        }
    }

    /**
     * Copies `postConnected` into `isRmnExperienceEnabled`; collection stops when `viewModelScope`
     * is cancelled.
     */
    private fun observeRmnExperience() {
        rmnExperienceUseCase.invoke().onEach {
            updateUiState { state -> state.copy(isRmnExperienceEnabled = it.postConnected) }
        }.launchIn(viewModelScope)
    }

    /**
     * The steps run in order: search results are updated first, then the LDP-viewed flag is set,
     * then the click analytics are sent.
     */
    private fun onCardClicked(propertyCardModel: PropertyCardModel) {
        launch {
            propertyCardUseCaseWrapper.updateSearchResults(
                selectedPropertyCardModel = propertyCardModel,
                searchProperties = uiState.value.mapSearchResultsList,
            )
            _ldpViewedState.emit(LdpViewedState.LdpViewed)

            sendCardClickedAnalyticsLog(propertyCardModel)
        }
    }

    private fun onCardVisible(propertyCardModel: PropertyCardModel) {
        launch {
            sendCardImpressionAnalyticsLog(
                propertyCardModel,
                searchResults = uiState.value.mapSearchResultsList,
            )
        }
    }

    /**
     * Haptics fire before any gate check, so the user feels feedback even when the gate is shown.
     * For example, an inactive user with the gate use case returning true and `isSaved` false gets
     * `OnShowRegistrationGate` and the wrapper is never called. If `isSaved` is true, or the user
     * is active, the save flow runs. For an active user the gate use case is not invoked at all,
     * because `&&` short-circuits.
     */
    private fun onCreateOrDeleteSavedListing(
        propertyCardModel: PropertyCardModel,
        isSaved: Boolean,
    ) {
        launch {
            if (getHapticsFeatureFlagUseCase()) {
                hapticManager.triggerHapticFeedback()
            }

            val showGate =
                !mUserStore.isActiveUser() && getSearchRegistrationGateForSavedListingUseCase()

            if (showGate && !isSaved) {
                _uiEvents.emit(PropertyMiniCardUiEvent.OnShowRegistrationGate)
            } else {
                // `collect` suspends this coroutine until the flow completes. The save path uses
                // the pin list, not the map list.
                propertyCardUseCaseWrapper.observeSelectedPropertyCard(
                    searchProperty = _uiState.value.pinSearchResultsList,
                    propertyCardModel = propertyCardModel,
                    isFavorite = isSaved,
                ).collect { snackbarResult ->
                    sendSavedAnalyticsLog(
                        propertyCardModel = propertyCardModel,
                        saveStatus = snackbarResult,
                    )
                    // Analytics are sent before the snackbar for each result, and both use the
                    // same `snackbarResult`.
                    emitUiEvent(snackbar = snackbarResult.toSearchSnackbar())
                }
            }
        }
    }

    private fun onFlyAroundClicked(propertyId: String) {
        launch {
            _uiEvents.emit(PropertyMiniCardUiEvent.OnFlyAroundClicked(propertyId = propertyId))
        }
    }

    private fun onMapMiniCardCloseClicked() {
        launch {
            _uiEvents.emit(PropertyMiniCardUiEvent.OnCloseClicked)
        }
    }

    /**
     * When the search state is not `Success`, an empty `SearchResult()` is sent. When the card is
     * not in the map list, the index is -1 and is passed on unchanged.
     */
    private fun sendCardClickedAnalyticsLog(propertyCardModel: PropertyCardModel) {
        val v2SearchState = searchManager.results.value as? SearchManagerState.Success

        val index =
            uiState.value.mapSearchResultsList.indexOfFirst { it.propertyId == propertyCardModel.propertyId }

        sendCrabWalkClickAnalyticsUseCase.send(
            index = index,
            searchResult = v2SearchState?.latest ?: SearchResult(),
            propertyCardModel = propertyCardModel,
        )
    }

    private fun sendCardImpressionAnalyticsLog(
        propertyCardModel: PropertyCardModel,
        searchResults: List<SearchProperty>,
    ) {
        // Only cards found in the list are logged. With the list [A, B] and card B, the index is 1
        // and item B is sent.
        val index = searchResults.indexOfFirst { it.propertyId == propertyCardModel.propertyId }

        if (index >= 0) {
            sendCardImpressionAnalyticsUseCase.send(
                item = searchResults[index],
                index = index,
                propertyCardModel = propertyCardModel,
            )
        }
    }

    private fun sendSavedAnalyticsLog(
        propertyCardModel: PropertyCardModel,
        saveStatus: SavedListingSnackbarResult,
    ) {
        // When the card is missing from the pin list, a default `SearchProperty()` is sent in its
        // place.
        val property = uiState.value.pinSearchResultsList.firstOrNull {
            it.propertyId == propertyCardModel.propertyId
        } ?: SearchProperty()

        sendSaveItemAnalyticsUseCase.send(
            item = property,
            saveStatus = saveStatus,
        )
    }

    /**
     * `update` retries its compare-and-set until it succeeds, so concurrent coroutines do not lose
     * each other's writes. The lambda may run more than once, so it must have no side effects.
     */
    private fun updateUiState(updateUiState: (state: PropertyMiniCardUiState) -> PropertyMiniCardUiState) {
        _uiState.update(updateUiState)
    }

    /**
     * The lists are written synchronously before the coroutines launch, so the card build and the
     * observers read the new list.
     */
    fun initialize(searchProperties: List<SearchProperty>) {
        updateUiState { state ->
            state.copy(
                mapSearchResultsList = searchProperties,
                pinSearchResultsList = searchProperties,
            )
        }
        initializePropertyCardEventResultState()
        getPropertyCardUseCaseWrapper()
        observeRmnExperience()
    }

    /**
     * Maps each UI event to its handler; event types not listed here fall to `else` and are
     * ignored.
     */
    fun onPropertyMiniCardUiEvent(uiEvent: PropertyMiniCardUiEvent) {
        when (uiEvent) {
            is PropertyMiniCardUiEvent.OnCreateOrDeleteSavedListing -> {
                onCreateOrDeleteSavedListing(
                    propertyCardModel = uiEvent.propertyCardModel,
                    isSaved = uiEvent.isFavourite,
                )
            }

            is PropertyMiniCardUiEvent.OnCardClicked -> {
                onCardClicked(propertyCardModel = uiEvent.propertyCardModel)
            }

            is PropertyMiniCardUiEvent.OnCardVisible -> {
                onCardVisible(propertyCardModel = uiEvent.propertyCardModel)
            }

            is PropertyMiniCardUiEvent.OnFlyAroundClicked -> {
                onFlyAroundClicked(propertyId = uiEvent.propertyId)
            }

            is PropertyMiniCardUiEvent.OnCloseClicked -> {
                onMapMiniCardCloseClicked()
            }

            is PropertyMiniCardUiEvent.OnCleared -> {
                onCleared()
            }

            else -> {}
        }
    }

    /**
     * Lets the screen return the flag to `LdpNotViewed` so that the next card click emits
     * `LdpViewed` again.
     */
    fun resetLdpViewedState() {
        launch {
            _ldpViewedState.emit(LdpViewedState.LdpNotViewed)
        }
    }
}
