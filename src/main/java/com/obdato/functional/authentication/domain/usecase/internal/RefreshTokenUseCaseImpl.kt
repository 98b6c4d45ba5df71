/*
 * Refreshes auth tokens on the IO dispatcher. It reads the stored refresh token, asks the auth
 * repository for new tokens, saves them on success, and reports successes and errors to
 * observability. A failed Result holds a TokenExpiredException when no refresh token is stored;
 * otherwise it holds a RefreshTokenException.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.data.repository.AuthRepository
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.observability.AuthObservability
import com.obdato.functional.authentication.exception.RDCAuthException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class RefreshTokenUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val tokenRepository: TokenRepository,
    private val authObservability: AuthObservability,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : RefreshTokenUseCase {


    override suspend fun refreshToken(): Result<Unit> = withContext(ioDispatcher) {
        val refreshToken =
            tokenRepository.getRefreshToken() ?: run {
                val refreshTokenError = RDCAuthException.TokenExpiredException("No refresh token available", null)
                authObservability.recordAuthError(
                    refreshTokenError
                )
                return@withContext Result.failure(refreshTokenError)
            }

        authRepository.refreshToken(refreshToken).also {
            // getOrThrow cannot throw here because it runs only after isSuccess; the new tokens
            // replace the stored ones.
            if(it.isSuccess) {
                authObservability.logTokenRefreshed()
                tokenRepository.saveTokens(
                    it.getOrThrow().tokens
                )
            }
        }.map { }.let { result ->
            val error = result.exceptionOrNull() ?: return@let result
            authObservability.recordAuthError(error)
            // Failures other than RefreshTokenException are wrapped in one
            when (error) {
                is RDCAuthException.RefreshTokenException -> {
                    result
                }
                else -> {
                    Result.failure(
                        RDCAuthException.RefreshTokenException(
                            message = "Failed to refresh token: ${error.message}",
                            throwable = error
                        )
                    )
                }
            }
        }
    }

        private companion object
    }
