package com.obdato.functional.authentication.data.source.remote.auth0

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import com.obdato.functional.authentication.domain.model.AuthError
import com.obdato.functional.authentication.domain.model.AuthTokens

/**
 * Maps an Auth0 [AuthenticationException] to a domain [AuthError].
 *
 * Error categories:
 * - `f()` → [AuthError.NetworkError]
 * - `d()` → [AuthError.InvalidCredentials]
 * - `e()` or `h()` → [AuthError.RefreshFailed]
 * - Anything else → [AuthError.Unknown]
 *
 * @receiver Auth0 SDK exception
 * @return Mapped [AuthError] domain error
 */
fun AuthenticationException.toAuthError(): AuthError = when {
    // Order matters: an exception matching several checks gets the first category, so f() wins
    // over d() and the refresh checks.
    f() -> AuthError.NetworkError(message, this)
    d() -> AuthError.InvalidCredentials(message)
    // Both e() and h() map here; RefreshFailed keeps the exception as cause but drops its message.
    e() || h() -> AuthError.RefreshFailed(this)
    else -> AuthError.Unknown(this)
}

/**
 * Converts Auth0 Credentials to domain AuthTokens.
 *
 * Extracts:
 * - Access token: `a()` → [AuthTokens.accessToken]
 * - Refresh token: `d()` (nullable, fallback to empty) → [AuthTokens.refreshToken]
 * - Expires at: `b()` (Date, converted to timestamp) → [AuthTokens.expiresAtEpochMillis]
 *
 * @receiver Auth0 Credentials
 * @return Domain [AuthTokens] model
 */
fun Credentials.toAuthTokens(): AuthTokens = AuthTokens(
    accessToken = a(),
    refreshToken = d() ?: "",
    expiresAtEpochMillis = b().time,
)
