package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.model.AuthSession

/**
 * Use case interface for creating a new user account using credentials.
 *
 * ## Key behaviors
 * - Accepts [AuthCredentials], an email opt-in flag, a launch source and a sign-up entry point.
 * - Returns a [Result] containing the new [AuthSession] on success.
 *
 * ## Usage
 * ```kotlin
 * val result = signUpUseCase.signUp(
 *     AuthCredentials.EmailAndPasswordAuthCredentials("user@example.com", "password"),
 *     emailOptIn = false,
 *     launchSource = source,
 *     signUpEntryPoint = entryPoint,
 * )
 *
 * result.onFailure { error ->
 *     println("Sign-up failed: ${error.message}")
 * }
 * ```
 */
interface SignUpUseCase {

    /**
     * Signs up a user with the given [credentials].
     *
     * @param credentials A non-null [AuthCredentials] instance.
     *
     * @return A [Result] wrapping the new [AuthSession] on success.
     */
    suspend fun signUp(
        credentials: AuthCredentials,
        emailOptIn: Boolean,
        launchSource: String,
        signUpEntryPoint: String,
    ): Result<AuthSession>
}
