/*
 * Returns the LastName error for blank input, which the pattern alone would pass if it is all
 * whitespace, or for any character besides ASCII letters and whitespace; otherwise returns null.
 */
package com.obdato.functional.agent.presentation.model.validators

import com.obdato.functional.agent.domain.model.ConnectAgentUIValidationError

class LastNameValidator : FormFieldValidator {
    override fun validate(value: String): ConnectAgentUIValidationError? =
        if (value.isBlank() || value.matches(Regex("^[a-zA-Z\\s]+\$")).not()) {
            ConnectAgentUIValidationError.LastName
        } else {
            null
        }
}
