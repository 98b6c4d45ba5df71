package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.EmailAndPasswordResult

/**
 * Use case interface responsible for validating both email and password inputs in a single operation.
 *
 * ## Key behaviors
 * - Accepts raw `String` inputs for email and password.
 *   (_Note: explicit blank checks for email and password should be added upstream&mdash;see TODOs_)
 * - Returns an [EmailAndPasswordResult] describing the validation outcome.
 *
 * TODO Ensure email from UI is not blank
 * TODO Ensure password from UI is not blank
 *
 * ## Usage
 * ```kotlin
 * val result = validateEmailAndPasswordUseCase("user@example.com", "mypassword")
 * ```
 *
 * @param email the raw input representing the user's email address
 * @param password the raw input representing the user's password
 * @return an [EmailAndPasswordResult] with validation state
 */
public interface ValidateEmailAndPasswordUseCase {
    /**
     * Validates both an email and a password input.
     *
     * @param email the raw user-provided email string
     * @param password the raw user-provided password string
     * @return an [EmailAndPasswordResult] describing the validation outcome
     */
    public operator fun invoke(email: String, password: String): EmailAndPasswordResult

}
