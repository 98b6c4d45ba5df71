package com.obdato.functional.authentication.domain.model

/**
 * Outcome of checking an email and password together; an invalid result carries the one check
 * that failed.
 */
sealed class EmailAndPasswordResult {
    data object Valid : EmailAndPasswordResult()

    data class InvalidEmail(val reason: EmailValidationResult) : EmailAndPasswordResult()

    data class InvalidPassword(val reason: PasswordValidationResult) : EmailAndPasswordResult()
}
