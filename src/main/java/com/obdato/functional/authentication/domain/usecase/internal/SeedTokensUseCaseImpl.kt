/*
 * Saves a supplied access and refresh token pair on the IO dispatcher, together with the expiry
 * time read from the access token itself. Any failure, whether in decoding or saving, is returned
 * as a failed Result rather than thrown.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.model.AuthTokens
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.domain.usecase.SeedTokensUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SeedTokensUseCaseImpl @Inject constructor(
    private val tokenRepository: TokenRepository,
    private val authTokenDecoder: AuthTokenDecoder,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : SeedTokensUseCase {
    override suspend fun seedTokens(
        accessToken: String,
        refreshToken: String,
    ): Result<Unit> = withContext(ioDispatcher) {
        runCatching {
            // When the decoder returns null, requireNotNull throws IllegalArgumentException with
            // this message. runCatching turns that into a failure, so saveTokens is never called
            // and no tokens are stored.
            val expiresAt = requireNotNull(
                authTokenDecoder.getExpirationTime(accessToken),
            ) { "JWT does not contain valid expiration claim" }

            // The pair is only persisted once a non-null expiry is known.
            tokenRepository.saveTokens(
                AuthTokens(
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    expiresAtEpochMillis = expiresAt,
                ),
            )
        }
    }

    private companion object
}
