package com.obdato.functional.authentication.domain.usecase

/**
 * Use case interface for retrieving the currently stored refresh token.
 *
 * Fetches the refresh token used to renew expired access tokens.
 *
 * ## Key behaviors
 * - Returns the refresh token if present in storage, otherwise a failure.
 *
 * ## Usage
 * ```kotlin
 * val refreshToken = getRefreshTokenUseCase.getRefreshToken().getOrNull()
 * if (refreshToken != null) {
 *     // trigger token refresh
 * }
 * ```
 */
interface GetRefreshTokenUseCase {
    /**
     * Retrieves the currently stored refresh token.
     *
     * @return the stored refresh token, or a failure if no token is available.
     */
    suspend fun getRefreshToken(): Result<String>
}
