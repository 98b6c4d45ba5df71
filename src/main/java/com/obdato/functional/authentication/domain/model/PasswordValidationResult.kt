/*
 * Outcomes of a password check: valid, empty, or too short.
 */
package com.obdato.functional.authentication.domain.model

sealed class PasswordValidationResult {
    data object Valid : PasswordValidationResult()

    data object EmptyPassword : PasswordValidationResult()

    data object TooShort : PasswordValidationResult()
}
