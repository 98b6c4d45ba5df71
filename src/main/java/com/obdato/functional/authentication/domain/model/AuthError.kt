/*
 * Closed set of authentication failure kinds; each may carry an optional message or cause.
 */
package com.obdato.functional.authentication.domain.model

sealed class AuthError {
        data class NetworkError(val message: String? = null, val throwable: Throwable? = null) :
                AuthError()

        /**
         * Unlike the others, its cause has no default value, so callers must pass one, even if
         * null.
         */
        data class RefreshFailed(val throwable: Throwable?) : AuthError()

        data class InvalidCredentials(val message: String? = null) : AuthError()

        data class Unknown(val throwable: Throwable? = null) : AuthError()
}
