/*
 * Two events for the agent invitation bottom sheet, neither carrying data.
 */
package com.obdato.functional.agent.presentation.model.events

sealed class AgentInvitationBottomSheetUiEvents {
    data object Initialize : AgentInvitationBottomSheetUiEvents()

    data object ContinueToSearch : AgentInvitationBottomSheetUiEvents()
}
