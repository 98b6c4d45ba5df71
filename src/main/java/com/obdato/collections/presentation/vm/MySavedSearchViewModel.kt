/*
 * Exposes the saved-search screen state as a read-only StateFlow that starts at Idle. An
 * Initialize event launches a coroutine that collects the use case's flow of Result values, turns
 * each one into a screen state and publishes it.
 */
package com.obdato.collections.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obdato.collections.domain.usecase.GetAllSavedSearchUseCase
import com.obdato.collections.presentation.model.events.MySavedSearchEvent
import com.obdato.collections.presentation.model.states.MySavedSearchState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MySavedSearchViewModel(
    private val getAllSavedSearchUseCase:GetAllSavedSearchUseCase,
    private val ioDispatcher: CoroutineDispatcher
)  : ViewModel() {

    /**
     * Only this class writes the state; the screen sees it through the read-only state property.
     */
    private val mutableState = MutableStateFlow<MySavedSearchState>(MySavedSearchState.Idle)
    val state: StateFlow<MySavedSearchState> = mutableState.asStateFlow()

    fun onEvent(event: MySavedSearchEvent) {
        when(event) {
            is MySavedSearchEvent.Initialize -> {
                initializeState()
            }
        }
    }

    private fun initializeState() {
        // Runs on the injected dispatcher and is cancelled when viewModelScope ends; each
        // Initialize launches another collector.
        viewModelScope.launch(ioDispatcher) {
            // A success becomes DisplayingContent with the returned results; a failure becomes
            // Error with the exception message, which may be null.
            getAllSavedSearchUseCase().map{result->
                result.fold(
                    onSuccess = { searchResults ->
                        MySavedSearchState.DisplayingContent(searchResults)
                    },
                    onFailure = { exception ->
                        MySavedSearchState.Error(exception.message)
                    }
                )
            }.collect { newState ->
                mutableState.update { newState }
            }
        }
    }
}
