/*
 * States for an agent invitation bottom sheet: loading, idle and error markers, two display states
 * that carry an optional agent, and a state that hands over a search Intent.
 */
package com.obdato.functional.agent.presentation.model.states

import android.content.Intent
import com.obdato.functional.agent.presentation.model.AgentProfile

sealed class AgentInvitationBottomSheetUiState {
    data object Loading : AgentInvitationBottomSheetUiState()

    /**
     * Both display states keep showBottomSheet false by default, so the sheet stays hidden unless
     * a caller sets it.
     */
    data class DisplayingExistingAgentConnection(
        val agent: AgentProfile?,
        val showBottomSheet: Boolean = false
    ) : AgentInvitationBottomSheetUiState()

    data class DisplayingInvalidInvitation(
        val agent: AgentProfile?,
        val showBottomSheet: Boolean = false
    ) : AgentInvitationBottomSheetUiState()

    data object Error : AgentInvitationBottomSheetUiState()

    data object Idle : AgentInvitationBottomSheetUiState()

    data class NavigateToSearch(val searchIntent: Intent) : AgentInvitationBottomSheetUiState()
}
