/*
 * Holds the detail screen's state in a flow that starts at Loading and moves to ShowingContent
 * once an Initialize event is handled. When the tour has a date, FormatTourDateUseCase formats it,
 * and each value it emits replaces the state. The collection runs in viewModelScope, so it stops
 * when the view model is cleared.
 */
package com.obdato.tours.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.tours.domain.usecase.FormatTourDateUseCase
import com.obdato.tours.presentation.model.events.TourDetailUiEvent
import com.obdato.tours.presentation.model.states.TourDetailUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ViewModel for the tour detail screen: Loading until the tour's date is formatted for the title.
 */
@HiltViewModel
class TourDetailViewModel @Inject constructor(
    private val formatTourDateUseCase: FormatTourDateUseCase,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow<TourDetailUiState>(TourDetailUiState.Loading)
    /**
     * This is the read-only view the screen collects, and only this class writes to
     * mutableUiState.
     */
    val uiState: StateFlow<TourDetailUiState> = mutableUiState.asStateFlow()

    fun onEvent(event: TourDetailUiEvent) {
        when (event) {
            is TourDetailUiEvent.Initialize -> initialize(event.tourDate)
        }
    }

    private fun initialize(tourDate: Date?) {
        // A tour without a date shows the plain title.
        if (tourDate == null) {
            // Skips the use case entirely, so the state leaves Loading at once with a null
            // formattedDate.
            mutableUiState.value = TourDetailUiState.ShowingContent(formattedDate = null)
            return
        }
        // Each Initialize that carries a date starts another collection in viewModelScope, and
        // every emission from any of them overwrites the state.
        formatTourDateUseCase.formatDate(tourDate)
            .onEach { formattedDate ->
                mutableUiState.value = TourDetailUiState.ShowingContent(formattedDate = formattedDate)
            }.launchIn(viewModelScope)
    }
}
