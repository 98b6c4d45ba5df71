/*
 * Answers HTTP 401 responses by refreshing the access token through ITokenManager and returning a
 * copy of the failed request carrying the new bearer token. A refresh is tried only for a 401 when
 * a non-blank refresh token is stored. Any other case, and any refresh failure, yields null.
 */
package com.belvelix.realtor.tokenmanagement.domain

import com.auth0.android.authentication.AuthenticationException
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.adapter.RetrofitException
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.FailedAuthFlow
import com.belvelix.realtor.tokenmanagement.domain.tokenManager.ITokenManager
import com.belvelix.realtor_core.network.ITokenAuthenticator
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Singleton
class TokenAuthenticator @Inject constructor(private val tokenManager: ITokenManager) : ITokenAuthenticator {
    /**
     * Makes concurrent 401s refresh one at a time; each caller still refreshes once it gets the
     * lock.
     */
    private val mutex: Mutex = Mutex()

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code != 401) {
            return null
        }

        val refreshToken = tokenManager.getRefreshToken()
        if (refreshToken != null && !refreshToken.isBlank()) {
            try {
                FailedAuthFlow.setDidFailRefresh(false)
                // runBlocking lets this synchronous callback call the suspend refresh, blocking
                // the thread until the lock is held and the refresh ends.
                return runBlocking {
                    mutex.withLock {
                        val token = tokenManager.refreshAuthenticationToken()
                        val newRequest = response.request.newBuilder()

                        // Graph endpoints take the token in the "Auth" header
                        val url = response.request.url.toString()
                        // For example, a URL containing "graph" gets "Auth: Bearer <token>", and
                        // any other URL gets "Authorization: Bearer <token>", replacing any
                        // earlier value.
                        var header = if(url.contains("graph")) "Auth" else "Authorization"

                        newRequest.header(header, "Bearer ${token}").build()
                    }
                }
            } catch (e: RetrofitException) {
                if (e.errorType == RetrofitException.ErrorType.HTTP) {
                    if (e.response?.code() == 401) {
                        // The flag is reset before every attempt, so it ends true only when the
                        // refresh call itself got a 401.
                        FailedAuthFlow.setDidFailRefresh(true)
                        return null
                    }
                }
                return null
            }
            catch (e: AuthenticationException) {
                return null
            }
        }

        return null
    }

    /**
     * Throws when no refresh token is stored.
     */
    override val refreshToken: String
        get() = tokenManager.getRefreshToken()!!
}
