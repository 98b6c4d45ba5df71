/*
 * Events for the agent profile UI. Because the interface is sealed, a when over these events can
 * be exhaustive without an else branch.
 */
package com.obdato.functional.agent.presentation.model.events

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

sealed interface AgentProfileUiEvent {
    data object Initialize : AgentProfileUiEvent
    data object HideConnectAgentForm : AgentProfileUiEvent
    data class DialPhone(val propertyInfo: RmnPropertyInfo) : AgentProfileUiEvent
    data object ResetFromDialingPhone : AgentProfileUiEvent
}
