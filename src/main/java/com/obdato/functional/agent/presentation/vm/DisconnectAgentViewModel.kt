/*
 * Loads an agent profile into a single UI state, shows or hides a disconnect confirmation dialog,
 * prepares a phone dial to the agent and sends click analytics. The UI reaches it only through
 * onEvent, which sends each event to a private handler; every handler writes mutableUiState, which
 * is exposed read-only as uiState. Initialize has to come first: the dialog and dial handlers read
 * the profile from the current state, so before a profile loads the dialog handler yields an error
 * state and the dial handler only tracks the click. Dial results stay in the state until
 * ResetFromDialingPhone clears them.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.DialPhoneUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.presentation.mapper.PhoneDialMapper
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.agent.presentation.model.events.DisconnectAgentEvent
import com.obdato.functional.agent.presentation.model.states.DisconnectAgentState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class DisconnectAgentViewModel @Inject constructor(
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val dialPhoneUseCase: DialPhoneUseCase,
    private val phoneDialMapper: PhoneDialMapper,
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
) : ViewModel() {

    /**
     * Stays Idle until an Initialize event starts the profile load.
     */
    private val mutableUiState: MutableStateFlow<DisconnectAgentState> = MutableStateFlow(DisconnectAgentState.Idle)
    val uiState: StateFlow<DisconnectAgentState> = mutableUiState.asStateFlow()

    private fun initialize() {
        // Each call starts a new collection in viewModelScope, so sending Initialize twice leaves
        // two collectors writing the same state.
        getAgentProfileUseCase()
            .onStart {
                // Runs before the first result, so the UI first sees content with no profile and
                // the loading flag set.
                mutableUiState.update { DisconnectAgentState.DisplayingContent(profile = null, isAgentInfoLoading = true) }
            }
            .map { result ->
                result.fold(
                    onSuccess = { profile: AgentProfile? ->
                        profile?.let {
                            // A successful result with a null profile is still treated as an
                            // error; a failed result becomes an error carrying the throwable's
                            // message, which may be null.
                            DisconnectAgentState.DisplayingContent(
                                profile = it,
                                isAgentInfoLoading = false,
                            )
                        } ?: DisconnectAgentState.Error(errorMessage = "Agent profile is null")
                    },
                    onFailure = { throwable: Throwable ->
                        DisconnectAgentState.Error(errorMessage = throwable.message)
                    },
                )
            }
            .catch { throwable: Throwable ->
                emit(DisconnectAgentState.Error(errorMessage = throwable.message))
            }
            .onEach { newState ->
                mutableUiState.update { newState }
            }
            .launchIn(viewModelScope)
    }

    private fun updateDisconnectDialogVisibility(
        isVisible: Boolean,
    ) {
        // Analytics fire only when the dialog opens, not when it is cancelled.
        if (isVisible) {
            trackRemoveAgentClick()
        }
        // The new state is a fresh DisplayingContent rather than a copy, so fields not passed
        // here, such as any dialing data, take the class defaults; if the current state has no
        // profile the result is an error state.
        val currentState = uiState.value
        mutableUiState.update {
            currentState.profile?.let { agentProfile ->
                DisconnectAgentState.DisplayingContent(
                    profile = agentProfile,
                    displayDisconnectDialog = isVisible,
                    isAgentInfoLoading = false,
                )
            } ?: DisconnectAgentState.Error(errorMessage = "Not able to load agent profile")
        }
    }

    private fun contactAgent() {
        // Tracking runs before the number check, so the click is recorded even when nothing is
        // dialed.
        trackPhoneClick()
        // Returns early unless the state is DisplayingContent with a non-empty phone number.
        val phoneNumber = (uiState.value as? DisconnectAgentState.DisplayingContent)?.profile?.phoneNumber
            ?.takeIf { !it.isNullOrEmpty() } ?: return
        // Null dial data is skipped, and flatMapLatest drops an unfinished mapping when newer data
        // arrives; if the state has left DisplayingContent by then, it is kept unchanged.
        dialPhoneUseCase(phoneNumber)
            .filterNotNull()
            .flatMapLatest { phoneDialData ->
                phoneDialMapper.map(phoneDialData)
            }
            .onEach { phoneDialUiModel ->
                mutableUiState.update {
                    (it as? DisconnectAgentState.DisplayingContent)?.copy(
                        dialingPhoneNumber = phoneDialUiModel.formattedNumber,
                        phoneDialIntent = phoneDialUiModel.dialIntent,
                        isAgentInfoLoading = false,
                    ) ?: it
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clears only the dial number and intent; any state other than DisplayingContent is kept
     * unchanged.
     */
    private fun resetDialingPhone() {
        mutableUiState.update {
            (it as? DisconnectAgentState.DisplayingContent)?.copy(
                dialingPhoneNumber = null,
                phoneDialIntent = null,
                isAgentInfoLoading = false,
            ) ?: it
        }
    }

    /**
     * Each call launches its own collection in viewModelScope and does not wait for the tracking
     * to finish.
     */
    private fun trackPhoneClick() {
        trackRmnAnalyticsUseCase.trackAnalytics(
            analyticsData = AnalyticsData(
                linkName = "more_menu:my_agent:phone",
                action = Action.RMN_MORE_MENU_MY_AGENT_PHONE_CLICK,
            )
        ).launchIn(viewModelScope)
    }

    private fun trackRemoveAgentClick() {
        trackRmnAnalyticsUseCase.trackAnalytics(
            analyticsData = AnalyticsData(
                linkName = "more_menu:my_agent:remove_agent",
                action = Action.RMN_MORE_MENU_MY_AGENT_REMOVE_AGENT_CLICK,
            )
        ).launchIn(viewModelScope)
    }

    fun onEvent(
        event: DisconnectAgentEvent,
    ) {
        // Every event maps to exactly one handler; none of them return a value, so all results
        // reach the UI through uiState.
        when (event) {
            is DisconnectAgentEvent.Initialize -> initialize()
            is DisconnectAgentEvent.AgentDisconnectRequested -> updateDisconnectDialogVisibility(isVisible = true)
            is DisconnectAgentEvent.AgentDisconnectCancelled -> updateDisconnectDialogVisibility(isVisible = false)
            is DisconnectAgentEvent.DialPhone -> contactAgent()
            is DisconnectAgentEvent.ResetFromDialingPhone -> resetDialingPhone()
        }
    }
}
