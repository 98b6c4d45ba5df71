package com.obdato.functional.authentication.domain.usecase

/**
 * Use case interface for retrieving the currently stored access token.
 *
 * Retrieves the access token without performing validation or expiration checks.
 * [GetValidAccessTokenUseCase] returns a token only when it is valid.
 *
 * ## Key behaviors
 * - Returns the stored access token, or a failure if none is found.
 * - Does **not** validate token expiration or refresh status.
 *
 * ## Usage
 * ```kotlin
 * val token = getAccessTokenUseCase.getAccessToken().getOrNull()
 * if (token != null) {
 *     headers += "Authorization" to "Bearer $token"
 * }
 * ```
 */
interface GetAccessTokenUseCase {
    /**
     * Retrieves the currently stored access token.
     *
     * @return the stored access token, or a failure if no token is available.
     */
    suspend fun getAccessToken(): Result<String>
}
