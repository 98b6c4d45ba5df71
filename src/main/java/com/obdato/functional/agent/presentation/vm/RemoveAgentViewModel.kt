/*
 * Runs a remove-agent confirmation screen as a small state machine: the UI sends events to
 * onEvent, and each handler replaces the single state flow with Idle, DisplayingContent,
 * Dismissed, Error or NavigatingTo. Confirming starts the disconnect flow. Each result it emits
 * then starts a second flow that builds an intent for the agent affiliation screen, and that
 * intent is published as the next state. Confirm only does something after Initialize has put the
 * state into DisplayingContent. Analytics flows are launched in viewModelScope and never awaited.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.DisconnectAgentUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentAffiliationStatusIntentUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import com.obdato.functional.agent.presentation.model.events.RemoveAgentEvent
import com.obdato.functional.agent.presentation.model.states.RemoveAgentState
import com.obdato.functional.agent.presentation.model.states.RmnErrorTypes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class RemoveAgentViewModel @Inject constructor(
    private val getAgentAffiliationStatusIntentUseCase: GetAgentAffiliationStatusIntentUseCase,
    private val disconnectAgentUseCase: DisconnectAgentUseCase,
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase
) : ViewModel() {

    /**
     * Starts as Idle, and only Initialize moves it to DisplayingContent, which handleConfirm needs
     * before it does anything.
     */
    private val mutableState = MutableStateFlow<RemoveAgentState>(RemoveAgentState.Idle)
    val state: StateFlow<RemoveAgentState> = mutableState.asStateFlow()

    fun onEvent(event: RemoveAgentEvent) {
        when (event) {
            is RemoveAgentEvent.Initialize -> initialize(agentName = event.agentName)
            is RemoveAgentEvent.Dismiss -> dismiss()
            is RemoveAgentEvent.Button.Cancel -> {
                // Tracking is launched asynchronously, so dismiss updates the state right away
                // without waiting for analytics.
                trackRemoveCancel()
                dismiss()
            }

            is RemoveAgentEvent.Button.Confirm -> handleConfirm()
        }
    }

    private fun initialize(agentName: String) {
        mutableState.update {
            RemoveAgentState.DisplayingContent(
                agentName = agentName
            )
        }
    }

    private fun dismiss() {
        mutableState.update { RemoveAgentState.Dismissed }
    }

    private fun handleConfirm() {
        // From Idle, Dismissed, Error or NavigatingTo, a confirm tap returns here and has no
        // effect. The agent name is captured at tap time so later states keep it.
        val currentContentState = mutableState.value as? RemoveAgentState.DisplayingContent
            ?: return

        // The flow is collected in viewModelScope. onStart runs before the first emission, so the
        // button shows as disconnecting before any result arrives.
        disconnectAgentUseCase(false)
            .onStart {
                // Show the loading state on the confirm button while disconnecting
                mutableState.update {
                    RemoveAgentState.DisplayingContent(
                        agentName = currentContentState.agentName,
                        isDisconnecting = true,
                        isAgentConnectionRemoved = false
                    )
                }
            }
            .onEach { result ->
                when {
                    // Only a successful result sends success analytics. Any failed Result takes
                    // the else branch with status Failed and AgentDisconnectionError.
                    result.isSuccess -> {
                        trackRemoveSuccess()
                        navigateToAgentAffiliation(
                            agentAffiliationStatus = AgentAffiliationStatus.Disconnected,
                            errorType = RmnErrorTypes.NoRmnError,
                            agentName = currentContentState.agentName,
                            isAgentConnectionRemoved = true
                        )
                    }

                    else -> {
                        navigateToAgentAffiliation(
                            agentAffiliationStatus = AgentAffiliationStatus.Failed,
                            errorType = RmnErrorTypes.AgentDisconnectionError,
                            agentName = currentContentState.agentName,
                            isAgentConnectionRemoved = false
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun navigateToAgentAffiliation(
        agentAffiliationStatus: AgentAffiliationStatus,
        errorType: RmnErrorTypes,
        agentName: String,
        isAgentConnectionRemoved: Boolean
    ) {
        // A failure in the intent lookup becomes Error with the exception's message, which may be
        // null. This replaces the disconnect outcome, so a successful disconnect can still end in
        // Error. On success, NavigatingTo carries isAgentConnectionRemoved so the receiver can
        // tell whether removal happened.
        getAgentAffiliationStatusIntentUseCase(
            agentAffiliationStatus,
            errorType,
            agentName
        ).map { result ->
            val newState = result.exceptionOrNull()?.let { exception ->
                RemoveAgentState.Error(exception.message)
            } ?: RemoveAgentState.NavigatingTo(
                intent = result.getOrThrow(),
                isAgentConnectionRemoved = isAgentConnectionRemoved
            )

            // getOrThrow above is reached only when exceptionOrNull was null, because a non-null
            // exception yields a non-null Error and the elvis branch is skipped. So it cannot
            // throw here.
            newState
        }.onEach { newState ->
            mutableState.update { newState }
        }.launchIn(viewModelScope)
    }

    private fun trackRemoveCancel() {
        // The linkName and action pair identify the cancel event. The returned flow is launched
        // and its emissions are ignored.
        trackRmnAnalyticsUseCase.trackAnalytics(
            AnalyticsData(
                linkName = "more_menu:my_agent:remove_agent:cancel",
                action = Action.RMN_MORE_MENU_MY_AGENT_REMOVE_CANCEL
            )
        ).launchIn(viewModelScope)
    }

    /**
     * Called only from the success branch of handleConfirm, before navigation is requested.
     */
    private fun trackRemoveSuccess() {
        trackRmnAnalyticsUseCase.trackAnalytics(
            AnalyticsData(
                linkName = "more_menu:my_agent:remove_agent:success",
                action = Action.RMN_MORE_MENU_MY_AGENT_REMOVE_SUCCESS
            )
        ).launchIn(viewModelScope)
    }
}
