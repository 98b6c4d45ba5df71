/*
 * Keeps the UI state for the agent screen in a MutableStateFlow that starts at Idle, with a
 * private read-only view of it, and takes UI events through onEvent.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel

import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToLoginUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.agent.presentation.model.events.MyAgentUiEvent
import com.obdato.functional.agent.presentation.model.states.MyAgentUiState

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyAgentViewModel(
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val navigateToLoginUseCase: NavigateToLoginUseCase,
    private val userStore: IUserStore,
) : ViewModel() {
    /**
     * Nothing in this class assigns a new value, so the state stays Idle.
     */
    private val mutableUiState: MutableStateFlow<MyAgentUiState> =
        MutableStateFlow(MyAgentUiState.Idle)
    private val uiState: StateFlow<MyAgentUiState> = mutableUiState.asStateFlow()

    // No event is handled yet; every event ends in the unmatched branch.
    fun onEvent(event: MyAgentUiEvent) {
        // The throw is unconditional, so every caller of onEvent gets this exception whatever
        // event it passes.
        throw NoWhenBranchMatchedException()
    }
}
