/*
 * Lists the reasons a token can fail; the decode case keeps its exception as the cause.
 */
package com.belvelix.realtor_core.domain.model

sealed class TokenFailure(val cause: Throwable? = null) {
    object RefreshTokenFailure : TokenFailure()
    data class AccessTokenDecodeFailure(private val exception: Throwable) : TokenFailure(exception)
}
