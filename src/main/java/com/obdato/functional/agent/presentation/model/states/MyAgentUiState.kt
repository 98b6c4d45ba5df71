/*
 * Defines the agent screen's state, whose only value is Idle.
 */
package com.obdato.functional.agent.presentation.model.states

sealed class MyAgentUiState {
    data object Idle : MyAgentUiState()
}
