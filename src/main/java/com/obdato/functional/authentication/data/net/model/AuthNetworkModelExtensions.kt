/*
 * Extracts the first gateway error from auth response metadata, either as its message or as a
 * LogInErrorCode. Both response types share the same GatewayMetaData helpers. A missing meta or an
 * empty error list gives a null message, and any error that cannot be parsed gives
 * LogInErrorCode.Unknown.
 */
package com.obdato.functional.authentication.data.net.model

import com.obdato.functional.authentication.data.net.model.response.AuthTokenResponse
import com.obdato.functional.authentication.data.net.model.response.GatewayError
import com.obdato.functional.authentication.data.net.model.response.GatewayMetaData
import com.obdato.functional.authentication.data.net.model.response.SocialAuthTokenResponse

// region AuthTokenResponse
internal fun AuthTokenResponse.getAuthTokenErrorMessage(): String? = this.meta?.getGatewayErrorMessage()

/**
 * meta may be null here; the nullable-receiver helper below maps that case to Unknown.
 */
internal fun AuthTokenResponse.getAuthTokenErrorCode(): LogInErrorCode = this.meta.getGatewayErrorCode()
// endregion

// region SocialAuthTokenResponse
internal fun SocialAuthTokenResponse.getSocialAuthErrorMessage(): String? = this.meta?.getGatewayErrorMessage()

internal fun SocialAuthTokenResponse.getSocialAuthErrorCode(): LogInErrorCode = this.meta.getGatewayErrorCode()
// endregion

// region GatewayMetaData
private fun GatewayMetaData.getGatewayError(): GatewayError? = this.errors.firstOrNull()

private fun GatewayMetaData.getGatewayErrorMessage(): String? = this.getGatewayError()?.errorMessage

/**
 * A null receiver skips the lookup, and parseErrorCode turns the resulting null error into
 * Unknown.
 */
private fun GatewayMetaData?.getGatewayErrorCode(): LogInErrorCode = this?.getGatewayError().parseErrorCode()

/**
 * valueOf matches the exact, case-sensitive constant name, so "BadRequest" maps to BadRequest.
 * "bad_request", a missing error or a missing code throws and is caught as Unknown.
 */
private fun GatewayError?.parseErrorCode(): LogInErrorCode = try {
    LogInErrorCode.valueOf(this?.errorCode.orEmpty())
} catch (throwable: Throwable) {
    // swallow exception
    LogInErrorCode.Unknown
}
// endregion
