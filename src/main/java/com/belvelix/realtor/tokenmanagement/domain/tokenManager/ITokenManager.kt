/*
 * Defines the blocking contract for caching, reading, expiry-checking, migrating and clearing the
 * access and refresh tokens, and for refreshing the access token.
 */
package com.belvelix.realtor.tokenmanagement.domain.tokenManager

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.adapter.RetrofitException
import com.obdato.functional.authentication.exception.RDCAuthException
import java.io.IOException

interface ITokenManager {
    fun cacheTokens(accessToken: String, refreshToken: String)
    fun clearTokens(isMigration: Boolean = false)
    fun migrateTokens()
    fun isAccessTokenExpired(): Boolean
    /**
     * The declared exceptions let Java callers catch auth, HTTP and I/O failures.
     */
    @Throws(RDCAuthException::class, RetrofitException::class, IOException::class, Exception::class)
    fun getValidAccessTokenOrThrow(): String
    @Throws(RDCAuthException::class, RetrofitException::class, IOException::class, Exception::class)
    suspend fun refreshAuthenticationToken(): String
    fun cacheTokenExpirationDatesOnAppStartup()
    fun accessTokenWithBearer(): String
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
}
