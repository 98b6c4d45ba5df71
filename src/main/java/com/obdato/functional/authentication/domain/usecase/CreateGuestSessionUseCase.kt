package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.AuthSession
import com.obdato.functional.authentication.domain.model.RetryConfig

/**
 * Use case interface for creating a guest authentication session using a device identifier.
 *
 * ## Key behaviors
 * - Accepts a [deviceId] which identifies the client.
 * - Accepts a [RetryConfig], defaulting to `RetryConfig()`.
 * - Returns a Result-wrapped [AuthSession] on success, or a failure on error.
 *
 * ## Usage
 * ```kotlin
 * suspend fun initGuestSession(deviceId: String): AuthSession? {
 *     return createGuestSessionUseCase(deviceId)
 *         .onFailure { error -> println("Guest creation failed: ${error.message}") }
 *         .getOrNull()
 * }
 * ```
 */
interface CreateGuestSessionUseCase {
    /**
     * Creates a guest authentication session using the specified [deviceId].
     *
     * @param deviceId the client device identifier used to associate the guest session with this device.
     * @param retryConfig retry settings. Defaults to a standard [RetryConfig].
     * @return a [kotlin.Result] containing the [AuthSession] on success, or a Throwable on failure.
     */
    suspend operator fun invoke(deviceId: String, retryConfig: RetryConfig = RetryConfig()): Result<AuthSession>
}
