/*
 * Stores and reads auth tokens and account info by passing each call to EncryptedTokenDataSource.
 * Only two answers are derived here: whether tokens are stored, and a provider type that is never
 * null.
 */
package com.obdato.functional.authentication.data.repository.internal

import com.obdato.functional.authentication.data.datasource.EncryptedTokenDataSource
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.model.AuthTokens
import javax.inject.Inject

internal class TokenRepositoryImpl @Inject constructor(
    private val encryptedTokenDataSource: EncryptedTokenDataSource,
) : TokenRepository {
    override suspend fun saveTokens(tokens: AuthTokens) {
        encryptedTokenDataSource.saveTokens(tokens)
    }

    override suspend fun getAccessToken(): String? = encryptedTokenDataSource.getAccessToken()

    override suspend fun getRefreshToken(): String? = encryptedTokenDataSource.getRefreshToken()

    override suspend fun clearTokens() {
        encryptedTokenDataSource.clearTokens()
    }

    override suspend fun saveAccountInfo(email: String, authProviderType: String) {
        // Account info goes through the source's saveSession, separately from saveTokens, so
        // saving tokens alone leaves email and provider type unwritten.
        encryptedTokenDataSource.saveSession(email, authProviderType)
    }

    /**
     * Only the refresh token is checked, so a stored access token with no refresh token still
     * gives false.
     */
    override suspend fun hasStoredTokens(): Boolean = encryptedTokenDataSource.getRefreshToken() != null

    /**
     * No stored type gives an empty value, which AuthProviderType.fromValue reads as RDC.
     */
    override suspend fun getAuthProviderType(): String = encryptedTokenDataSource.getAuthProviderType().orEmpty()
}
