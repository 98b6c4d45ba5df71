/*
 * Runs an off-market property mini card. Initialize stores the property list in the state flow,
 * starts copying wrapper events into that state and asks the wrapper to build the card model. UI
 * events come back through one dispatch method: clicks and impressions go to the wrapper and the
 * analytics use cases, and fly-around taps become one-shot events. Each handler reads the stored
 * list from the current state, so initialize has to run first or the handlers see the default
 * state's list.
 */
package com.belvelix.searchresults.viewModels

import androidx.lifecycle.ViewModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.searchresults.ui.model.OffMarketPropertyMiniCardUiEvent
import com.belvelix.searchresults.ui.model.OffMarketPropertyMiniCardUiState
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.usecase.SendCardClickedAnalyticsUseCase
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class OffMarketPropertyMiniCardViewModel(
    private val propertyCardUseCaseWrapper: PropertyCardUseCaseWrapper,
    private val sendCardClickedAnalyticsUseCase: SendCardClickedAnalyticsUseCase,
    private val sendCardImpressionAnalyticsUseCase: SendCardImpressionAnalyticsUseCase
) : ViewModel() {

    /**
     * Holds the search list, the built card model and the latest wrapper event result, and every
     * write goes through updateUiState.
     */
    private val _uiState = MutableStateFlow(OffMarketPropertyMiniCardUiState())
    val uiState: StateFlow<OffMarketPropertyMiniCardUiState> = _uiState.asStateFlow()

    /**
     * It has no replay or buffer, so a fly-around event emitted while nothing is collecting is
     * dropped.
     */
    private val _uiEvents = MutableSharedFlow<OffMarketPropertyMiniCardUiEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    private fun getPropertyCardUseCaseWrapper() {
        launchInViewModelScope {
            // It reads searchResult when this coroutine runs, which is after initialize has stored
            // the list. A null result leaves the state unchanged.
            propertyCardUseCaseWrapper.createPropertyCardModel(
                searchProperties = uiState.value.searchResult,
                cardStyle = PropertyCardStyle.TOP_ROUNDED_CORNER_IMAGE,
            )?.let { useCaseResult ->
                updateUiState { currentState ->
                    currentState.copy(useCaseResult = useCaseResult)
                }
            }
        }
    }

    private fun initializePropertyCardEventResultState() {
        launchInViewModelScope {
            // Each emitted value replaces the stored eventResultState. Calling initialize again
            // starts one more collector.
            propertyCardUseCaseWrapper.observeEvents().collectLatest { eventResultState ->
                updateUiState { currentState ->
                    currentState.copy(eventResultState = eventResultState)
                }
            }
        }
    }

    private fun onCardClicked(propertyCardModel: PropertyCardModel) {
        launchInViewModelScope {
            // The list is read once, so the wrapper update and the click log both work on the same
            // snapshot.
            val searchProperties = uiState.value.searchResult
            propertyCardUseCaseWrapper.updateSearchResults(
                propertyCardModel = propertyCardModel,
                searchProperties = searchProperties,
            )
            // The click log is sent only after updateSearchResults returns.
            sendCardClickedAnalyticsLog(propertyCardModel = propertyCardModel, searchResults = searchProperties)
        }
    }

    private fun onCardVisible(propertyCardModel: PropertyCardModel) {
        launchInViewModelScope {
            val searchProperties = uiState.value.searchResult
            sendCardImpressionAnalyticsLog(propertyCardModel = propertyCardModel, searchResults = searchProperties)
        }
    }

    private fun onFlyAroundClicked(propertyId: String) {
        launchInViewModelScope {
            _uiEvents.emit(OffMarketPropertyMiniCardUiEvent.OnFlyAroundClicked(propertyId))
        }
    }

    private fun sendCardClickedAnalyticsLog(
        propertyCardModel: PropertyCardModel,
        searchResults: List<SearchProperty>,
    ) {
        sendCardClickedAnalyticsUseCase.send(
            propertyCardModel = propertyCardModel,
            searchResults = SearchResult(searchResults),
        )
    }

    private fun sendCardImpressionAnalyticsLog(
        propertyCardModel: PropertyCardModel,
        searchResults: List<SearchProperty>,
    ) {
        // The position is the index of the first entry with a matching propertyId. For example,
        // with ids [a, b, c] and card b, the position is 1. When no entry matches, the result is
        // -1 and no impression is sent.
        val indexOfCardModel = searchResults.indexOfFirst { it.propertyId == propertyCardModel.propertyId }
        if (indexOfCardModel >= 0) {
            sendCardImpressionAnalyticsUseCase.send(
                position = indexOfCardModel,
                searchProperty = searchResults[indexOfCardModel],
                propertyCardModel = propertyCardModel,
            )
        }
    }

    private fun updateUiState(block: (OffMarketPropertyMiniCardUiState) -> OffMarketPropertyMiniCardUiState) {
        // The update applies the block atomically and may run it again on contention, so the block
        // should only copy state.
        _uiState.update(block)
    }

    fun initialize(searchProperty: List<SearchProperty>) {
        launchInViewModelScope {
            // The list is stored before the two launches below, so both of them read it.
            updateUiState {
                it.copy(
                    searchResult = searchProperty,
                )
            }
            // Event collection starts before the card model is requested.
            initializePropertyCardEventResultState()
            getPropertyCardUseCaseWrapper()
        }
    }

    fun onOffMarketPropertyMiniCardUiEvent(uiEvent: OffMarketPropertyMiniCardUiEvent) {
        when (uiEvent) {
            is OffMarketPropertyMiniCardUiEvent.OnCardClicked -> onCardClicked(uiEvent.propertyCardModel)
            is OffMarketPropertyMiniCardUiEvent.OnCardVisible -> onCardVisible(uiEvent.propertyCardModel)
            is OffMarketPropertyMiniCardUiEvent.OnCleared -> onCleared()
            is OffMarketPropertyMiniCardUiEvent.OnFlyAroundClicked -> onFlyAroundClicked(uiEvent.propertyId)
        }
    }
}
