/*
 * Models authentication as pending, ready with headers and an optional token, or failed with the
 * causing error.
 */
package com.obdato.component.realanswers.presentation.vm

/**
 * Authentication state sealed class.
 */
sealed class AuthState {
    data object Pending : AuthState()
    data class Ready(val headers: Map<String, String>, val token: String?) : AuthState()
    data class Failed(val error: Throwable) : AuthState()
}
