package com.obdato.functional.authentication.data.repository

import com.obdato.functional.authentication.domain.model.AuthSession
import com.obdato.functional.authentication.domain.model.AuthState
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current authentication session.
 */
internal interface SessionRepository {
    suspend fun saveSession(session: AuthSession)
    /**
     * A StateFlow always holds a value; Initializing until the first session or sign-out.
     */
    fun observeSession(): StateFlow<AuthState>
    suspend fun getSession(): AuthSession?
    suspend fun clearSession()
}
