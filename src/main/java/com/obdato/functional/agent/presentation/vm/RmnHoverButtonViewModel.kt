/*
 * Turns hover-button events into a `HoverButtonUiState` flow that the UI observes. A click runs
 * `BuildAuthenticatedRenovateUrlUseCase` with the event's property id and photo href. Each result
 * the use case emits sets the state to `ReadyToOpenWebView` with a url and headers, or to `Error`
 * if the request fails. Dismiss events stop that collection and return the state to `Idle`.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.functional.agent.domain.usecase.BuildAuthenticatedRenovateUrlUseCase
import com.obdato.functional.agent.presentation.model.events.HoverButtonUiEvents
import com.obdato.functional.agent.presentation.model.states.HoverButtonUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Every click starts a new collection and cancels the previous one, so only the latest request
 * decides the state.
 */
@HiltViewModel
class RmnHoverButtonViewModel @Inject constructor(
    private val buildAuthenticatedRenovateUrlUseCase: BuildAuthenticatedRenovateUrlUseCase
) : ViewModel() {

    /**
     * Starts at `Idle`; only this view model writes it, and the UI gets the read-only `state`
     * view.
     */
    private val mutableState = MutableStateFlow<HoverButtonUiState>(HoverButtonUiState.Idle)
    val state: StateFlow<HoverButtonUiState> = mutableState.asStateFlow()

    /**
     * Holds the collection started by the latest click, so a later click or a dismiss can cancel
     * it; it is null until the first click.
     */
    private var urlJob: Job? = null

    fun onEvent(event: HoverButtonUiEvents) {
        when (event) {
            is HoverButtonUiEvents.HoverButtonClicked -> {
                urlJob?.cancel()
                urlJob = buildAuthenticatedRenovateUrlUseCase(
                    propertyId = event.propertyId,
                    photoHref = event.photoHref
                ).onEach { result ->
                    if (result.isSuccess) {
                        // `getOrThrow` cannot throw here because `isSuccess` was checked; the
                        // success value splits into the url and its headers.
                        val (url, headers) = result.getOrThrow()
                        mutableState.value =
                            HoverButtonUiState.ReadyToOpenWebView(url, headers)
                    } else {
                        mutableState.value = HoverButtonUiState.Error
                    }
                }.launchIn(viewModelScope)
            }

            HoverButtonUiEvents.DismissModal,
            HoverButtonUiEvents.DismissError -> {
                // Cancelling before the reset stops a late result from overwriting `Idle` after
                // the user dismissed.
                urlJob?.cancel()
                mutableState.value = HoverButtonUiState.Idle
            }

            // `Initialize` leaves the state unchanged.
            HoverButtonUiEvents.Initialize -> {
            }
        }
    }
}
