/*
 * Describes the remove-agent screen as a sealed hierarchy, so a when over RemoveAgentState must
 * handle the dismissed, idle, content, error and navigation cases.
 */
package com.obdato.functional.agent.presentation.model.states

import android.content.Intent
import com.obdato.functional.rdc_agent.R

sealed class RemoveAgentState {
    data object Dismissed : RemoveAgentState()

    data object Idle : RemoveAgentState()

    /**
     * Defaults supply three consequence string resources and a Cancel-then-Confirm button list, so
     * only agentName must be given.
     */
    data class DisplayingContent(
        val agentName: String,
        val showBottomSheet: Boolean = false,
        val consequencesList: List<Int> = listOf(R.string.agent_removal_consequence_1st, R.string.agent_removal_consequence_2nd, R.string.agent_removal_consequence_3rd),
        val isDisconnecting: Boolean = false,
        val buttons: List<ButtonState> = listOf(ButtonState.Cancel(), ButtonState.Confirm()),
        val isAgentConnectionRemoved: Boolean = false,
    ) : RemoveAgentState()

    data class Error(val message: String?) : RemoveAgentState()

    data class NavigatingTo(val intent: Intent, val isAgentConnectionRemoved: Boolean) : RemoveAgentState()
}
