/*
 * Routes sign-in, sign-up, token refresh, token revocation and account deletion to authentication
 * backends. Sign-in and sign-up choose a provider at call time and, on success, save the account
 * email and that provider's type through TokenRepository. Refresh and revocation read that stored
 * type back to reach the matching provider. Account deletion skips the providers and calls
 * AuthenticationApi directly on the IO dispatcher. It rethrows cancellation and turns other errors
 * into failed Results.
 */
package com.obdato.functional.authentication.data.repository.internal

import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.core.GetAuth0ExperimentEnabledUseCase
import com.obdato.functional.authentication.data.net.remote.AuthenticationApi
import com.obdato.functional.authentication.data.provider.AuthProvider
import com.obdato.functional.authentication.data.provider.AuthProviderException
import com.obdato.functional.authentication.data.repository.AuthRepository
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.data.source.remote.auth0.Auth0Provider
import com.obdato.functional.authentication.data.source.remote.rdc.RdcAuthProvider
import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.model.AuthError
import com.obdato.functional.authentication.domain.model.AuthProviderType
import com.obdato.functional.authentication.domain.model.AuthResult
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Orchestrates authentication by selecting and delegating to the active login provider.
 * Also handles account info persistence upon successful authentication.
 */
internal class AuthRepositoryImpl @Inject constructor(
    private val auth0Provider: Auth0Provider,
    private val rdcAuthProvider: RdcAuthProvider,
    private val getAuth0EnabledUseCase: GetAuth0ExperimentEnabledUseCase,
    private val tokenRepository: TokenRepository,
    private val authenticationApi: AuthenticationApi,
    private val appConfig: AppConfig,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : AuthRepository {
    /**
     * The token lookup and the network call both run on the injected IO dispatcher. With no stored
     * access token, the method fails at once without contacting the server.
     */
    override suspend fun deleteAccount(): Result<Unit> = withContext(ioDispatcher) {
        val token = tokenRepository.getAccessToken()
            ?: return@withContext Result.failure(IllegalStateException("Cannot delete account: No active session found"))

        executeDeleteAccount(token)
    }

    private suspend fun executeDeleteAccount(accessToken: String): Result<Unit> {
        val result = runCatching {
            // The stored raw token is sent with a Bearer prefix, and appConfig.plainHeader is
            // passed as the client ID.
            authenticationApi.deleteUser(
                accessToken = "Bearer $accessToken",
                clientId = appConfig.plainHeader
            )
        }

        // Cancellation must propagate instead of being reported as a failure
        val error = result.exceptionOrNull()
        if (error != null && error is CancellationException) {
            throw error
        }

        // A call that completes with a non-2xx status, such as 404, becomes AuthError.Unknown,
        // with the code and status text in its message. Any exception thrown by the call, of any
        // type, is classed as NetworkError and kept as the cause.
        return result.fold(
            onSuccess = { response ->
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(
                        AuthProviderException(
                            AuthError.Unknown(IllegalStateException("Account deletion failed: ${response.code()} ${response.message()}"))
                        )
                    )
                }
            },
            onFailure = { e ->
                Result.failure(AuthProviderException(AuthError.NetworkError(throwable = e), e))
            }
        )
    }

    /**
     * The provider's result is returned unchanged, and account info is persisted only when it
     * succeeds. signUp follows the same path.
     */
    override suspend fun authenticate(credentials: AuthCredentials): Result<AuthResult> {
        val provider = selectProvider(credentials)
        return provider.authenticate(credentials)
            .onSuccess { persistAuthResult(provider, it) }
    }

    override suspend fun signUp(
        credentials: AuthCredentials,
        signUpEntryPoint: String
    ): Result<AuthResult> {
        val provider = selectProvider(credentials)
        return provider.signUp(credentials, signUpEntryPoint)
            .onSuccess { persistAuthResult(provider, it) }
    }

    /**
     * Refresh and revoke do not consult the experiment flag. They use the provider type held in
     * TokenRepository, which persistAuthResult writes.
     */
    override suspend fun refreshToken(refreshToken: String) =
        getStoredProvider().refreshAccessToken(refreshToken)

    override suspend fun revokeTokens(accessToken: String) =
        getStoredProvider().revokeTokens(accessToken)

    private fun selectProvider(credentials: AuthCredentials): AuthProvider {
        // Both branches currently use the RDC provider
        if (!getAuth0EnabledUseCase()) {
            return rdcAuthProvider
        }
        return rdcAuthProvider
    }

    private suspend fun getStoredProvider(): AuthProvider {
        // The when has no else branch, so it covers every AuthProviderType value. The string read
        // from storage is mapped through fromValue.
        return when (AuthProviderType.fromValue(tokenRepository.getAuthProviderType())) {
            AuthProviderType.AUTH0 -> auth0Provider
            AuthProviderType.RDC -> rdcAuthProvider
        }
    }

    private suspend fun persistAuthResult(
        provider: AuthProvider,
        result: AuthResult,
    ) {
        // The type comes from the provider's class, so any provider that is not an Auth0Provider
        // is recorded as RDC.
        val authProviderType =
            if (provider is Auth0Provider) AuthProviderType.AUTH0 else AuthProviderType.RDC
        // A null email is stored as an empty string.
        tokenRepository.saveAccountInfo(
            email = result.email.orEmpty(),
            authProviderType = authProviderType.value
        )
    }

    private companion object
}
