package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.LogoutReason

/**
 * Use case for signing out a user from the application.
 *
 * ## Key behaviors
 * - Accepts a [LogoutReason] to describe the context or reason for signing out.
 * - Returns a [Result] that indicates success or failure of the sign-out operation.
 *
 * ## Usage
 * ```kotlin
 * val result = signOutUseCase.signOut(logoutReason)
 *
 * result.onSuccess {
 *     // Sign-out successful
 * }.onFailure { exception ->
 *     // Handle failure during sign-out
 * }
 * ```
 */
interface SignOutUseCase {

    /**
     * Signs out the user with a specified [LogoutReason].
     *
     * @param reason The reason for logging out.
     * @return A [Result] indicating the outcome of the sign-out attempt.
     *         - [Result.success] for a successful sign-out.
     *         - [Result.failure] for a failed sign-out attempt, with an associated [Throwable].
     */
    suspend fun signOut(reason: LogoutReason): Result<Unit>
}
