package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.AuthSession

/**
 * Use case interface for restoring the current authentication session from local storage.
 *
 * ## Key behaviors
 * - Retrieves the current [AuthSession].
 * - Returns `null` if no session exists.
 * - Wraps success or failure in a [Result] object.
 *
 * ## Usage
 * ```kotlin
 * val session = restoreAuthSessionUseCase.restoreAuthSession().getOrNull()
 * if (session != null) {
 *     // Resume working with the stored session
 * } else {
 *     // Handle cold start (no active session)
 * }
 * ```
 */
interface RestoreAuthSessionUseCase {
    /**
     * Restores the current authentication session from local storage.
     *
     * @return `Result.success(AuthSession?)` with the stored session or `null` if none is found,
     * or `Result.failure(Throwable)` on failure.
     */
    suspend fun restoreAuthSession(): Result<AuthSession?>
}
