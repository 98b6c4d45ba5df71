/*
 * Declares suspend versions of the token manager's operations for coroutine callers; clearTokens
 * here takes no migration flag.
 */
package com.belvelix.realtor.tokenmanagement.domain.bridge

interface TempAuthRewriteTokenManagerBridge {
    suspend fun cacheTokenExpirationDatesOnAppStartup()
    suspend fun accessTokenWithBearer(): String
    suspend fun refreshAuthenticationToken(): String
    suspend fun cacheTokens(accessToken: String, refreshToken: String)
    suspend fun clearTokens()
    suspend fun migrateTokens()
    suspend fun isAccessTokenExpired(): Boolean
    suspend fun getValidAccessTokenOrThrow(): String
    suspend fun getAccessToken(): String?
    suspend fun getRefreshToken(): String?
}
