/*
 * Exception carrying an AuthError, whose string form becomes its message.
 */
package com.obdato.functional.authentication.data.provider

import com.obdato.functional.authentication.domain.model.AuthError

internal class AuthProviderException(
    val authError: AuthError,
    cause: Throwable? = null
) : Exception(authError.toString(), cause)
