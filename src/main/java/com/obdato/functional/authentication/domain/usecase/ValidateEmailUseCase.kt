package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.EmailValidationResult

/**
 * Use case interface responsible for validating an email string.
 *
 * ## Key behaviors
 * - Accepts an `email:String` input.
 * - Returns a [EmailValidationResult] indicating whether the input is valid or invalid.
 *
 * ## Usage
 * ```kotlin
 * val result = validateEmailUseCase.invoke(inputEmail)
 * ```
 *
 * @param email the raw user-provided email string
 * @return a [EmailValidationResult] with details about whether the input passed validation
 */
interface ValidateEmailUseCase {
    /**
     * Executes validation on the provided email string.
     *
     * @param email the raw user-provided email string
     * @return a [EmailValidationResult] representing the validation outcome
     */
    operator fun invoke(email: String): EmailValidationResult
}
