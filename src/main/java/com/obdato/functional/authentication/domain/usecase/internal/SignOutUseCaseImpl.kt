/*
 * Signs the user out: it tries to revoke the stored access token on the server, clears local
 * tokens, broadcasts a SignOut event carrying the previous member id, then clears the session and
 * logs the sign-out. Revocation errors are only recorded, so the sign-out still completes locally
 * when the server call fails.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.data.repository.AuthRepository
import com.obdato.functional.authentication.data.repository.SessionRepository
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.event.broadcaster.AuthenticationEventBroadcaster
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import com.obdato.functional.authentication.domain.model.LogoutReason
import com.obdato.functional.authentication.domain.observability.AuthObservability
import com.obdato.functional.authentication.domain.usecase.SignOutUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SignOutUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val sessionRepository: SessionRepository,
    private val tokenRepository: TokenRepository,
    private val authenticationEventBroadcaster: AuthenticationEventBroadcaster,
    private val authObservability: AuthObservability,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : SignOutUseCase {
    override suspend fun signOut(reason: LogoutReason): Result<Unit> = withContext(dispatcher) {
        // Capture memberId before clearing session (for event)
        val previousMemberId = sessionRepository.getSession()?.memberId

        val accessToken = tokenRepository.getAccessToken()
        // Revocation is skipped when no access token is stored; a failed revocation is logged as a
        // minor error and does not stop the sign-out.
        if (accessToken != null) {
            authRepository.revokeTokens(accessToken).onFailure {
                authObservability.recordMinorError(it)
            }
        }
        tokenRepository.clearTokens()

        // Tokens are already cleared at this point, but the session is cleared only after the
        // broadcast, and the member id was read up front so the event carries it regardless of
        // that order.
        authenticationEventBroadcaster.broadcast(
            AuthenticationEvent.SignOut(
                previousMemberId = previousMemberId,
                reason = reason
            )
        )

        sessionRepository.clearSession()
        authObservability.logSignOut(reason = reason)
        return@withContext Result.success(Unit)
    }
}
