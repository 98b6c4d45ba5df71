/*
 * Returns an access token that the decoder does not consider expired, refreshing at most once when
 * it is. A failed lookup of the stored token is passed through unchanged, and a failed refresh
 * returns its exception. After a successful refresh, the token is read again.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.domain.usecase.GetAccessTokenUseCase
import com.obdato.functional.authentication.domain.usecase.GetValidAccessTokenUseCase
import javax.inject.Inject

internal class GetValidAccessTokenUseCaseImpl @Inject constructor(
    private val getAccessTokenUseCase: GetAccessTokenUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val authTokenDecoder: AuthTokenDecoder
) : GetValidAccessTokenUseCase {

    override suspend fun getValidAccessToken(): Result<String> {
        val currentTokenResult = getAccessTokenUseCase.getAccessToken()
        if (currentTokenResult.isFailure) return currentTokenResult

        val currentToken = currentTokenResult.getOrThrow()

        if (!authTokenDecoder.isTokenExpired(currentToken)) {
            return Result.success(currentToken)
        }

        // The refresh result's value is discarded. Its success only allows the second read below.
        val refreshResult = refreshTokenUseCase.refreshToken()
        if (refreshResult.isFailure) {
            return Result.failure(refreshResult.exceptionOrNull()!!)
        }

        // The token read again is not checked for expiry, so each call refreshes at most once.
        return runCatching { getAccessTokenUseCase.getAccessToken().getOrThrow() }
    }
}
