/*
 * Drives a tour-cancellation screen. Initialize stores the property's ids and shows the content.
 * CancelTour sends a cancellation request with those ids, sets Loading, and maps the first Result
 * to Success or Error. ErrorHandled and ResetState both return to Idle. The stored property is
 * kept, so a later CancelTour reuses the same ids.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.functional.agent.domain.usecase.CancelRmnTourRequestUseCase
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.CancelTourUiEvent
import com.obdato.functional.agent.presentation.model.states.CancelTourState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

@HiltViewModel
class CancelTourViewModel @Inject constructor(
    private val cancelRmnTourRequestUseCase: CancelRmnTourRequestUseCase,
) : ViewModel() {

    /**
     * Stays null until Initialize arrives; cancelTour cannot run before that.
     */
    private var propertyInfo: RmnPropertyInfo? = null
    private val mutableUiState: MutableStateFlow<CancelTourState> =
        MutableStateFlow(CancelTourState.Idle)
    val uiState = mutableUiState.asStateFlow()

    private fun cancelTour() {
        // Without stored ids nothing is sent and the state does not change.
        val propertyInfo = propertyInfo ?: return
        mutableUiState.value = CancelTourState.Loading
        // take(1) handles one emission and then stops collecting. Result.failure(e) becomes
        // Error(e.message), and that message may be null.
        cancelRmnTourRequestUseCase(
            propertyId = propertyInfo.propertyId,
            listingId = propertyInfo.listingId,
        ).take(1).onEach { result ->
            result.fold(
                onSuccess = { mutableUiState.value = CancelTourState.Success },
                onFailure = { mutableUiState.value = CancelTourState.Error(it.message) },
            )
        }.launchIn(viewModelScope)
    }

    private fun onErrorHandled() {
        mutableUiState.value = CancelTourState.Idle
    }

    private fun showPropertyInfo(propertyInfo: RmnPropertyInfo) {
        // Overwrites any earlier property, so a second Initialize redirects later cancellations to
        // the new ids.
        this.propertyInfo = propertyInfo
        mutableUiState.value = CancelTourState.DisplayingContent
    }

    private fun resetState() {
        mutableUiState.value = CancelTourState.Idle
    }

    fun onEvent(event: CancelTourUiEvent) {
        when (event) {
            is CancelTourUiEvent.Initialize -> showPropertyInfo(event.propertyInfo)
            is CancelTourUiEvent.CancelTour -> cancelTour()
            is CancelTourUiEvent.ErrorHandled -> onErrorHandled()
            is CancelTourUiEvent.ResetState -> resetState()
        }
    }
}
