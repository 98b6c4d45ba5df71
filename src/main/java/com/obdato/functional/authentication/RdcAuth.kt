package com.obdato.functional.authentication

import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.model.AuthState
import com.obdato.functional.authentication.domain.model.LogoutReason
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes operations and events for authenticating a user.
 */
interface RdcAuth {
    /**
     * Suspends until the login work finishes.
     */
    suspend fun logIn(credentials: AuthCredentials): Result<Unit>

    /**
     * The reason is passed along so that callers can tell logout causes apart.
     */
    suspend fun logOut(reason: LogoutReason): Result<Unit>

    /**
     * Clears any stored authentication session data.
     */
    suspend fun clearSession(): Result<Unit>

    /**
     * Email opt-in is on unless false is passed. These defaults hold for every implementation,
     * because an override cannot declare its own default values.
     */
    suspend fun signUp(
        credentials: AuthCredentials,
        emailOptIn: Boolean = true,
        launchSource: String? = null,
        signUpEntryPoint: String? = null
    ): Result<Unit>

    /**
     * Whether the auth access token stored on the device is expired.
     */
    suspend fun isAccessTokenExpired(): Boolean


    /**
     * Returns the access token, or a failure if not logged in.
     */
    suspend fun getAccessToken(): Result<String>


    /**
     * Get the latest authentication session information: the stored refresh token.
     */
    suspend fun getSessionInfo(): Result<String>

    /**
     * Get the current authentication state and listen to its updates.
     */
    val authState: StateFlow<AuthState>

    /**
     * Attempts to refresh the authentication session and returns a valid access token.
     */
    suspend fun refreshSession(): Result<String>

    /**
     * Registers a device to the user for push notifications.
     *
     * @param deviceId The device ID.
     */
    suspend fun registerDevice(deviceId: String): Result<Unit>
}
