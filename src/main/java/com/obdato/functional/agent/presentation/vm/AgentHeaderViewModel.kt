/*
 * Runs the agent header screen. Events enter through onEvent: Initialize stores the property info
 * and starts collecting the agent profile, while CallAgent changes the call flag on shown content
 * and reports the tap. The state moves from Idle to Loading to DisplayingContent or Error through
 * mutableUiState, which is exposed read-only as uiState. CallAgent does nothing until content is
 * shown, and tracking needs propertyInfo from an earlier Initialize.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.agent.domain.usecase.TrackLdpPhoneTopClickUseCase
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.AgentHeaderUiEvents
import com.obdato.functional.agent.presentation.model.states.AgentHeaderUiState
import com.obdato.functional.agent.presentation.model.states.AgentLogoLayoutState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class AgentHeaderViewModel(
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val trackLdpPhoneTopClickUseCase: TrackLdpPhoneTopClickUseCase,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<AgentHeaderUiState>(AgentHeaderUiState.Idle())
    val uiState: StateFlow<AgentHeaderUiState> = mutableUiState.asStateFlow()

    private var propertyInfo: RmnPropertyInfo? = null

    private fun onCallAgent(event: AgentHeaderUiEvents.CallAgent) {
        // The safe cast makes CallAgent a no-op in Idle, Loading or Error.
        val currentState = mutableUiState.value as? AgentHeaderUiState.DisplayingContent
        currentState?.let {
            mutableUiState.value = it.copy(shouldCallAgent = event.shouldCall)
            if (event.shouldCall) {
                // Tracking runs only when shouldCall is true and Initialize has already stored
                // propertyInfo; a false event just clears the flag.
                propertyInfo?.let { trackPhoneTopClick(it) }
            }
        }
    }

    private fun initialize(propertyInfo: RmnPropertyInfo) {
        // Kept so that later CallAgent events can pass it to trackPhoneTopClick.
        this.propertyInfo = propertyInfo
        getAgentProfileUseCase()
            .onStart {
                mutableUiState.value = AgentHeaderUiState.Loading
            }
            .flatMapLatest { agentProfileResult ->
                if (agentProfileResult.isFailure) {
                    flowOf(AgentHeaderUiState.Error)
                } else {
                    // The profile data can still be null. In that case the logo falls back to
                    // None, and showCallIcon is false because isNullOrEmpty is true for null.
                    val agentProfileData = agentProfileResult.getOrNull()
                    rmnExperienceUseCase().map { rmnExperience ->
                        AgentHeaderUiState.DisplayingContent(
                            agentProfileData = agentProfileData,
                            shouldCallAgent = false,
                            logoLayoutState = agentProfileData?.let { AgentLogoLayoutState.createLayoutState(it) } ?: AgentLogoLayoutState.None,
                            rmnExperience = rmnExperience,
                            showCallIcon = !agentProfileData?.phoneNumber.isNullOrEmpty()
                        )
                    }
                }
            }
            .catch { emit(AgentHeaderUiState.Error) }
            .onEach { newState -> mutableUiState.update { newState } }
            .launchIn(viewModelScope)
    }

    private fun trackPhoneTopClick(propertyInfo: RmnPropertyInfo) {
        // If there is no property status, nothing is tracked.
        propertyInfo.propertyStatus?.let { ps ->
            trackLdpPhoneTopClickUseCase.trackLdpPhoneTopClick(
                propertyStatus = ps,
                listingId = propertyInfo.listingId
            ).launchIn(viewModelScope)
        }
    }

    fun onEvent(event: AgentHeaderUiEvents) {
        when (event) {
            is AgentHeaderUiEvents.CallAgent -> onCallAgent(event)
            is AgentHeaderUiEvents.Initialize -> initialize(event.propertyInfo)
        }
    }
}
