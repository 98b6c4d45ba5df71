/*
 * Hilt-injected view model that holds the screen's UI state in a private mutable StateFlow, which
 * starts at Idle, exposes it read-only, and receives user events through onEvent.
 */
package com.obdato.foryou.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.obdato.foryou.domain.usecase.GetForYouFeedUseCase
import com.obdato.foryou.domain.usecase.HandleNextStepRedirectionUseCase
import com.obdato.foryou.domain.usecase.UpdateQuickJumpSectionUseCase
import com.obdato.foryou.presentation.model.events.ForYouUiEvents
import com.obdato.foryou.presentation.model.state.ForYouUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ForYouViewModel @Inject constructor(
    private val getForYouFeedUseCase: GetForYouFeedUseCase,
    private val handleNextStepRedirectionUseCase: HandleNextStepRedirectionUseCase,
    private val updateQuickJumpSectionUseCase: UpdateQuickJumpSectionUseCase
) : ViewModel() {

    /**
     * Only this class writes the state, and collectors of the read-only view first see Idle.
     */
    private val _state = MutableStateFlow<ForYouUiState>(ForYouUiState.Idle)
    val state: StateFlow<ForYouUiState> = _state.asStateFlow()

    // Handles user intent
    fun onEvent(event: ForYouUiEvents) {
        // Every event falls into the else branch, so onEvent leaves the state unchanged.
        when (event) { else -> Unit }
    }
}
