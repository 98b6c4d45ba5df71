/*
 * Holds the UI state of an agent profile section and changes it in response to UI events.
 * Initialization collects the agent profile use case's flow, and each successful result is paired
 * with each RMN experience emission to produce a content state. Dialing reads the phone number
 * from the current content state, maps the dial use case's output to a formatted number and a dial
 * intent, stores both, and then tracks the click. All updates run in viewModelScope.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.functional.agent.domain.usecase.DialPhoneUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.agent.domain.usecase.TrackAgentCardPhoneClickUseCase
import com.obdato.functional.agent.presentation.mapper.PhoneDialMapper
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.AgentProfileUiEvent
import com.obdato.functional.agent.presentation.model.states.AgentProfileUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class AgentProfileSectionViewModel @Inject constructor(
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val dialPhoneUseCase: DialPhoneUseCase,
    private val phoneDialMapper: PhoneDialMapper,
    private val trackAgentCardPhoneClickUseCase: TrackAgentCardPhoneClickUseCase,
) : ViewModel() {

    /**
     * Starts as Idle and stays Idle until an Initialize event starts observing the profile.
     */
    private val mutableUiState = MutableStateFlow<AgentProfileUiState>(AgentProfileUiState.Idle)
    val uiState = mutableUiState.asStateFlow()

    private fun initialize() {
        observeAgentProfile()
    }

    private fun observeAgentProfile() {
        getAgentProfileUseCase()
            // The loading state is stored before the profile flow starts.
            .onStart { mutableUiState.value = AgentProfileUiState.Loading() }
            .flatMapLatest { agentResult ->
                agentResult.exceptionOrNull()?.let {
                    flowOf(AgentProfileUiState.Error(it))
                } ?: run {
                    // This is reached only when exceptionOrNull() is null, so getOrThrow() returns
                    // the profile.
                    val agentProfile = agentResult.getOrThrow()
                    // flatMapLatest cancels this RMN collection when a newer profile result
                    // arrives, so content always pairs the latest profile with RMN values.
                    rmnExperienceUseCase().map { rmnExperience ->
                        AgentProfileUiState.DisplayingContent(
                            agent = agentProfile,
                            rmnExperience = rmnExperience,
                        )
                    }
                }
            }
            // The error state is emitted when the upstream flow throws.
            .catch { emit(AgentProfileUiState.Error(it)) }
            .onEach { mutableUiState.value = it }
            .launchIn(viewModelScope)
    }

    private fun onPhoneDial(
        propertyInfo: RmnPropertyInfo,
    ) {
        (mutableUiState.value as? AgentProfileUiState.DisplayingContent)?.run {
            // Dialing starts only when the current state shows content. A null or empty number
            // skips both dialing and tracking.
            agent?.phoneNumber?.ifEmpty { null }?.let { phoneNumber ->
                dialPhoneUseCase(phoneNumber)
                    .filterNotNull()
                    .flatMapLatest {
                        // The mapper returns a flow, and flatMapLatest keeps only the mapping of
                        // the newest dial result.
                        phoneDialMapper.map(it)
                    }
                    .onEach { phoneDialModel ->
                        mutableUiState.update { uiState ->
                            (uiState as? AgentProfileUiState.DisplayingContent)?.copy(
                                dialingPhoneNumber = phoneDialModel.formattedNumber,
                                phoneDialIntent = phoneDialModel.dialIntent,
                            ) ?: uiState
                        }
                        // Tracking runs once per emitted dial model, after the state holds the new
                        // number and intent.
                        trackPropertyClick(propertyInfo)
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * Clears both dialing fields together. A state that is not showing content is returned
     * unchanged.
     */
    private fun resetDialingState() = mutableUiState.update { uiState ->
        (uiState as? AgentProfileUiState.DisplayingContent)?.copy(
            dialingPhoneNumber = null,
            phoneDialIntent = null,
        ) ?: uiState
    }

    private fun setConnectAgentFormVisibility(
        shouldShow: Boolean,
    ) = mutableUiState.update { uiState ->
        if (uiState is AgentProfileUiState.DisplayingContent)
            // In this class, onEvent is the only caller, and it always passes false.
            uiState.copy(showConnectAgentForm = shouldShow)
        else uiState
    }

    private fun trackPropertyClick(
        propertyInfo: RmnPropertyInfo
    ) {
        // Without a property status, nothing is tracked. The tracking call may return no flow, and
        // launchIn is skipped in that case.
        propertyInfo.propertyStatus?.let { propertyStatus ->
            trackAgentCardPhoneClickUseCase.trackAgentCardPhoneClick(
                propertyStatus = propertyStatus,
                listingId = propertyInfo.listingId,
            )?.launchIn(viewModelScope)
        }
    }

    /**
     * This when is an expression, so every AgentProfileUiEvent subtype must have a branch.
     */
    fun onEvent(uiEvent: AgentProfileUiEvent) = when (uiEvent) {
        is AgentProfileUiEvent.Initialize -> initialize()
        is AgentProfileUiEvent.HideConnectAgentForm -> setConnectAgentFormVisibility(false)
        is AgentProfileUiEvent.DialPhone -> onPhoneDial(uiEvent.propertyInfo)
        is AgentProfileUiEvent.ResetFromDialingPhone -> resetDialingState()
    }
}
