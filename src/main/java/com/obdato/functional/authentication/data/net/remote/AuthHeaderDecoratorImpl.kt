/*
 * Keeps one access token in memory and, only when the rewrite use case returns true, hands prefix
 * plus token to the caller's addHeader callback. If no token is set, nothing is added.
 */
package com.obdato.functional.authentication.data.net.remote

import com.obdato.functional.authentication.core.AuthHeaderDecorator
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase

internal class AuthHeaderDecoratorImpl(
    private val getAuthRewriteEnabledUseCase: GetAuthRewriteEnabledUseCase
) : AuthHeaderDecorator {

    @Volatile
    private var accessToken: String? = null

    override fun addAuthHeader(prefix: String, addHeader: (String) -> Unit) {
        if (getAuthRewriteEnabledUseCase()) {
            accessToken?.let { addHeader("$prefix$it") }
        }
    }

    fun clearAccessToken() {
        accessToken = null
    }

    fun setAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }
}
