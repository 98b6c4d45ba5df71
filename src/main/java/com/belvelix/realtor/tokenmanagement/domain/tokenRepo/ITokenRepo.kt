/*
 * Defines raw storage for the access and refresh tokens, plus a migration flag.
 */
package com.belvelix.realtor.tokenmanagement.domain.tokenRepo

interface ITokenRepo {
    fun getAccessToken(): String?
    fun setAccessToken(accessToken: String)
    fun getRefreshToken(): String?
    fun setRefreshToken(refreshToken: String)
    var hasMigratedTokens: Boolean
    fun clearTokens()
}
