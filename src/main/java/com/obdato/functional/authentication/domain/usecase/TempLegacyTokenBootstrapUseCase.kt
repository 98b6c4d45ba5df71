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
 */
interface TempLegacyTokenBootstrapUseCase {
    /**
     * Must be called from a coroutine. Seeding failures are recorded, not returned.
     */
    suspend operator fun invoke()
}
