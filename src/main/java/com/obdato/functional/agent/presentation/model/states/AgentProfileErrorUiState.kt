/*
 * States for an agent profile error flow: idle, an error with an optional message, and two states
 * that carry an Intent, for returning to search or showing content.
 */
package com.obdato.functional.agent.presentation.model.states

import android.content.Intent

sealed class AgentProfileErrorUiState {
    data object Idle : AgentProfileErrorUiState()

    data class ReturnToSearch(val intent: Intent) : AgentProfileErrorUiState()

    data class DisplayingContent(val intent: Intent) : AgentProfileErrorUiState()

    data class Error(
        val message: String?
    ) : AgentProfileErrorUiState()
}
