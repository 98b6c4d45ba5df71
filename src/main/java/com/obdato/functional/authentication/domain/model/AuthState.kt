/*
 * Authentication lifecycle states; only Guest and Authenticated carry a session.
 */
package com.obdato.functional.authentication.domain.model

sealed class AuthState {
        data object Initializing : AuthState()
        data object Unauthenticated : AuthState()
        data class Guest(val session: AuthSession) : AuthState()
        data class Authenticated(val session: AuthSession) : AuthState()
}
