package com.belvelix.realtor_core.domain

import com.belvelix.realtor_core.domain.model.TokenFailure
import com.belvelix.realtor_core.domain.model.UpdateEvent
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Interface defining the contract for user management operations.
 * Handles user sign-in, sign-out, guest account creation, and tracking events.
 */
interface IUserManagement {
    /**
     * Signs out the user and optionally creates a guest account
     */
    fun signOut(
        isForceSignOut: Boolean = false,
        isOverride: Boolean = false,
        createGuestAccountSuccessCallback: () -> Unit = {}
    )

    /**
     * Refreshes the signed-in user, as after the environment changes
     */
    fun refreshUser(isForceRefresh: Boolean, isOverride: Boolean, refreshUserSuccessCallback: (() -> Unit)?)

    /**
     * Signs out the user due to a token-related failure
     */
    fun signOutOnTokenFailure(tokenFailure: TokenFailure)

    /**
     * Authenticates a user with their credentials and updates user status
     */
    fun signIn(
        accessToken: String,
        refreshToken: String,
        userStatus: UserStatus,
        updateEvent: UpdateEvent,
        action: Action,
        email: String,
        isFromLoginOrSignUp: Boolean = false,
        trackAttributes: Map<String, Any?>? = null
    )

    /**
     * Creates a guest account for unauthenticated users
     */
    fun createGuestAccount(
        isMigration: Boolean = false,
        updateEvent: UpdateEvent,
        createGuestAccountSuccessCallback: () -> Unit = {}
    )

    /**
     * Tracks and updates authenticated user tracking events for analytics
     */
    fun trackAndUpdateAuthUserTrackingEvent(
        action: Action,
        attributes: Map<String, Any?>? = null
    )
}
