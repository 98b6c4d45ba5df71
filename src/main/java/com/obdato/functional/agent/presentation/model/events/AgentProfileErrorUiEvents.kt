/*
 * Events for the agent profile error screen; HandleActivityResult passes back the ActivityResult
 * of a launched activity.
 */
package com.obdato.functional.agent.presentation.model.events

import androidx.activity.result.ActivityResult

sealed class AgentProfileErrorUiEvents {
    data object Initialize : AgentProfileErrorUiEvents()

    data class HandleActivityResult(
        val result: ActivityResult
    ) : AgentProfileErrorUiEvents()
}
