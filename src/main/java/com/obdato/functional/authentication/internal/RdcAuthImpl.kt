/*
 * Forwards sign-in, sign-up, sign-out, guest registration and token access to domain use cases,
 * and most results are reduced to Result<Unit> or a token string. Token refresh goes through a
 * mutex, and expiry is checked both before and after taking the lock. initialize runs a single
 * startup pass in the application scope: it checks the auth-rewrite use case, runs the legacy
 * token bootstrap, then restores the saved session and applies it, applying null if restoring
 * throws.
 */
package com.obdato.functional.authentication.internal

import com.belvelix.realtor_core.di.ApplicationScope
import com.obdato.functional.authentication.RdcAuth
import com.obdato.functional.authentication.RdcAuthInitializer
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledSafeUseCase
import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.model.AuthSession
import com.obdato.functional.authentication.domain.model.AuthState
import com.obdato.functional.authentication.domain.model.LogoutReason
import com.obdato.functional.authentication.domain.usecase.ApplyRestoredSessionUseCase
import com.obdato.functional.authentication.domain.usecase.ClearTokensUseCase
import com.obdato.functional.authentication.domain.usecase.CreateGuestSessionUseCase
import com.obdato.functional.authentication.domain.usecase.DeleteAccountUseCase
import com.obdato.functional.authentication.domain.usecase.GetAuthStateUseCase
import com.obdato.functional.authentication.domain.usecase.RestoreAuthSessionUseCase
import com.obdato.functional.authentication.domain.usecase.SignInUseCase
import com.obdato.functional.authentication.domain.usecase.SignOutUseCase
import com.obdato.functional.authentication.domain.usecase.SignUpUseCase
import com.obdato.functional.authentication.domain.usecase.TempLegacyTokenBootstrapUseCase
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
internal class RdcAuthImpl @Inject constructor(
    private val signInUseCase: SignInUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val createGuestSessionUseCase: CreateGuestSessionUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val restoreAuthSessionUseCase: RestoreAuthSessionUseCase,
    private val applyRestoredSessionUseCase: ApplyRestoredSessionUseCase,
    private val getAuthRewriteEnabledSafeUseCase: GetAuthRewriteEnabledSafeUseCase,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val tokenAccessUseCases: TokenAccessUseCasesWrapper,
    private val tempLegacyTokenBootstrapUseCase: TempLegacyTokenBootstrapUseCase,
    private val clearTokensUseCase: ClearTokensUseCase,
) : RdcAuth, RdcAuthInitializer {
    /**
     * Set by the first initialize coroutine that gets past the enabled check. While that check
     * returns false the flag stays unset, so a later initialize call can still run the bootstrap.
     */
    private val bootstrapStarted = AtomicBoolean(false)
    /**
     * Used only by refreshSession, so concurrent callers holding an expired token trigger one
     * refresh at a time. The other token getters never wait on it.
     */
    private val tokenMutex = Mutex()

    // RdcAuth implementation
    override val authState: StateFlow<AuthState>
        get() = getAuthStateUseCase()

    /**
     * map { } drops the value from sign-in and keeps only success or failure.
     */
    override suspend fun logIn(credentials: AuthCredentials): Result<Unit> = signInUseCase(credentials).map { }

    /**
     * A null launchSource or signUpEntryPoint reaches the use case as an empty string because of
     * orEmpty.
     */
    override suspend fun signUp(
        credentials: AuthCredentials,
        emailOptIn: Boolean,
        launchSource: String?,
        signUpEntryPoint: String?,
    ): Result<Unit> =
        signUpUseCase.signUp(credentials, emailOptIn, launchSource.orEmpty(), signUpEntryPoint.orEmpty()).map { }

    override suspend fun logOut(reason: LogoutReason): Result<Unit> = signOutUseCase.signOut(reason)

    override suspend fun clearSession(): Result<Unit> = clearTokensUseCase.clearTokens()

    suspend fun deleteAccount(): Result<Unit> = deleteAccountUseCase()

    override suspend fun registerDevice(deviceId: String): Result<Unit> = createGuestSessionUseCase(deviceId).map { }

    override suspend fun getAccessToken(): Result<String> =
        tokenAccessUseCases.accessTokenUseCase.getAccessToken()

    /**
     * The result is the refresh token from refreshTokenUseCase, not a separate description of the
     * session.
     */
    override suspend fun getSessionInfo(): Result<String> =
        tokenAccessUseCases.refreshTokenUseCase.getRefreshToken()

    /**
     * Example: two callers both see an expired token. The first takes the lock and calls
     * getValidAccessToken while the second waits. The second then checks again, and if the token
     * is no longer expired it returns it without another refresh.
     */
    override suspend fun refreshSession(): Result<String> {
        // Token still valid: return it without taking the lock
        if (!tokenAccessUseCases.isAccessTokenExpiredUseCase()) {
            return tokenAccessUseCases.accessTokenUseCase.getAccessToken()
        }

        return tokenMutex.withLock {
            // Check again under the lock; another caller may have refreshed it meanwhile
            if (!tokenAccessUseCases.isAccessTokenExpiredUseCase()) {
                tokenAccessUseCases.accessTokenUseCase.getAccessToken()
            } else {
                tokenAccessUseCases.validAccessTokenUseCase.getValidAccessToken()
            }
        }
    }

    override suspend fun isAccessTokenExpired(): Boolean =
        tokenAccessUseCases.isAccessTokenExpiredUseCase()

    // RdcAuthInitializer implementation
    override fun initialize() {
        // The work is launched in the application scope, so initialize returns at once and the
        // work is not tied to the caller.
        applicationScope.launch {
            if (!getAuthRewriteEnabledSafeUseCase()) return@launch
            // compareAndSet lets only one launched coroutine through, even when initialize is
            // called several times concurrently.
            if (!bootstrapStarted.compareAndSet(false, true)) return@launch

            // Finishes before restoring starts, and runs outside the runCatching below.
            tempLegacyTokenBootstrapUseCase()

            runCatching {
                // getOrNull turns a failed restore result into a null session, so apply gets null
                // both when no session exists and when restoring fails.
                val restoredSession: AuthSession? = restoreAuthSessionUseCase.restoreAuthSession().getOrNull()
                applyRestoredSessionUseCase.apply(restoredSession)
            }.onFailure {
                // Reached when restoreAuthSession or apply throws, so apply is still called, with
                // null, after an exception.
                applyRestoredSessionUseCase.apply(null)
            }
        }
    }
}
