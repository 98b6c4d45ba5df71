package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.AuthSession

/**
 * Use case interface for seeding the local session state with given access and refresh tokens.
 *
 * ## Usage
 * ```kotlin
 * val session = seedTokensUseCase.seedTokens(access, refresh).getOrNull()
 * ```
 */
interface SeedTokensUseCase {
    /**
     * Persists the provided [accessToken] and [refreshToken] and returns the resulting [AuthSession].
     *
     * @param accessToken access token to store.
     * @param refreshToken refresh token to store.
     *
     * @return [Result] containing the active [AuthSession] on success, or `null` if unavailable after seeding.
     */
    suspend fun seedTokens(accessToken: String, refreshToken: String): Result<AuthSession?>
}
