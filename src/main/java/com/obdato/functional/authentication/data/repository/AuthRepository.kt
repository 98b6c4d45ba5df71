package com.obdato.functional.authentication.data.repository

import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.model.AuthResult

/**
 * Orchestrates authentication by selecting and delegating to the active login provider.
 * Also handles account info persistence upon successful authentication.
 */
internal interface AuthRepository {
    suspend fun authenticate(credentials: AuthCredentials): Result<AuthResult>
    suspend fun signUp(credentials: AuthCredentials, signUpEntryPoint: String): Result<AuthResult>
    /**
     * Refresh and revoke go to the provider recorded at sign-in, not the one chosen for new
     * logins.
     */
    suspend fun refreshToken(refreshToken: String): Result<AuthResult>
    suspend fun revokeTokens(accessToken: String): Result<Unit>
    /**
     * Takes no token, so the implementation must read the stored access token and fail when none
     * exists.
     */
    suspend fun deleteAccount(): Result<Unit>
}
