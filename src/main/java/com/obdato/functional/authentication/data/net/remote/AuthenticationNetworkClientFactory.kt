package com.obdato.functional.authentication.data.net.remote

import android.content.Context

/**
 * Only stores its constructor values; it declares no members that use them.
 */
internal class AuthenticationNetworkClientFactory(
    private val context: Context,
    private val isLoggingEnabled: Boolean,
    private val userAgentInterceptor: UserAgentInterceptor,
)
