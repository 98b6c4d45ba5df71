/*
 * Reads the stored refresh token on the IO dispatcher and returns it as a Result, so a missing
 * token becomes a TokenExpiredException failure rather than a null.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.usecase.GetRefreshTokenUseCase
import com.obdato.functional.authentication.exception.RDCAuthException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GetRefreshTokenUseCaseImpl @Inject constructor(
    private val tokenRepository: TokenRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : GetRefreshTokenUseCase {

    override suspend fun getRefreshToken(): Result<String> =
        withContext(ioDispatcher) {
            // Only a null fails here. Expiry is not checked, so a stale refresh token that is
            // present still comes back as success.
            tokenRepository.getRefreshToken()?.let {
                Result.success(it)
            } ?: Result.failure(
                RDCAuthException.TokenExpiredException("Refresh token not available")
            )
        }
}
