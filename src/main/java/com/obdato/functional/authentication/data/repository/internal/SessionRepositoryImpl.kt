/*
 * Keeps the signed-in session by handing saves, reads and state observation to SessionDataSource.
 * On clear, it first wipes stored tokens through TokenRepository and then marks the source
 * unauthenticated.
 */
package com.obdato.functional.authentication.data.repository.internal

import com.obdato.functional.authentication.data.datasource.SessionDataSource
import com.obdato.functional.authentication.data.repository.SessionRepository
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.model.AuthSession
import com.obdato.functional.authentication.domain.model.AuthState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

internal class SessionRepositoryImpl @Inject constructor(
    private val sessionDataSource: SessionDataSource,
    private val tokenRepository: TokenRepository,
) : SessionRepository {
    override suspend fun saveSession(session: AuthSession) {
        sessionDataSource.setSession(session)
    }

    /**
     * Returns the source's StateFlow as is, so a collector gets the current state at once and then
     * each later change.
     */
    override fun observeSession(): StateFlow<AuthState> = sessionDataSource.getState()

    override suspend fun getSession(): AuthSession? = sessionDataSource.getCurrentSession()

    override suspend fun clearSession() {
        // Tokens go first: if clearTokens throws, markUnauthenticated is never reached and the
        // state stays as it was.
        tokenRepository.clearTokens()
        sessionDataSource.markUnauthenticated()
    }
}
