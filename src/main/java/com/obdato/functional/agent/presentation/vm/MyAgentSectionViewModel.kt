/*
 * Holds the state of the agent section and changes it in response to UI events. Initialize and
 * HideAgentDetail start collecting the agent profile flow and map each emission to content or
 * error. ShowAgentDetail sends a click analytics event, stops that collection and switches to the
 * detail state. agentProfileJob holds the running profile collection so that a later event can
 * stop it.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.presentation.model.events.MyAgentSectionUiEvent
import com.obdato.functional.agent.presentation.model.states.MyAgentSectionUiState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class MyAgentSectionViewModel(
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
) : ViewModel() {

    /**
     * Starts at Idle, so observers see Idle until an Initialize or HideAgentDetail event arrives.
     */
    private val mutableUiState: MutableStateFlow<MyAgentSectionUiState> =
        MutableStateFlow(MyAgentSectionUiState.Idle)
    val uiState: StateFlow<MyAgentSectionUiState> = mutableUiState.asStateFlow()

    /**
     * Null until the first profile collection starts.
     */
    private var agentProfileJob: Job? = null

    private fun observeAgentProfile() {
        // Each call cancels the earlier collection and launches a new one in viewModelScope.
        // Loading is set before the first emission. A failed Result and a thrown exception both
        // end in Error.
        agentProfileJob?.cancel()
        agentProfileJob = getAgentProfileUseCase()
            .onStart { mutableUiState.value = MyAgentSectionUiState.Loading }
            .onEach { result ->
                mutableUiState.value =
                    result.fold(
                        onSuccess = { MyAgentSectionUiState.DisplayingContent(it) },
                        onFailure = { MyAgentSectionUiState.Error(it) },
                    )
            }
            .catch { mutableUiState.value = MyAgentSectionUiState.Error(it) }
            .launchIn(viewModelScope)
    }

    private fun showAgentDetail() {
        trackMoreMenuClick()
        // Cancelling first keeps a late profile emission from overwriting DisplayingAgentDetail.
        agentProfileJob?.cancel()
        mutableUiState.value = MyAgentSectionUiState.DisplayingAgentDetail
    }

    private fun trackMoreMenuClick() {
        val analyticsData =
            AnalyticsData(
                linkName = "more_menu:my_agent",
                action = Action.RMN_MORE_MENU_MY_AGENT_CLICK,
            )
        // The tracking flow runs in viewModelScope apart from agentProfileJob, so cancelling the
        // profile job does not stop it, and its emissions are ignored.
        trackRmnAnalyticsUseCase.trackAnalytics(analyticsData).launchIn(viewModelScope)
    }

    /**
     * HideAgentDetail restarts the profile collection, so leaving the detail view passes through
     * Loading again.
     */
    fun onEvent(event: MyAgentSectionUiEvent) {
        when (event) {
            is MyAgentSectionUiEvent.Initialize -> {
                observeAgentProfile()
            }

            is MyAgentSectionUiEvent.ShowAgentDetail -> {
                showAgentDetail()
            }

            is MyAgentSectionUiEvent.HideAgentDetail -> observeAgentProfile()
        }
    }
}
