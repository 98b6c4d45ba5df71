/*
 * Turns RDC token-endpoint results into domain values: failed HTTP statuses and error bodies
 * become AuthError, and successful bodies become AuthTokens with an absolute expiry. Password and
 * social responses share one error-code mapping, so both paths classify failures alike.
 */
package com.obdato.functional.authentication.data.source.remote.rdc

import com.obdato.functional.authentication.data.net.model.LogInErrorCode
import com.obdato.functional.authentication.data.net.model.getAuthTokenErrorCode
import com.obdato.functional.authentication.data.net.model.getAuthTokenErrorMessage
import com.obdato.functional.authentication.data.net.model.getSocialAuthErrorCode
import com.obdato.functional.authentication.data.net.model.getSocialAuthErrorMessage
import com.obdato.functional.authentication.data.net.model.response.AuthTokenResponse
import com.obdato.functional.authentication.data.net.model.response.SocialAuthTokenResponse
import com.obdato.functional.authentication.domain.model.AuthError
import com.obdato.functional.authentication.domain.model.AuthTokens
import retrofit2.Response

/**
 * Credential and bad-request codes keep the server message; internal and unknown codes drop it for
 * a generic Unknown.
 */
private fun LogInErrorCode.mapLogInErrorCode(message: String?): AuthError = when (this) {
    LogInErrorCode.AuthenticationError,
    LogInErrorCode.BadRequest,
        -> AuthError.InvalidCredentials(message)

    LogInErrorCode.InternalError,
    LogInErrorCode.Unknown,
        -> AuthError.Unknown()
}

/**
 * Only these two statuses count as credential failures; 404 or 500, for example, give Unknown.
 */
fun Response<*>.mapHttpResponseError(): AuthError = when (code()) {
    // 401 Unauthorized, 403 Forbidden
    401, 403 -> AuthError.InvalidCredentials()
    else -> AuthError.Unknown()
}

/**
 * With no body there is no error code to read, so the result is Unknown.
 */
fun AuthTokenResponse?.mapAuthTokenResponseError(): AuthError {
    if (this == null) return AuthError.Unknown()
    return getAuthTokenErrorCode().mapLogInErrorCode(getAuthTokenErrorMessage())
}

fun SocialAuthTokenResponse?.mapSocialAuthTokenResponseError(): AuthError {
    if (this == null) return AuthError.Unknown()
    return getSocialAuthErrorCode().mapLogInErrorCode(getSocialAuthErrorMessage())
}

/**
 * Throws IllegalArgumentException if accessToken is null. A missing refresh token becomes empty,
 * and a missing expiresIn means it expires now; expiresIn 3600 gives now plus 3,600,000 ms.
 */
fun AuthTokenResponse.toAuthTokens(): AuthTokens = AuthTokens(
    accessToken = requireNotNull(accessToken) { "accessToken must not be null" },
    refreshToken = refreshToken.orEmpty(),
    expiresAtEpochMillis = System.currentTimeMillis() + (expiresIn ?: 0) * 1000L,
)

/**
 * Same conversion and null rules as toAuthTokens, for social responses.
 */
fun SocialAuthTokenResponse.toSocialAuthTokens(): AuthTokens = AuthTokens(
    accessToken = requireNotNull(accessToken) { "accessToken must not be null" },
    refreshToken = refreshToken.orEmpty(),
    expiresAtEpochMillis = System.currentTimeMillis() + (expiresIn ?: 0) * 1000L,
)
