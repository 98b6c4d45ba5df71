/*
 * Events for a connect-agent form: setup, an activity result, submit, decline, two resets, and
 * text updates for three fields.
 */
package com.obdato.functional.agent.presentation.model.events

import androidx.activity.result.ActivityResult

sealed class ConnectAgentUiEvent {
    data object Initialize : ConnectAgentUiEvent()

    data class HandleActivityResult(
        val result: ActivityResult
    ) : ConnectAgentUiEvent()

    data object ValidateAndSubmit : ConnectAgentUiEvent()

    data object Declined : ConnectAgentUiEvent()

    data object Reset : ConnectAgentUiEvent()

    data object ResetFromDialingPhone : ConnectAgentUiEvent()

    /**
     * value is open so each subclass declares it in its own constructor, which gives each data
     * class equality on value; handlers can read value from any FieldUpdate.
     */
    sealed class FieldUpdate(open val value: String) : ConnectAgentUiEvent() {
        data class FirstName(override val value: String) : FieldUpdate(value)
        data class LastName(override val value: String) : FieldUpdate(value)
        data class Email(override val value: String) : FieldUpdate(value)
    }
}
