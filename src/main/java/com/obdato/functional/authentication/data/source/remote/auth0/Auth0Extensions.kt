package com.obdato.functional.authentication.data.source.remote.auth0

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import com.obdato.functional.authentication.domain.model.AuthError
import com.obdato.functional.authentication.domain.model.AuthTokens

/**
 * Maps an Auth0 [AuthenticationException] to a domain [AuthError].
 *
 * Error categories:
 * - `isNetworkError` → [AuthError.NetworkError]
 * - `isInvalidCredentials` → [AuthError.InvalidCredentials]
 * - `isRefreshTokenDeleted` or `isInvalidRefreshToken` → [AuthError.RefreshFailed]
 * - Anything else → [AuthError.Unknown]
 *
 * @receiver Auth0 SDK exception
 * @return Mapped [AuthError] domain error
 */
fun AuthenticationException.toAuthError(): AuthError = when {
    // Order matters: an exception matching several checks gets the first category, so f() wins
    // over isInvalidCredentials and the refresh checks.
    isNetworkError -> AuthError.NetworkError(message, this)
    isInvalidCredentials -> AuthError.InvalidCredentials(message)
    // Both refresh checks map here; RefreshFailed keeps the exception as cause but drops its message.
    isRefreshTokenDeleted || isInvalidRefreshToken -> AuthError.RefreshFailed(this)
    else -> AuthError.Unknown(this)
}

/**
 * Converts Auth0 Credentials to domain AuthTokens.
 *
 * Extracts:
 * - Access token: `accessToken` → [AuthTokens.accessToken]
 * - Refresh token: `refreshToken` (nullable, fallback to empty) → [AuthTokens.refreshToken]
 * - Expires at: `expiresAt` (Date, converted to timestamp) → [AuthTokens.expiresAtEpochMillis]
 *
 * @receiver Auth0 Credentials
 * @return Domain [AuthTokens] model
 */
fun Credentials.toAuthTokens(): AuthTokens = AuthTokens(
    accessToken = accessToken,
    refreshToken = refreshToken ?: "",
    expiresAtEpochMillis = expiresAt.time,
)
