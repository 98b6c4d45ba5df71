package com.belvelix.realtor_core.network

import okhttp3.Authenticator

/**
 * Answers a 401 by refreshing the access token and retrying the request with it; OkHttp clients
 * take it as their authenticator.
 */
interface ITokenAuthenticator : Authenticator {
    val refreshToken: String
}
