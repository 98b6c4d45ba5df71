/*
 * Declares suspending storage for access and refresh tokens, the account email and the provider
 * type used at sign-in.
 */
package com.obdato.functional.authentication.data.repository

import com.obdato.functional.authentication.domain.model.AuthTokens

internal interface TokenRepository {
    suspend fun getAuthProviderType(): String
    suspend fun getAccessToken(): String?
    suspend fun saveTokens(tokens: AuthTokens)
    suspend fun clearTokens()
    suspend fun getRefreshToken(): String?
    suspend fun hasStoredTokens(): Boolean
    suspend fun saveAccountInfo(email: String, authProviderType: String)
}
