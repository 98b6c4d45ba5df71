package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.RefreshTokenEntity

/**
 * Use case interface for retrieving the currently stored refresh token.
 *
 * Fetches the refresh token used to renew expired access tokens.
 *
 * ## Key behaviors
 * - Returns a [RefreshTokenEntity] if present in storage, otherwise `null`.
 *
 * ## Usage
 * ```kotlin
 * val refreshToken = getRefreshTokenUseCase.getRefreshToken()?.token
 * if (refreshToken != null) {
 *     // trigger token refresh
 * }
 * ```
 */
interface GetRefreshTokenUseCase {
    /**
     * Retrieves the currently stored [RefreshTokenEntity].
     *
     * @return the stored [RefreshTokenEntity] or `null` if no token is available.
     */
    suspend fun getRefreshToken(): RefreshTokenEntity?
}
