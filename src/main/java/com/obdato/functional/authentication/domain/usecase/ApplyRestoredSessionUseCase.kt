package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.AuthSession

/**
 * Use case interface for applying a restored [AuthSession] into the local cache.
 *
 * ## Key behaviors
 * - If an [AuthSession] is provided: saves it in local session storage.
 * - If the [AuthSession] is null: reads the currently cached session instead.
 * - Failures are wrapped in the returned [Result].
 *
 * ## Usage
 * ```kotlin
 * applyRestoredSessionUseCase.apply(refreshResult.getOrNull())
 * ```
 */
interface ApplyRestoredSessionUseCase {
    /**
     * Applies the restored [session] into local cache.
     *
     * @param session optional [AuthSession] to persist locally.
     * @return `Result.success(Unit)` on success, or `Result.failure(Throwable)` on error.
     */
    suspend fun apply(session: AuthSession?): Result<Unit>
}
