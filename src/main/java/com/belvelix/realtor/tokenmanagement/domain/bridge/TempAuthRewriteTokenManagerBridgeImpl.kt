/*
 * Sends each token operation to either the legacy token manager or RdcAuth, chosen by a flag read
 * fresh on every call, and moves tokens between the two stores so that one of them holds them. The
 * read paths first call ensureSingleStorageSource under a mutex. It compares the flag with the
 * value seen last time and, when needed, copies tokens into the selected store and clears the
 * other. The write paths cacheTokens and clearTokens change both stores directly and reset
 * syncCompleted, so the next read checks again. Every public method runs on the IO dispatcher, and
 * sync failures are reported to AuthObservability with a direction label.
 */
package com.belvelix.realtor.tokenmanagement.domain.bridge

import com.belvelix.realtor.tokenmanagement.domain.tokenManager.ITokenManager
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.RdcAuth
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledSafeUseCase
import com.obdato.functional.authentication.domain.model.LogoutReason
import com.obdato.functional.authentication.domain.observability.AuthObservability
import com.obdato.functional.authentication.domain.usecase.ClearTokensUseCase
import com.obdato.functional.authentication.domain.usecase.SeedTokensUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * This implementation does NOT store tokens in memory.
 * It always reads from ITokenManager or rdcAuth, and it
 * re-syncs the token storage when the feature flag
 * changes during runtime.
 */
