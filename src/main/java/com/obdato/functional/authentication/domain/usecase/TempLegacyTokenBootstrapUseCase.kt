package com.obdato.functional.authentication.domain.usecase

/**
 * Temporary one-time bootstrap of legacy auth tokens into the authentication module.
 *
 * ## Usage
 * ```kotlin
 * lifecycleScope.launch {
 *     tempLegacyTokenBootstrapUseCase.invoke()
 * }
 * ```
 *
 * ## Contract
 * - Returns `Result.success(Unit)` on success, otherwise `Result.failure(...)`.
 */
interface TempLegacyTokenBootstrapUseCase {
    /**
     * Must be called from a coroutine. Failures come back in the Result, not as thrown exceptions.
     */
    suspend operator fun invoke(): Result<Unit>
}
