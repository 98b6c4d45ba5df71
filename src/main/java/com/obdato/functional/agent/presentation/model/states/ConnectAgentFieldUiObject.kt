/*
 * Describes the three connect-agent form fields as a sealed type. Each subclass fixes its hint and
 * label string resources, its validator, and a function that turns typed text into the matching
 * ConnectAgentUiEvent.FieldUpdate. Only value, error and enabled state vary per instance, so the
 * UI can copy a field with new text or an error while its configuration stays the same.
 */
package com.obdato.functional.agent.presentation.model.states

import androidx.compose.ui.text.input.VisualTransformation
import com.obdato.functional.agent.domain.model.ConnectAgentUIValidationError
import com.obdato.functional.agent.presentation.model.events.ConnectAgentUiEvent
import com.obdato.functional.agent.presentation.model.validators.EmailValidator
import com.obdato.functional.agent.presentation.model.validators.FirstNameValidator
import com.obdato.functional.agent.presentation.model.validators.FormFieldValidator
import com.obdato.functional.agent.presentation.model.validators.LastNameValidator
import com.obdato.functional.rdc_agent.R

/**
 * Subclasses override value, error and isEnabled as data-class properties and pass the same values
 * up, so equals and copy() consider only those three. In every subclass shown, maxLength and
 * visualTransformation keep their defaults.
 */
sealed class ConnectAgentFieldUiObject(
    open val value: String,
    open val error: ConnectAgentUIValidationError?,
    val hint: Int = 0,
    val label: Int = 0,
    open val isEnabled: Boolean = true,
    val maxLength: Int = Int.MAX_VALUE,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val updateEvent: (String) -> ConnectAgentUiEvent.FieldUpdate,
    val validator: FormFieldValidator
) {
    data class FirstName(
        override val value: String = "",
        override val error: ConnectAgentUIValidationError? = null,
        override val isEnabled: Boolean = true
    ) : ConnectAgentFieldUiObject(
        value = value,
        error = error,
        isEnabled = isEnabled,
        hint = R.string.A,
        label = R.string.B,
        updateEvent = { ConnectAgentUiEvent.FieldUpdate.FirstName(it) },
        validator = FirstNameValidator()
    )

    data class LastName(
        override val value: String = "",
        override val error: ConnectAgentUIValidationError? = null,
        override val isEnabled: Boolean = true
    ) : ConnectAgentFieldUiObject(
        value = value,
        error = error,
        isEnabled = isEnabled,
        hint = R.string.H,
        label = R.string.I,
        updateEvent = { ConnectAgentUiEvent.FieldUpdate.LastName(it) },
        validator = LastNameValidator()
    )

    data class Email(
        override val value: String = "",
        override val error: ConnectAgentUIValidationError? = null,
        override val isEnabled: Boolean = true
    ) : ConnectAgentFieldUiObject(
        value = value,
        error = error,
        isEnabled = isEnabled,
        hint = R.string.y,
        label = R.string.z,
        updateEvent = { ConnectAgentUiEvent.FieldUpdate.Email(it) },
        validator = EmailValidator()
    )
}
