/*
 * Drives the request-tour modal: events come in through onEvent, and the resulting screen state is
 * published on uiState as Idle, Loading, DisplayingContent or Success. Initialize stores the
 * property info and collects the mapper's flow into DisplayingContent, logging a modal impression
 * on each emission. SendRequest reads the current content and marks it as sending; the use case's
 * Result then either moves to Success after analytics, or clears the sending flag and raises the
 * failure flag until ErrorHandled clears it. All flows are collected in viewModelScope, so they
 * stop when the ViewModel is cleared.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.functional.agent.domain.mapper.MapRmnPropertyInfoToRequestTourUiModel
import com.obdato.functional.agent.domain.model.RequestTourSource
import com.obdato.functional.agent.domain.usecase.RequestTourUseCase
import com.obdato.functional.agent.domain.usecase.TrackRequestTourModalImpressionUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnRequestTourAnalyticsUseCase
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.TimeframeOption
import com.obdato.functional.agent.presentation.model.events.RequestTourUiEvent
import com.obdato.functional.agent.presentation.model.states.RequestTourUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject

@HiltViewModel
class RequestTourViewModel @Inject constructor(
    private val mapToUiModel: MapRmnPropertyInfoToRequestTourUiModel,
    private val requestTourUseCase: RequestTourUseCase,
    private val trackAnalyticsUseCase: TrackRmnRequestTourAnalyticsUseCase,
    private val trackModalImpressionUseCase: TrackRequestTourModalImpressionUseCase,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow<RequestTourUiState>(RequestTourUiState.Idle)
    val uiState: StateFlow<RequestTourUiState> = mutableUiState.asStateFlow()

    /**
     * Kept from Initialize so that the success analytics can still read the property status, which
     * the content state does not carry.
     */
    private var propertyInfo: RmnPropertyInfo? = null

    fun onEvent(event: RequestTourUiEvent) = when (event) {
        is RequestTourUiEvent.Initialize -> initialize(event.propertyInfo, event.source)
        is RequestTourUiEvent.SelectTimeframe -> selectTimeframe(event.timeframe)
        is RequestTourUiEvent.SendRequest -> sendRequest()
        is RequestTourUiEvent.ErrorHandled -> setSendRequestFailed(false)
        is RequestTourUiEvent.ResetState -> resetState()
    }

    private fun initialize(
        info: RmnPropertyInfo,
        source: RequestTourSource,
    ) {
        propertyInfo = info
        mutableUiState.value = RequestTourUiState.Loading
        mapToUiModel.mapRequestTourUiModel(info).onEach {
            // Each emission replaces the whole content, so a later emission resets the selection
            // to the first timeframe and clears both flags; first() throws if the model has no
            // timeframes.
            mutableUiState.value = RequestTourUiState.DisplayingContent(
                model = it,
                selectedTimeframe = it.timeframes.first(),
                sendingRequest = false,
                sendRequestFailed = false,
            )
            // Runs once per mapper emission, so a flow that emits twice logs two impressions.
            trackModalImpression(info, source)
        }.launchIn(viewModelScope)
    }

    private fun resetState() {
        mutableUiState.value = RequestTourUiState.Idle
    }

    /**
     * Does nothing and returns null unless content is showing; otherwise the returned Job collects
     * the use case's results.
     */
    private fun sendRequest(): Job? = (mutableUiState.value as? RequestTourUiState.DisplayingContent)?.let {
        setSendingRequest(true)
        requestTourUseCase.requestTour(
            model = it.model,
            selectedTimeframe = it.selectedTimeframe,
        ).onEach(::onSendRequestResult).launchIn(viewModelScope)
    }

    private fun onSendRequestResult(result: Result<Unit>) {
        if (result.isSuccess) {
            // Must run before the state becomes Success, since it reads the selected timeframe and
            // listing id from the DisplayingContent state.
            trackRequestTourAnalytics()
            mutableUiState.value = RequestTourUiState.Success
        } else {
            // The content and the selected timeframe stay in place; only the two flags change.
            setSendingRequest(false)
            setSendRequestFailed(true)
        }
    }

    private fun trackModalImpression(
        info: RmnPropertyInfo,
        source: RequestTourSource,
    ) {
        // No impression is tracked when the property has no status.
        info.propertyStatus?.let { status ->
            trackModalImpressionUseCase.trackModalImpression(
                propertyStatus = status,
                source = source,
                listingId = info.listingId,
            ).launchIn(viewModelScope)
        }
    }

    private fun trackRequestTourAnalytics() {
        (mutableUiState.value as? RequestTourUiState.DisplayingContent)?.let {
            trackAnalyticsUseCase.trackRequestTourAnalytics(
                propertyStatus = propertyInfo?.propertyStatus,
                listingId = it.model.listingId,
                timeframe = it.selectedTimeframe,
            ).launchIn(viewModelScope)
        }
    }

    private fun selectTimeframe(timeframe: TimeframeOption) {
        // update applies the change atomically, and any state other than DisplayingContent is
        // returned unchanged, so these events have no effect before content loads or after
        // Success.
        mutableUiState.update { state ->
            (state as? RequestTourUiState.DisplayingContent)?.copy(selectedTimeframe = timeframe) ?: state
        }
    }

    private fun setSendRequestFailed(sendRequestFailed: Boolean) {
        mutableUiState.update { state ->
            (state as? RequestTourUiState.DisplayingContent)?.copy(sendRequestFailed = sendRequestFailed) ?: state
        }
    }

    private fun setSendingRequest(sendingRequest: Boolean) {
        mutableUiState.update { state ->
            (state as? RequestTourUiState.DisplayingContent)?.copy(sendingRequest = sendingRequest) ?: state
        }
    }
}
