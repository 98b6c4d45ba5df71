/*
 * Restores the signed-in session from stored tokens on the IO dispatcher and reports the outcome
 * as a Result. The stored refresh token gates the whole flow, and an expired access token is
 * refreshed before the access token is read again. The member id and user type are decoded from
 * that token, and the email comes from the saved session. Observability logs the start and then
 * either the success, with the session class name or an empty string when the session is null, or
 * the error.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.data.repository.SessionRepository
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.model.AuthSession
import com.obdato.functional.authentication.domain.model.UserType
import com.obdato.functional.authentication.domain.observability.AuthObservability
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.domain.usecase.RestoreAuthSessionUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class RestoreAuthSessionUseCaseImpl @Inject constructor(
    private val tokenRepository: TokenRepository,
    private val sessionRepository: SessionRepository,
    private val authTokenDecoder: AuthTokenDecoder,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val authObservability: AuthObservability,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : RestoreAuthSessionUseCase {

    /**
     * Every exception thrown inside runCatching becomes a failed Result instead of propagating to
     * the caller.
     */
    override suspend fun restoreAuthSession(): Result<AuthSession?> = withContext(ioDispatcher) {
        authObservability.logSessionRestoreStarted()
        runCatching {
            // Having no refresh token is not an error: the Result succeeds with a null session.
            val refreshToken = tokenRepository.getRefreshToken() ?: return@runCatching null

            val currentAccessToken = tokenRepository.getAccessToken()
            // The getOrThrow call turns a failed refresh into a failure of the whole restore, so a
            // session is never built from an expired token.
            if (authTokenDecoder.isTokenExpired(currentAccessToken)) {
                refreshTokenUseCase.refreshToken().getOrThrow()
            }

            // The access token is read again rather than reusing currentAccessToken because the
            // refresh may have replaced it. Null here still yields a successful null session.
            val accessToken = tokenRepository.getAccessToken() ?: return@runCatching null
            // The user type is ACTIVE_USER only when isAuthorizationProven is true for the token,
            // otherwise it is GUEST_USER.
            AuthSession(
                memberId = authTokenDecoder.getMemberId(accessToken),
                userType = if (authTokenDecoder.isAuthorizationProven(accessToken)) {
                    UserType.ACTIVE_USER
                } else {
                    UserType.GUEST_USER
                },
                // The token holds no email: the one saved with the last session is kept.
                email = sessionRepository.getSession()?.email,
            )
        }.onSuccess { session ->
            authObservability.logSessionRestored(session?.let { AuthSession::class.simpleName ?: "" } ?: "")
        }.onFailure { error ->
            authObservability.recordUnclassifiedError(error)
        }
    }
}
