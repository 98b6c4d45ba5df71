package com.obdato.functional.authentication.data.source.remote.auth0

import android.content.Context
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.obdato.functional.authentication.data.provider.AuthProvider
import com.obdato.functional.authentication.data.provider.AuthProviderException
import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.model.AuthResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Auth0 implementation of [AuthProvider].
 *
 * Token refresh and revocation go through the Auth0 Authentication API.
 * Credential-based authentication and sign-up are reported as unsupported.
 *
 * @property authApiClient Auth0 SDK Authentication API client
 * @property loginBuilder WebAuthProvider.Builder for login
 * @property context Android Context
 */
internal class Auth0Provider @Inject constructor(
    private val authApiClient: AuthenticationAPIClient,
    private val loginBuilder: WebAuthProvider.Builder,
    @ApplicationContext private val context: Context,
) : AuthProvider {

    /**
     * Credential types handled here are not supported; always returns a failure.
     *
     * @param credentials User credentials
     * @return Failure with [UnsupportedOperationException]
     */
    override suspend fun authenticate(credentials: AuthCredentials): Result<AuthResult> =
        when (credentials) {
            is AuthCredentials.Email -> unsupportedBuilderFailure("Email/password", "AuthCredentials.Browser")
            is AuthCredentials.Social -> unsupportedBuilderFailure("Social", "AuthCredentials.Browser")
            is AuthCredentials.Device -> unsupportedBuilderFailure("Device", "the legacy provider")
        }

    /**
     * Credential types handled here are not supported; always returns a failure.
     *
     * @param credentials User credentials
     * @param signUpEntryPoint Entry point for sign-up
     * @return Failure with [UnsupportedOperationException]
     */
    override suspend fun signUp(credentials: AuthCredentials, signUpEntryPoint: String): Result<AuthResult> =
        when (credentials) {
            is AuthCredentials.Email -> unsupportedBuilderFailure("Email/password", "AuthCredentials.Browser")
            is AuthCredentials.Social -> unsupportedBuilderFailure("Social", "AuthCredentials.Browser")
            is AuthCredentials.Device -> unsupportedBuilderFailure("Device", "the legacy provider")
        }

    /**
     * Refreshes access token using a refresh token.
     *
     * @param refreshToken Current refresh token to exchange for new tokens
     * @return Result with new AuthTokens on success, or failure with [AuthProviderException]
     */
    override suspend fun refreshAccessToken(refreshToken: String): Result<AuthResult> =
        try {
            // Only AuthenticationException is caught below; any other exception from this chain
            // escapes instead of becoming a failed Result. A null refresh token in the response
            // becomes an empty string.
            val credentials: Credentials = authApiClient.renewAuth(refreshToken).execute()
            Result.success(AuthResult(credentials.toAuthTokens(), email = null))
        } catch (e: AuthenticationException) {
            // The failure keeps both the mapped AuthError and the original exception, so callers
            // can branch on the category without losing the cause.
            Result.failure(AuthProviderException(e.toAuthError(), e))
        }

    /**
     * Revokes tokens.
     *
     * @param accessToken Access token to revoke
     * @return Result with Unit on success, or failure with [AuthProviderException]
     */
    override suspend fun revokeTokens(accessToken: String): Result<Unit> =
        try {
            // Whatever this call returns is discarded; success only means no
            // AuthenticationException was thrown.
            authApiClient.revokeToken(accessToken).execute()
            Result.success(Unit)
        } catch (e: AuthenticationException) {
            Result.failure(AuthProviderException(e.toAuthError(), e))
        }

    /**
     * Typed as Result<Nothing> so it fits any branch expecting Result<AuthResult>; because every
     * credential branch calls it, authenticate and signUp never succeed.
     */
    private fun unsupportedBuilderFailure(credentialType: String, suggestion: String): Result<Nothing> =
        Result.failure(
            UnsupportedOperationException(
                "$credentialType authentication is not supported by Auth0Provider. " +
                    "Use $suggestion instead."
            )
        )

    companion object
}
