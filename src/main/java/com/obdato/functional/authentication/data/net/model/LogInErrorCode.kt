/*
 * Login error codes, matched to gateway codes by constant name.
 */
package com.obdato.functional.authentication.data.net.model

internal enum class LogInErrorCode {
    AuthenticationError,
    BadRequest,
    InternalError,
    Unknown
}
