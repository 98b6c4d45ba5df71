/*
 * Defines the suspending sign-in, sign-up, token refresh and token revocation operations that an
 * authentication backend supplies, each reporting its outcome as a Result.
 */
package com.obdato.functional.authentication.data.provider

import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.model.AuthResult

/**
 * Contract for authentication backends.
 */
internal interface AuthProvider {
    suspend fun authenticate(credentials: AuthCredentials): Result<AuthResult>
    suspend fun signUp(credentials: AuthCredentials, signUpEntryPoint: String): Result<AuthResult>
    suspend fun revokeTokens(accessToken: String): Result<Unit>
    suspend fun refreshAccessToken(refreshToken: String): Result<AuthResult>
}
