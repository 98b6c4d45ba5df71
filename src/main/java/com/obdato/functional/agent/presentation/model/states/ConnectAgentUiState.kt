/*
 * Sealed screen states for connecting to an agent, so a when over them must handle every case.
 * DisplayingContent holds the form, submission progress and an optional dial request, and other
 * cases carry an Intent or error message.
 */
package com.obdato.functional.agent.presentation.model.states

import android.content.Intent
import com.obdato.functional.agent.presentation.model.AgentProfile

sealed interface ConnectAgentUiState {
    data object Idle : ConnectAgentUiState
    data object Loading : ConnectAgentUiState
    /**
     * The default form has empty first name, last name and email fields; canSubmit reruns its
     * check on each call and is true only when no field has an error.
     */
    data class DisplayingContent(
        val agent: AgentProfile?,
        val formFields: List<ConnectAgentFieldUiObject> = listOf(
            ConnectAgentFieldUiObject.FirstName(""),
            ConnectAgentFieldUiObject.LastName(""),
            ConnectAgentFieldUiObject.Email("")
        ),
        val canSubmit: () -> Boolean = { formFields.all { it.error == null } },
        val isSubmitting: Boolean = false,
        val dialingPhoneNumber: String? = null,
        val phoneDialIntent: Intent? = null,
    ) : ConnectAgentUiState

    data class Error(val message: String?) : ConnectAgentUiState
    data object Done : ConnectAgentUiState
    data class BackToSearch(val searchIntent: Intent) : ConnectAgentUiState
    data class NavigatingTo(val intent: Intent, val isConnectionSuccess: Boolean) : ConnectAgentUiState
    data object TryAgain : ConnectAgentUiState
}
