/*
 * Reads the stored access token on the IO dispatcher and wraps it in a Result, so a missing token
 * becomes a TokenExpiredException failure rather than a null.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.usecase.GetAccessTokenUseCase
import com.obdato.functional.authentication.exception.RDCAuthException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GetAccessTokenUseCaseImpl @Inject constructor(
    private val tokenRepository: TokenRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : GetAccessTokenUseCase {

    override suspend fun getAccessToken(): Result<String> =
        withContext(ioDispatcher) {
            // A null from the repository falls to the elvis branch. Any non-null token, even an
            // expired one, is returned as success.
            tokenRepository.getAccessToken()?.let {
                Result.success(it)
            } ?: Result.failure(
                RDCAuthException.TokenExpiredException("Access token not available")
            )
        }
}
