/*
 * Events for removing an agent. Cancel and Confirm are nested under Button, so a single "is
 * Button" branch can match both taps.
 */
package com.obdato.functional.agent.presentation.model.events

sealed interface RemoveAgentEvent {
    data class Initialize(val agentName: String) : RemoveAgentEvent
    data object Dismiss : RemoveAgentEvent

    sealed interface Button : RemoveAgentEvent {
        data object Cancel : Button
        data object Confirm : Button
    }
}
