/*
 * Returns ConnectAgentUIValidationError.Email when the value is blank or does not fully match
 * Android's EMAIL_ADDRESS pattern, and returns null when the value is valid.
 */
package com.obdato.functional.agent.presentation.model.validators

import android.util.Patterns
import com.obdato.functional.agent.domain.model.ConnectAgentUIValidationError

class EmailValidator : FormFieldValidator {
    override fun validate(value: String): ConnectAgentUIValidationError? =
        if (value.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            ConnectAgentUIValidationError.Email
        } else {
            null
        }
}
