package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.AccessTokenEntity

/**
 * Use case interface for retrieving the currently stored access token.
 *
 * Retrieves the access token without performing validation or expiration checks.
 * [GetValidAccessTokenUseCase] returns a token only when it is valid.
 *
 * ## Key behaviors
 * - Returns the stored [AccessTokenEntity], or `null` if none is found.
 * - Does **not** validate token expiration or refresh status.
 *
 * ## Usage
 * ```kotlin
 * val token = getAccessTokenUseCase.getAccessToken()?.token
 * if (token != null) {
 *     headers += "Authorization" to "Bearer $token"
 * }
 * ```
 */
interface GetAccessTokenUseCase {
    /**
     * Retrieves the currently stored [AccessTokenEntity].
     *
     * @return the stored [AccessTokenEntity] or `null` if no token is available.
     */
    suspend fun getAccessToken(): AccessTokenEntity?
}
