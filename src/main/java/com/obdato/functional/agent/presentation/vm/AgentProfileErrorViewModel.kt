/*
 * Shows an agent profile error screen by asking one use case for an Intent tied to a failed
 * affiliation status and publishing it as DisplayingContent. When an activity returns OK with a
 * string extra that names the search destination, it asks a second use case for a search Intent
 * and publishes it as ReturnToSearch. In both paths a failed Result becomes Error carrying the
 * throwable's message. State starts Idle. Both flows are collected in viewModelScope, so they stop
 * when the ViewModel is cleared.
 */
package com.obdato.functional.agent.presentation.vm

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.functional.agent.domain.usecase.GetAgentAffiliationStatusIntentUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToSearchUseCase
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import com.obdato.functional.agent.presentation.model.events.AgentProfileErrorUiEvents
import com.obdato.functional.agent.presentation.model.states.AgentAffiliationActivityResult
import com.obdato.functional.agent.presentation.model.states.AgentProfileErrorUiState
import com.obdato.functional.agent.presentation.model.states.RmnErrorTypes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class AgentProfileErrorViewModel @Inject constructor(
    private val getAgentAffiliationStatusIntentUseCase: GetAgentAffiliationStatusIntentUseCase,
    private val navigateToSearchUseCase: NavigateToSearchUseCase,
) : ViewModel() {

    /**
     * The only writable state; the screen reads it through the read-only uiState.
     */
    private val mutableUiState = MutableStateFlow<AgentProfileErrorUiState>(AgentProfileErrorUiState.Idle)
    val uiState = mutableUiState.asStateFlow()

    private fun initialize() {
        // getOrThrow turns a failed Result into an exception so that catch publishes Error. After
        // that the flow completes, so no later emission is observed.
        getAgentAffiliationStatusIntentUseCase(
            AgentAffiliationStatus.Failed,
            RmnErrorTypes.AgentProfileError,
        )
            .map { it.getOrThrow() }
            .onEach { intent ->
                mutableUiState.update { AgentProfileErrorUiState.DisplayingContent(intent) }
            }
            .catch { error ->
                mutableUiState.update { AgentProfileErrorUiState.Error(error.message) }
            }
            .launchIn(viewModelScope)
    }

    private fun handleActivityResult(result: ActivityResult) {
        // A cancelled or other non-OK result leaves the state as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // Navigation happens only when the extra under this key equals the search result code;
            // any other value does nothing.
            if (data?.getStringExtra("AGENT_AFFILIATION_RESULT") == AgentAffiliationActivityResult.NavigateToSearch.code) {
                navigateToSearch()
            }
        }
    }

    private fun navigateToSearch() {
        // Same unwrap-and-catch pattern as initialize, but success yields ReturnToSearch with the
        // returned Intent.
        navigateToSearchUseCase().map { it.getOrThrow() }.onEach { intent ->
            mutableUiState.update { AgentProfileErrorUiState.ReturnToSearch(intent) }
        }.catch { error ->
            mutableUiState.update { AgentProfileErrorUiState.Error(error.message) }
        }.launchIn(viewModelScope)
    }

    /**
     * The one public entry point; each event goes to its private handler.
     */
    fun onEvent(event: AgentProfileErrorUiEvents) {
        when (event) {
            is AgentProfileErrorUiEvents.Initialize -> initialize()
            is AgentProfileErrorUiEvents.HandleActivityResult -> handleActivityResult(event.result)
        }
    }
}
