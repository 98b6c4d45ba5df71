/*
 * Persists the auth session in an encrypted key-value store: the access and refresh tokens with
 * their expiry, plus the session email and the provider type string. The store is built once from
 * the injected factory with a fixed storage name. Every getter turns any thrown error into null,
 * and only the two token getters report that error to observability. saveTokens instead records
 * the failure and rethrows it. clearTokens removes all five keys.
 */
package com.obdato.functional.authentication.data.datasource

import com.obdato.foundation.cryptography.data.EncryptedStorage
import com.obdato.foundation.cryptography.data.EncryptedStorageConfig
import com.obdato.foundation.cryptography.data.EncryptedStorageFactory
import com.obdato.functional.authentication.domain.model.AuthTokens
import com.obdato.functional.authentication.domain.observability.AuthObservability
import javax.inject.Inject

internal class EncryptedTokenDataSource @Inject constructor(
    encryptedStorageFactory: EncryptedStorageFactory,
    private val authObservability: AuthObservability
) {
    /**
     * Created once, when the instance is constructed, from a config with a fixed storage name.
     */
    private val storage: EncryptedStorage = encryptedStorageFactory.create(
        EncryptedStorageConfig(storageName = "com.obdato.functional.authentication.EncryptedTokenDataSource")
    )

    /**
     * Removes the five keys one after another; storage exceptions are not caught here and reach
     * the caller.
     */
    suspend fun clearTokens() {
        storage.remove(KEY_ACCESS_TOKEN)
        storage.remove(KEY_REFRESH_TOKEN)
        storage.remove(KEY_EXPIRES_AT)
        storage.remove(KEY_SESSION_EMAIL)
        storage.remove(KEY_AUTH_PROVIDER)
    }

    /**
     * Any Throwable from the read is recorded as an error and mapped to null, so callers see a
     * failure the same way as a missing token.
     */
    suspend fun getAccessToken(): String? {
        return try {
            storage.getString(KEY_ACCESS_TOKEN)
        } catch (throwable: Throwable) {
            authObservability.recordError(throwable)
            null
        }
    }

    /**
     * Unlike the token getters, this one swallows failures without recording them.
     */
    suspend fun getAuthProviderType(): String? {
        return try {
            storage.getString(KEY_AUTH_PROVIDER)
        } catch (_: Throwable) {
            null
        }
    }

    suspend fun getSessionEmail(): String? {
        return try {
            storage.getString(KEY_SESSION_EMAIL)
        } catch (_: Throwable) {
            null
        }
    }

    suspend fun getRefreshToken(): String? {
        return try {
            storage.getString(KEY_REFRESH_TOKEN)
        } catch (throwable: Throwable) {
            authObservability.recordError(throwable)
            null
        }
    }

    /**
     * A null email removes any stored email, so it does not carry over from an earlier session.
     * The provider type is always overwritten, and storage errors propagate uncaught.
     */
    suspend fun saveSession(email: String?, authProviderType: String) {
        if (email != null) {
            storage.putString(KEY_SESSION_EMAIL, email)
        } else {
            storage.remove(KEY_SESSION_EMAIL)
        }
        storage.putString(KEY_AUTH_PROVIDER, authProviderType)
    }

    /**
     * Writes the three entries in order and stores the expiry as its decimal string, so 90000
     * becomes "90000". A failure partway leaves the earlier writes in place, is recorded as a
     * failure and is rethrown.
     */
    suspend fun saveTokens(tokens: AuthTokens) {
        try {
            storage.putString(KEY_ACCESS_TOKEN, tokens.accessToken)
            storage.putString(KEY_REFRESH_TOKEN, tokens.refreshToken)
            storage.putString(KEY_EXPIRES_AT, tokens.expiresAtEpochMillis.toString())
        } catch (throwable: Throwable) {
            authObservability.recordFailure(throwable)

            throw throwable
        }
    }

    /**
     * Key names inside the encrypted store; renaming one leaves values saved under the old name
     * unread.
     */
    private companion object {
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_EXPIRES_AT = "expires_at"
        private const val KEY_SESSION_EMAIL = "session_email"
        private const val KEY_AUTH_PROVIDER = "session_auth_provider_type"
    }
}
