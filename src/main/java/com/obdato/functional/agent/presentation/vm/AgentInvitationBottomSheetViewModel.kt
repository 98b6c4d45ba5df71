package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToSearchUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.agent.domain.usecase.ValidateRmnInviteUseCase
import com.obdato.functional.agent.presentation.model.events.AgentInvitationBottomSheetUiEvents
import com.obdato.functional.agent.presentation.model.states.AgentInvitationBottomSheetUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/**
 * ViewModel responsible for the agent invitation bottom sheet.
 *
 * This ViewModel is in charge of the following:
 * - displaying the correct UI state e.g. Displaying existing agent connection, invalid invitation or agent connection.
 * - navigating to search.
 */
class AgentInvitationBottomSheetViewModel(
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val validateRmnInviteUseCase: ValidateRmnInviteUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val navigateToSearchUseCase: NavigateToSearchUseCase,
) : ViewModel() {
    /**
     * Stays Idle until an Initialize event arrives.
     */
    private val mutableUiState = MutableStateFlow<AgentInvitationBottomSheetUiState>(AgentInvitationBottomSheetUiState.Idle)

    /**
     * Flow representing the current UI state for the agent invitation bottom sheet.
     */
    val uiState: StateFlow<AgentInvitationBottomSheetUiState> = mutableUiState.asStateFlow()

    /**
     * Shares the RMN experience and picks the UI from it:
     * - when post-connected, the invite is validated and, if it is not valid, the existing agent connection is shown.
     * - otherwise the invalid invitation is shown.
     * A failed validation sets the error state.
     */
    private fun initialize() {
        // One upstream collection feeds both branches below. With replay 1, the second collector
        // still receives the latest experience even if it was emitted before that collector
        // subscribed.
        val sharedRmnExperience = rmnExperienceUseCase()
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                replay = 1,
            )

        // flatMapLatest cancels an unfinished validation when a newer post-connected experience
        // arrives.
        sharedRmnExperience.filter { it.postConnected }
            .flatMapLatest { validateRmnInviteUseCase() }
            .map { result -> result.getOrThrow() }
            .catch {
                mutableUiState.value = AgentInvitationBottomSheetUiState.Error
                // Emitting false sends a failed validation on to the existing-connection profile
                // lookup, whose onStart replaces Error with Loading. After catch this branch
                // completes, so later experiences are not validated.
                emit(false)
            }
            .onEach { isInviteValidConnection ->
                if (!isInviteValidConnection) observeAgentProfileForExistingOrInvalidConnection(isInviteValidConnection = false)
            }
            .launchIn(viewModelScope)

        // Passing true here leads to DisplayingInvalidInvitation.
        sharedRmnExperience.filter { it.postConnected.not() }
            .onEach { observeAgentProfileForExistingOrInvalidConnection(isInviteValidConnection = true) }
            .launchIn(viewModelScope)
    }

    /**
     * Each ContinueToSearch starts its own collection, and the route reaches the UI through the
     * NavigateToSearch state.
     */
    private fun navigateToSearch() {
        navigateToSearchUseCase()
            .map { result -> result.getOrThrow() }
            .catch { mutableUiState.value = AgentInvitationBottomSheetUiState.Error }
            .onEach { route -> mutableUiState.value = AgentInvitationBottomSheetUiState.NavigateToSearch(route) }
            .launchIn(viewModelScope)
    }

    /**
     * Each call starts a separate collection in viewModelScope, and earlier collections keep
     * running. State goes Loading, then a display state or Error.
     */
    private fun observeAgentProfileForExistingOrInvalidConnection(isInviteValidConnection: Boolean) {
        getAgentProfileUseCase()
            .onStart { mutableUiState.value = AgentInvitationBottomSheetUiState.Loading }
            .map { result -> result.getOrThrow() }
            .map { agentProfileInfo ->
                if (isInviteValidConnection) {
                    AgentInvitationBottomSheetUiState.DisplayingInvalidInvitation(agentProfileInfo = agentProfileInfo)
                } else {
                    AgentInvitationBottomSheetUiState.DisplayingExistingAgentConnection(agentProfileInfo = agentProfileInfo)
                }
            }
            .catch { mutableUiState.value = AgentInvitationBottomSheetUiState.Error }
            .onEach { uiState -> mutableUiState.value = uiState }
            .launchIn(viewModelScope)
    }

    /**
     * Handles invoked [AgentInvitationBottomSheetUiEvents].
     *
     * @param event The user interaction to be handled.
     */
    fun onEvent(event: AgentInvitationBottomSheetUiEvents) {
        // Every Initialize event runs initialize again, adding a new shared flow and new
        // collectors.
        when (event) {
            is AgentInvitationBottomSheetUiEvents.Initialize -> initialize()
            is AgentInvitationBottomSheetUiEvents.ContinueToSearch -> navigateToSearch()
        }
    }
}
