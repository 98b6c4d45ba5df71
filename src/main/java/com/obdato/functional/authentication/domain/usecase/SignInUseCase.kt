package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.model.AuthSession

/**
 * Use case interface for authenticating users via credentials.
 *
 * ## Key behaviors
 * - Accepts a **non-null** [AuthCredentials] instance and an optional launch source.
 * - Returns [Result.success] containing the resulting [AuthSession] upon successful login.
 * - Wraps failures in [Result] for safe error handling.
 *
 * ## Usage
 * ```kotlin
 * suspend fun login(email: String, password: String) {
 *     signInUseCase(AuthCredentials.EmailAndPasswordAuthCredentials(email, password))
 *         .onFailure { error -> println("Sign-in failed: ${error.message}") }
 * }
 * ```
 */
interface SignInUseCase {
    /**
     * Initiates sign-in using the provided [credentials].
     *
     * @param credentials non-null [AuthCredentials].
     * @param launchSource optional source that started the sign-in; defaults to `null`.
     *
     * @return `Result.success(AuthSession?)` on successful sign-in, or `Result.failure(Throwable)` on error.
     */
    suspend operator fun invoke(credentials: AuthCredentials, launchSource: String? = null): Result<AuthSession?>
}