@Singleton
internal class TempAuthRewriteTokenManagerBridgeImpl @Inject constructor(
    private val legacyTokenManager: ITokenManager,
    private val rdcAuth: RdcAuth,
    private val seedTokensUseCase: SeedTokensUseCase,
    private val clearTokensUseCase: ClearTokensUseCase,
    private val getAuthRewriteEnabledSafe: GetAuthRewriteEnabledSafeUseCase,
    private val authObservability: AuthObservability,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : TempAuthRewriteTokenManagerBridge {
    /**
     * Keeps concurrent reads from running the check-and-sync in ensureSingleStorageSource at the
     * same time.
     */
    private val syncMutex = Mutex()
    /**
     * True once a sync has been tried for the current flag value; a flag flip, cacheTokens,
     * clearTokens, or a failed seed or copy sets it back to false.
     */
    private var syncCompleted = false
    /**
     * Flag value from the previous ensureSingleStorageSource call; it is null before the first
     * call, so that call never counts as a flip, and it still syncs because syncCompleted starts
     * false.
     */
    private var lastFlagState: Boolean? = null

    override suspend fun accessTokenWithBearer(): String =
        withContext(ioDispatcher) {
            val rewriteEnabled = isRewriteEnabled()
            ensureSingleStorageSource(rewriteEnabled)
            val accessToken =
                when (rewriteEnabled) {
                    false -> legacyTokenManager.getAccessToken()
                    true -> rdcAuth.getAccessToken().getOrNull()
                }
            // A token "abc" gives "Bearer abc"; a missing token, or an RdcAuth failure turned into
            // null by getOrNull, throws IllegalStateException instead of returning null.
            accessToken?.let { "Bearer $it" } ?: error("No access token available")
        }

    override suspend fun cacheTokenExpirationDatesOnAppStartup() {
        withContext(ioDispatcher) {
            // Only the legacy store caches expiry dates at startup; with the rewrite flag on, this
            // does nothing and runs no sync.
            when (isRewriteEnabled()) {
                false -> legacyTokenManager.cacheTokenExpirationDatesOnAppStartup()
                true -> Unit
            }
        }
    }

    override suspend fun cacheTokens(
        accessToken: String,
        refreshToken: String,
    ) {
        withContext(ioDispatcher) {
            // Stores the tokens in the selected store, then clears the other one, without going
            // through ensureSingleStorageSource.
            when (isRewriteEnabled()) {
                false -> {
                    legacyTokenManager.cacheTokens(accessToken, refreshToken)
                    // A failure to clear RdcAuth is only recorded, so the legacy tokens are still
                    // cached.
                    clearTokensUseCase.clearTokens().onFailure {
                        authObservability.recordSyncError(
                            error = it,
                            direction = "rdc_auth_to_legacy",
                        )
                    }
                }
                true -> {
                    // getOrThrow throws a seed failure before legacy is cleared, so in that case
                    // the legacy tokens stay and resetSyncState is not reached.
                    seedTokensUseCase.seedTokens(accessToken, refreshToken).getOrThrow()
                    legacyTokenManager.clearTokens(false)
                }
            }
            // Makes the next read run the storage check again even though the flag has not
            // changed.
            resetSyncState()
        }
    }

    override suspend fun clearTokens() {
        withContext(ioDispatcher) {
            // Both modes clear both stores, starting with the selected one; if logOut fails,
            // getOrThrow throws, so in rewrite mode the legacy store is left and the sync state is
            // not reset.
            when (isRewriteEnabled()) {
                false -> {
                    legacyTokenManager.clearTokens()
                    rdcAuth.logOut(LogoutReason.UserInitiated).getOrThrow()
                }
                true -> {
                    rdcAuth.logOut(LogoutReason.UserInitiated).getOrThrow()
                    legacyTokenManager.clearTokens()
                }
            }
            resetSyncState()
        }
    }

    override suspend fun getAccessToken(): String? =
        withContext(ioDispatcher) {
            val rewriteEnabled = isRewriteEnabled()
            ensureSingleStorageSource(rewriteEnabled)
            // Unlike accessTokenWithBearer, a missing token gives null here rather than an
            // exception.
            when (rewriteEnabled) {
                false -> legacyTokenManager.getAccessToken()
                true -> rdcAuth.getAccessToken().getOrNull()
            }
        }

    override suspend fun getRefreshToken(): String? =
        withContext(ioDispatcher) {
            val rewriteEnabled = isRewriteEnabled()
            ensureSingleStorageSource(rewriteEnabled)
            when (rewriteEnabled) {
                false -> legacyTokenManager.getRefreshToken()
                // With the rewrite flag on, the refresh token is the value from getSessionInfo,
                // the same source readRdcAuthTokensSnapshot uses.
                true -> rdcAuth.getSessionInfo().getOrNull()
            }
        }

    override suspend fun getValidAccessTokenOrThrow(): String =
        withContext(ioDispatcher) {
            val rewriteEnabled = isRewriteEnabled()
            ensureSingleStorageSource(rewriteEnabled)
            when (rewriteEnabled) {
                false -> legacyTokenManager.getValidAccessTokenOrThrow()
                // In rewrite mode the result comes from refreshSession, and any failure is thrown
                // through getOrThrow.
                true -> rdcAuth.refreshSession().getOrThrow()
            }
        }

    override suspend fun isAccessTokenExpired(): Boolean =
        withContext(ioDispatcher) {
            val rewriteEnabled = isRewriteEnabled()
            ensureSingleStorageSource(rewriteEnabled)
            when (rewriteEnabled) {
                false -> legacyTokenManager.isAccessTokenExpired()
                true -> rdcAuth.isAccessTokenExpired()
            }
        }

    override suspend fun migrateTokens() {
        withContext(ioDispatcher) {
            // Token migration applies only to the legacy store; rewrite mode skips it.
            when (isRewriteEnabled()) {
                false -> legacyTokenManager.migrateTokens()
                true -> Unit
            }
        }
    }

    override suspend fun refreshAuthenticationToken(): String =
        withContext(ioDispatcher) {
            // The storage sync runs first, so the refresh works on the store the flag selects once
            // tokens have been moved there.
            val rewriteEnabled = isRewriteEnabled()
            ensureSingleStorageSource(rewriteEnabled)
            when (rewriteEnabled) {
                false -> legacyTokenManager.refreshAuthenticationToken()
                true -> rdcAuth.refreshSession().getOrThrow()
            }
        }

    /**
     * Called once at the top of each public method, so a single call uses one flag value, while
     * consecutive calls may see different values.
     */
    private suspend fun isRewriteEnabled() = getAuthRewriteEnabledSafe()

    /**
     * Reads the current tokens from legacy storage;
     * returns null if either token is missing.
     */
    private fun readLegacyTokensSnapshot(): Pair<String, String>? {
        // Reads the access token first; if it is null, the refresh token is never read.
        val legacyAccessToken =
            legacyTokenManager.getAccessToken() ?: return null
        val legacyRefreshToken =
            legacyTokenManager.getRefreshToken() ?: return null

        return legacyAccessToken to legacyRefreshToken
    }

    /**
     * Reads the current tokens from RdcAuth;
     * returns null if either token is missing.
     */
    private suspend fun readRdcAuthTokensSnapshot(): Pair<String, String>? {
        // A failed Result from either RdcAuth call counts as missing.
        val rdcAuthAccessToken =
            rdcAuth.getAccessToken().getOrNull() ?: return null
        val rdcAuthRefreshToken =
            rdcAuth.getSessionInfo().getOrNull() ?: return null

        return rdcAuthAccessToken to rdcAuthRefreshToken
    }

    private fun resetSyncState() {
        syncCompleted = false
    }

    /**
     * Example: lastFlagState false and syncCompleted true, then a call with true finds a flip,
     * clears syncCompleted, sets it again and syncs legacy into RdcAuth; the next call with true
     * returns at the early check.
     */
    private suspend fun ensureSingleStorageSource(isRewriteEnabled: Boolean) {
        syncMutex.withLock {
            val previousFlagState = lastFlagState
            lastFlagState = isRewriteEnabled

            if (previousFlagState != null && previousFlagState != isRewriteEnabled) {
                syncCompleted = false
            }

            if (syncCompleted) return

            // This is set before the sync runs, so a sync that finds nothing is not retried on
            // later reads; a failed seed or copy clears it again so the next read retries.
            syncCompleted = true

            when (isRewriteEnabled) {
                false -> syncRdcAuthToLegacyIfNeeded()
                true -> syncLegacyToRdcAuthIfNeeded()
            }
        }
    }

    private suspend fun syncLegacyToRdcAuthIfNeeded() {
        val nativeAccessToken = rdcAuth.getAccessToken().getOrNull()
        // A non-blank RdcAuth token wins without comparing values, and legacy is cleared; a null
        // or blank token leads to a copy from legacy instead.
        if (!nativeAccessToken.isNullOrBlank()) {
            cleanupLegacyStorage()
        } else {
            syncTokensToRdcAuth()
        }
    }

    private suspend fun syncRdcAuthToLegacyIfNeeded() {
        val legacyAccessToken = legacyTokenManager.getAccessToken()
        // Mirror of the rewrite case: legacy tokens win when present, otherwise tokens are copied
        // back from RdcAuth.
        if (!legacyAccessToken.isNullOrBlank()) {
            cleanupRdcAuthStorage()
        } else {
            syncTokensToLegacy()
        }
    }

    /**
     * Copies the RdcAuth tokens back to legacy storage,
     * then clears RdcAuth storage.
     */
    private suspend fun syncTokensToLegacy() {
        // If either RdcAuth token is missing, nothing is copied or cleared, and syncCompleted
        // stays true, so no retry happens until a flip or a write.
        val (rdcAuthAccessToken, rdcAuthRefreshToken) =
            readRdcAuthTokensSnapshot() ?: return

        val cacheResult =
            runCatching {
                legacyTokenManager.cacheTokens(
                    rdcAuthAccessToken,
                    rdcAuthRefreshToken,
                )
            }

        // The source is cleared only after the copy succeeds, so the tokens are never removed from
        // both stores.
        if (cacheResult.isSuccess) {
            cleanupRdcAuthStorage()
        }

        cacheResult.onFailure {
            // Lets the next read try the copy again.
            resetSyncState()
            authObservability.recordSyncError(
                error = it,
                direction = "rdc_auth_to_legacy",
            )
        }
    }

    private suspend fun syncTokensToRdcAuth() {
        val (legacyAccessToken, legacyRefreshToken) =
            readLegacyTokensSnapshot() ?: return

        // The seed Result is checked here rather than thrown, unlike the cacheTokens write path.
        val seedResult =
            seedTokensUseCase.seedTokens(
                legacyAccessToken,
                legacyRefreshToken,
            )

        if (seedResult.isSuccess) {
            // Legacy is cleared only after RdcAuth holds the tokens.
            cleanupLegacyStorage()
        }

        seedResult.onFailure {
            resetSyncState()
            authObservability.recordSyncError(
                error = it,
                direction = "legacy_to_rdc_auth",
            )
        }
    }

    private suspend fun cleanupRdcAuthStorage() {
        // A clear failure is recorded and not thrown, so the sync still counts as complete.
        clearTokensUseCase.clearTokens().onFailure {
            authObservability.recordSyncError(
                error = it,
                direction = "rdc_auth_to_legacy",
            )
        }
    }

    private fun cleanupLegacyStorage() {
        // Any exception from the legacy clear is caught and recorded, so it never stops the read
        // that started the sync.
        runCatching {
            legacyTokenManager.clearTokens(false)
        }.onFailure {
            authObservability.recordSyncError(
                error = it,
                direction = "legacy_to_rdc_auth",
            )
        }
    }
}
