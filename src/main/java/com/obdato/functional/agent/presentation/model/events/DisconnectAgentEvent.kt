/*
 * Closed set of payload-free events for disconnecting an agent, so a when over them can be
 * exhaustive.
 */
package com.obdato.functional.agent.presentation.model.events

sealed interface DisconnectAgentEvent {
    data object Initialize : DisconnectAgentEvent
    data object AgentDisconnectRequested : DisconnectAgentEvent
    data object AgentDisconnectCancelled : DisconnectAgentEvent
    data object DialPhone : DisconnectAgentEvent
    data object ResetFromDialingPhone : DisconnectAgentEvent
}
