/*
 * Sends sign-in, registration, auth-screen and account-menu analytics through
 * AnalyticEventBuilder. Every auth event takes its modal name and trigger from the two public
 * helpers and uses one shared source location. Sign-in and registration also log a custom event to
 * the tracker manager when one is present. Screen views and cancels share one path that carries no
 * source type.
 */
package com.belvelix.realtor.account

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

/**
 * Analytics of the sign-in and sign-up screens and of the account menu. Sign-in and sign-up events
 * name the modal (the launch source) and what opened it (the point of entry, else the launch
 * source).
 */
class AccountTrackingUtil @Inject constructor(
    private val rdcTrackerManager: RDCTrackerManager?
) {

    /**
     * Uses the current tracker manager, which may be null; in that case logAuthEvent sends
     * nothing.
     */
    constructor() : this(RDCTrackerManager.current)

    /**
     * A null source is reported as the UNKNOWN source's string.
     */
    fun getLoginModalName(authLaunchSource: AuthLaunchSource?): String =
        (authLaunchSource ?: AuthLaunchSource.UNKNOWN).authLaunchSource

    /**
     * Example: with no point of entry and launch source X, the trigger is the same string as the
     * modal name, X's string.
     */
    fun getLoginModalTrigger(
        signUpPointOfEntry: SignUpPointOfEntry?,
        authLaunchSource: AuthLaunchSource?
    ): String = signUpPointOfEntry?.pointOfEntryString ?: getLoginModalName(authLaunchSource)

    fun trackLoginEvent(
        sourceType: String,
        signUpPointOfEntry: SignUpPointOfEntry?,
        authLaunchSource: AuthLaunchSource?
    ) {
        // The builder event goes first, and then the tracker event; both carry the same
        // sourceType.
        AnalyticEventBuilder()
            .setAction(Action.SIGN_IN)
            .setSourceType(sourceType)
            .setSourceLocation(SOURCE_LOCATION)
            .setModalName(getLoginModalName(authLaunchSource))
            .setModalTrigger(getLoginModalTrigger(signUpPointOfEntry, authLaunchSource))
            .send()
        // Only sign-in and registration reach the tracker manager; screen views, cancels and
        // account-menu clicks do not.
        logAuthEvent(Action.SIGN_IN, sourceType)
    }

    fun trackSignUpEvent(
        sourceType: String,
        isMarketingEmailsOptedIn: Boolean,
        signUpPointOfEntry: SignUpPointOfEntry?,
        authLaunchSource: AuthLaunchSource?
    ) {
        // Same fields as sign-in, plus the email preference sent as "opt_in" or "opt_out".
        AnalyticEventBuilder()
            .setAction(Action.REGISTRATION)
            .setSourceType(sourceType)
            .setEmailPreference(if (isMarketingEmailsOptedIn) OPT_IN else OPT_OUT)
            .setSourceLocation(SOURCE_LOCATION)
            .setModalName(getLoginModalName(authLaunchSource))
            .setModalTrigger(getLoginModalTrigger(signUpPointOfEntry, authLaunchSource))
            .send()
        logAuthEvent(Action.REGISTRATION, sourceType)
    }

    /**
     * A screen view and a cancel differ only in the action sent.
     */
    fun trackAuthScreenViewed(signUpPointOfEntry: SignUpPointOfEntry?, authLaunchSource: AuthLaunchSource?) =
        trackAuthScreen(Action.AUTH_SCREEN_VIEWED, signUpPointOfEntry, authLaunchSource)

    fun trackExitWithoutLogin(signUpPointOfEntry: SignUpPointOfEntry?, authLaunchSource: AuthLaunchSource?) =
        trackAuthScreen(Action.AUTH_CANCEL, signUpPointOfEntry, authLaunchSource)

    /**
     * This event is not tied to the registration screen, so it sets no source location, modal name
     * or trigger.
     */
    fun trackDeleteAccountClicked(linkName: String, position: String) {
        AnalyticEventBuilder()
            .setAction(Action.ACCOUNT_MENU_DELETE_ACCOUNT)
            .setLinkName(linkName)
            .setPosition(position)
            .send()
    }

    /**
     * Carries no source type, unlike sign-in and registration.
     */
    private fun trackAuthScreen(
        action: Action,
        signUpPointOfEntry: SignUpPointOfEntry?,
        authLaunchSource: AuthLaunchSource?
    ) {
        AnalyticEventBuilder()
            .setAction(action)
            .setSourceLocation(SOURCE_LOCATION)
            .setModalName(getLoginModalName(authLaunchSource))
            .setModalTrigger(getLoginModalTrigger(signUpPointOfEntry, authLaunchSource))
            .send()
    }

    private fun logAuthEvent(action: Action, sourceType: String) {
        // The safe call skips logging when no tracker manager was given.
        rdcTrackerManager?.logEvent(
            TrackingEvent.Custom(action, mapOf("sourceType" to sourceType), DevAnalyticGroup.AUTHENTICATION)
        )
    }

    private companion object {
        /**
         * Sent by every auth event; the delete-account event does not use it.
         */
        const val SOURCE_LOCATION = "registration_screen"
        const val OPT_IN = "opt_in"
        const val OPT_OUT = "opt_out"
    }
}
