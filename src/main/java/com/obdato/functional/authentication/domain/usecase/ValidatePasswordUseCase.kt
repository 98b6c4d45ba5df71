package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.PasswordValidationResult

/**
 * Use case interface responsible for validating a password string.
 *
 * ## Key behaviors
 * - Accepts a `password:String` input.
 * - Returns a [PasswordValidationResult] indicating whether the input is valid or invalid.
 *
 * ## Usage
 * ```kotlin
 * val result = validatePasswordUseCase.invoke(userPassword)
 * ```
 *
 * @param password the raw user-provided password string
 * @return a [PasswordValidationResult] with details about whether the input passed validation
 */
interface ValidatePasswordUseCase {
    /**
     * Executes validation on the provided password string.
     *
     * @param password the raw user-provided password string
     * @return a [PasswordValidationResult] representing the validation state
     */
    operator fun invoke(password: String): PasswordValidationResult
}
