/*
 * Possible outcomes of validating an email address: accepted, empty, or badly formatted.
 */
package com.obdato.functional.authentication.domain.model

sealed class EmailValidationResult {
    data object Valid : EmailValidationResult()

    data object EmptyEmail : EmailValidationResult()

    data object InvalidFormat : EmailValidationResult()
}
