/*
 * Returns the FirstName error when the value is blank or holds any character besides ASCII letters
 * and whitespace; otherwise returns null.
 */
package com.obdato.functional.agent.presentation.model.validators

import com.obdato.functional.agent.domain.model.ConnectAgentUIValidationError

class FirstNameValidator : FormFieldValidator {
    override fun validate(value: String): ConnectAgentUIValidationError? =
        if (value.isBlank() || value.matches(Regex("^[a-zA-Z\\s]+\$")).not()) {
            ConnectAgentUIValidationError.FirstName
        } else {
            null
        }
}
