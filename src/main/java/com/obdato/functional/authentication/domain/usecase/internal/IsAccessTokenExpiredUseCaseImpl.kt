/*
 * Reports whether the stored access token is expired by the decoder's judgement. Any failure to
 * obtain a token counts as expired.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.domain.usecase.GetAccessTokenUseCase
import com.obdato.functional.authentication.domain.usecase.IsAccessTokenExpiredUseCase
import javax.inject.Inject

internal class IsAccessTokenExpiredUseCaseImpl @Inject constructor(
    private val getAccessTokenUseCase: GetAccessTokenUseCase,
    private val authTokenDecoder: AuthTokenDecoder
) : IsAccessTokenExpiredUseCase {

    override suspend fun invoke(): Boolean {
        val tokenResult = getAccessTokenUseCase.getAccessToken()
        // A missing token yields true, so callers that act on expiry also handle the no-token
        // case.
        val accessToken = tokenResult.getOrNull() ?: return true
        return authTokenDecoder.isTokenExpired(accessToken)
    }
}
