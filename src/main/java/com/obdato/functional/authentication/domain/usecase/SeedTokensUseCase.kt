package com.obdato.functional.authentication.domain.usecase

/**
 * Use case interface for seeding the local session state with given access and refresh tokens.
 *
 * ## Usage
 * ```kotlin
 * val stored = seedTokensUseCase.seedTokens(access, refresh).isSuccess
 * ```
 */
interface SeedTokensUseCase {
    /**
     * Persists the provided [accessToken] and [refreshToken].
     *
     * @param accessToken access token to store.
     * @param refreshToken refresh token to store.
     *
     * @return `Result.success(Unit)` once stored, or a failure when the token has no expiration claim.
     */
    suspend fun seedTokens(accessToken: String, refreshToken: String): Result<Unit>
}
