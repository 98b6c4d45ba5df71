/*
 * Exposes the saved-searches section's screen state as a StateFlow that starts Idle and changes
 * only after an Initialize event. That event launches a coroutine on the injected dispatcher,
 * which first calls the refresh use case and then collects the saved-search results stream. Each
 * success becomes DisplayingContent with the list, and each failure becomes Error carrying the
 * exception message.
 */
package com.obdato.collections.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.collections.domain.usecase.GetAllSavedSearchUseCase
import com.obdato.collections.presentation.model.events.SavedSearchUiEvent
import com.obdato.collections.presentation.model.states.SavedSearchUiState
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the saved searches section.
 * Maps saved search results into UI states.
 */
class SavedSearchSectionViewModel(
    private val getAllSavedSearchUseCase: GetAllSavedSearchUseCase,
    private val refreshSavedSearchesUseCase: RefreshSavedSearchesUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Only this class writes the state, and observers get the read-only uiState view.
     */
    private val mutableUiState = MutableStateFlow<SavedSearchUiState>(SavedSearchUiState.Idle)
    val uiState: StateFlow<SavedSearchUiState> = mutableUiState.asStateFlow()

    /**
     * Refreshes the saved searches, then maps each result emitted by
     * [GetAllSavedSearchUseCase] to a UI state and publishes it.
     */
    private fun initializeState() {
        // Each Initialize event launches a new collector, so repeated events run parallel
        // collections that all write the same state until viewModelScope is cancelled.
        viewModelScope.launch(ioDispatcher) {
            // If this call throws, the coroutine ends before collection starts, and the state
            // stays as it was.
            refreshSavedSearchesUseCase.refresh()

            getAllSavedSearchUseCase()
                .map { getResult ->
                    getResult.fold(
                        onSuccess = { collectionList ->
                            SavedSearchUiState.DisplayingContent(
                                savedSearches = collectionList,
                            )
                        },
                        onFailure = { exception ->
                            SavedSearchUiState.Error(
                                message = exception.message,
                            )
                        },
                    )
                }
                .collect { mappedUiState ->
                    mutableUiState.update { mappedUiState }
                }
        }
    }

    fun onEvent(event: SavedSearchUiEvent) {
        when (event) {
            is SavedSearchUiEvent.Initialize -> initializeState()
        }
    }
}
