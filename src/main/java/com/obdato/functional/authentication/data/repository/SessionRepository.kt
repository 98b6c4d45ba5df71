package com.obdato.functional.authentication.data.repository

import com.obdato.functional.authentication.domain.model.AuthSession
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current authentication session.
 */
internal interface SessionRepository {
    suspend fun saveSession(session: AuthSession)
    /**
     * A StateFlow always holds a value, so null here means there is no current session.
     */
    fun observeSession(): StateFlow<AuthSession?>
    suspend fun getSession(): AuthSession?
    suspend fun clearSession()
}
