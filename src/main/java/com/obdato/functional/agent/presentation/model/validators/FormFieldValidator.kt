package com.obdato.functional.agent.presentation.model.validators

import com.obdato.functional.agent.domain.model.ConnectAgentUIValidationError

/**
 * Interface for validating form field input.
 * Each implementation defines its own validation rules and returns the appropriate
 * UI validation error if the input is invalid.
 *
 */
interface FormFieldValidator {
    /**
     * Validates the input string according to specific rules for the form field.
     *
     * @param value The input string to validate
     * @return Appropriate ConnectAgentUIValidationError if validation fails, null if validation passes
     */
    fun validate(value: String): ConnectAgentUIValidationError?
}
