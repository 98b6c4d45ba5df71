/*
 * Holds the process-wide auth state in a singleton state flow that starts as Initializing.
 * setSession maps the session's user type to Authenticated or Guest, and markUnauthenticated moves
 * the state to Unauthenticated. getState exposes a read-only view for observers. getCurrentSession
 * reads the current value synchronously and returns a session only in the Authenticated or Guest
 * states.
 */
package com.obdato.functional.authentication.data.datasource

import com.obdato.functional.authentication.domain.model.AuthSession
import com.obdato.functional.authentication.domain.model.AuthState
import com.obdato.functional.authentication.domain.model.UserType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
internal class SessionDataSource @Inject constructor() {
    /**
     * As a StateFlow it conflates equal values, so emitting a state equal to the current one does
     * not notify collectors.
     */
    private val stateFlow = MutableStateFlow<AuthState>(AuthState.Initializing)
    private val publicState = stateFlow.asStateFlow()

    suspend fun markUnauthenticated() {
        stateFlow.emit(AuthState.Unauthenticated)
    }

    fun getState(): StateFlow<AuthState> {
        return publicState
    }

    fun getCurrentSession(): AuthSession? {
        // This when is exhaustive over AuthState, so a new state subtype needs a branch here
        // before it compiles.
        return when (val currentState = stateFlow.value) {
            AuthState.Initializing -> null
            is AuthState.Authenticated -> currentState.session
            is AuthState.Guest -> currentState.session
            AuthState.Unauthenticated -> null
        }
    }

    suspend fun setSession(session: AuthSession) {
        // An ACTIVE_USER session becomes Authenticated and a GUEST_USER session becomes Guest; a
        // new UserType constant needs a branch here.
        val state = when (session.userType) {
            UserType.ACTIVE_USER -> AuthState.Authenticated(session = session)
            UserType.GUEST_USER -> AuthState.Guest(session = session)
        }

        stateFlow.emit(state)
    }
}
