/*
 * Turns authentication domain events into analytics events, building each one on a fresh chain
 * from AnalyticEventBuilder.newBuilder() and ending it with send(). onAuthenticationEvent routes
 * on the event type. Each handler then routes on the authentication method or logout reason,
 * choosing the Browser path, the legacy email and custom-provider path, or nothing. Login and
 * sign-up events share two helpers that build the modal_name and modal_trigger strings from the
 * optional launch source, and the legacy events also turn the method into a source type string.
 * The listener keeps no state beyond the injected builder, so events can arrive in any order.
 */
package com.belvelix.realtor.auth

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import com.obdato.functional.authentication.domain.model.AuthenticationMethod
import com.obdato.functional.authentication.domain.model.LogoutReason
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthAnalyticsEventListener @Inject constructor(
    private val analyticEventBuilder: AnalyticEventBuilder
) : AuthenticationEventListener {

    /**
     * AccountDeletion events send nothing here; each other event type goes to its own handler.
     */
    override fun onAuthenticationEvent(event: AuthenticationEvent) {
        when (event) {
            is AuthenticationEvent.Login -> handleLogin(event)
            is AuthenticationEvent.SignUp -> handleSignUp(event)
            is AuthenticationEvent.SignOut -> handleSignOut(event)
            is AuthenticationEvent.AccountDeletion -> { /* no-op */ }
        }
    }

    private fun handleLogin(event: AuthenticationEvent.Login) {
        // Guest logins are dropped before the method is examined, so no login analytics of any
        // method is sent for a guest account; sign-up has no such check.
        if (event.isGuestAccount) return
        // Browser logins report the sign-in success action, email and custom-provider logins share
        // the legacy SIGN_IN action, and device-identifier logins send nothing.
        when (event.method) {
            is AuthenticationMethod.Browser -> sendAuth0Login(event)
            is AuthenticationMethod.EmailAddress,
            is AuthenticationMethod.CustomProvider -> sendLegacyLogin(event)
            is AuthenticationMethod.DeviceIdentifier -> { /* no-op */ }
        }
    }

    private fun handleSignUp(event: AuthenticationEvent.SignUp) {
        // Routes by method in the same way as login, but guest status is not checked here.
        when (event.method) {
            is AuthenticationMethod.Browser -> sendAuth0SignUp(event)
            is AuthenticationMethod.EmailAddress,
            is AuthenticationMethod.CustomProvider -> sendLegacySignUp(event)
            is AuthenticationMethod.DeviceIdentifier -> { /* not applicable */ }
        }
    }

    private fun handleSignOut(event: AuthenticationEvent.SignOut) {
        // UserInitiated sends one event, TokenRefreshFailed sends two through sendForcedSignOut,
        // and AccountDeleted sends none.
        when (event.reason) {
            is LogoutReason.UserInitiated -> sendUserInitiatedSignOut()
            is LogoutReason.TokenRefreshFailed -> sendForcedSignOut()
            is LogoutReason.AccountDeleted -> { /* no-op */ }
        }
    }

    // -------------------------------------------------------------------------
    // Auth0 (Browser) Events
    // -------------------------------------------------------------------------

    private fun sendAuth0Login(event: AuthenticationEvent.Login) {
        // A Browser login has page id "sign_in" and passes a null entry point, so its trigger
        // falls back to "sign_in"; launch source "home" gives "home:sign_in" for both modal name
        // and trigger.
        analyticEventBuilder.newBuilder()
            .setAction(Action.AUTH_AUTH0_SIGN_IN_SUCCESS)
            .setSourceType(SOURCE_TYPE_AUTH0)
            .setPageId(SIGN_IN)
            .setModalName(buildModalName(event.launchSource))
            .setModalTrigger(buildModalTrigger(event.launchSource, signUpEntryPoint = null))
            .send()
    }

    private fun sendAuth0SignUp(event: AuthenticationEvent.SignUp) {
        // Unlike login, the sign-up entry point feeds the trigger, while the modal name still ends
        // in "sign_in": launch source "home" with entry point "save_search" gives name
        // "home:sign_in" and trigger "home:save_search".
        analyticEventBuilder.newBuilder()
            .setAction(Action.AUTH_AUTH0_SIGN_UP_SUCCESS)
            .setSourceType(SOURCE_TYPE_AUTH0)
            .setPageId(PAGE_ID_SIGN_UP)
            .setModalName(buildModalName(event.launchSource))
            .setModalTrigger(buildModalTrigger(event.launchSource, signUpEntryPoint = event.signUpEntryPoint))
            .send()
    }

    // -------------------------------------------------------------------------
    // Legacy (Email + Custom Provider) Events
    // -------------------------------------------------------------------------

    private fun sendLegacyLogin(event: AuthenticationEvent.Login) {
        // Legacy events set a source location in place of a page id, and their source type comes
        // from the method instead of being fixed.
        analyticEventBuilder.newBuilder()
            .setAction(Action.SIGN_IN)
            .setSourceType(resolveSourceType(event.method))
            .setSourceLocation(SOURCE_LOCATION_REGISTRATION_SCREEN)
            .setModalName(buildModalName(event.launchSource))
            .setModalTrigger(buildModalTrigger(event.launchSource, signUpEntryPoint = null))
            .send()
    }

    private fun sendLegacySignUp(event: AuthenticationEvent.SignUp) {
        // The emailOptIn flag becomes "opt_in" or "opt_out"; apart from that and the action, the
        // fields match the legacy login, with the entry point added to the trigger.
        analyticEventBuilder.newBuilder()
            .setAction(Action.REGISTRATION)
            .setSourceType(resolveSourceType(event.method))
            .setEmailPreference(if (event.emailOptIn) EMAIL_PREFERENCE_OPT_IN else EMAIL_PREFERENCE_OPT_OUT)
            .setSourceLocation(SOURCE_LOCATION_REGISTRATION_SCREEN)
            .setModalName(buildModalName(event.launchSource))
            .setModalTrigger(buildModalTrigger(event.launchSource, signUpEntryPoint = event.signUpEntryPoint))
            .send()
    }

    // -------------------------------------------------------------------------
    // Shared Sign-Out Events
    // -------------------------------------------------------------------------

    private fun sendUserInitiatedSignOut() {
        // Both sign-out paths share this action and differ only in the context string.
        analyticEventBuilder.newBuilder()
            .setAction(Action.AUTH_LEGACY_SIGN_OUT)
            .setContext(SIGN_OUT_CONTEXT_USER_INITIATED)
            .send()
    }

    private fun sendForcedSignOut() {
        // A forced sign-out first sends the same action as a user-initiated one, with context
        // "automatic".
        analyticEventBuilder.newBuilder()
            .setAction(Action.AUTH_LEGACY_SIGN_OUT)
            .setContext(SIGN_OUT_CONTEXT_AUTOMATIC)
            .send()
        // A second, separate event from its own builder then reports the SIGN_OUT action with
        // sign-out method "forced_signout".
        analyticEventBuilder.newBuilder()
            .setAction(Action.SIGN_OUT)
            .setSignOutMethod(SIGN_OUT_METHOD_FORCED)
            .send()
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private fun resolveSourceType(method: AuthenticationMethod): String = when (method) {
        is AuthenticationMethod.EmailAddress -> SOURCE_TYPE_EMAIL
        is AuthenticationMethod.CustomProvider -> when (method.provider.name) {
            "Google" -> SOURCE_TYPE_GOOGLE
            "Facebook" -> SOURCE_TYPE_FACEBOOK
            else -> method.provider.name
        }
        else -> SOURCE_TYPE_EMAIL
    }

    /**
     * Builds the modal_name field:
     * "<launchSource>:sign_in", or "sign_in" when there is no launch source.
     */
    private fun buildModalName(launchSource: String?): String =
        if (launchSource != null) "$launchSource:$SIGN_IN" else SIGN_IN

    /**
     * Builds the modal_trigger field:
     * "<launchSource>:<entry point>", where the entry point defaults to "sign_in";
     * without a launch source only the entry point is used.
     */
    private fun buildModalTrigger(launchSource: String?, signUpEntryPoint: String?): String {
        // Logins always pass null, so their trigger equals their modal name; (null, null) gives
        // "sign_in".
        val trigger = signUpEntryPoint ?: SIGN_IN
        return if (launchSource != null) "$launchSource:$trigger" else trigger
    }

    /**
     * These strings are the reported field values, so changing one changes every event that uses
     * it; SIGN_IN is at once the Browser login page id, the modal name suffix and the default
     * trigger.
     */
    private companion object {
        const val EMAIL_PREFERENCE_OPT_IN = "opt_in"
        const val EMAIL_PREFERENCE_OPT_OUT = "opt_out"
        const val SIGN_IN = "sign_in"
        const val PAGE_ID_SIGN_UP = "sign_up"
        const val SOURCE_TYPE_EMAIL = "email"
        const val SOURCE_TYPE_GOOGLE = "google"
        const val SOURCE_TYPE_FACEBOOK = "facebook"
        const val SOURCE_TYPE_AUTH0 = "auth0"
        const val SOURCE_LOCATION_REGISTRATION_SCREEN = "registration_screen"
        const val SIGN_OUT_CONTEXT_USER_INITIATED = "userInitiated"
        const val SIGN_OUT_CONTEXT_AUTOMATIC = "automatic"
        const val SIGN_OUT_METHOD_FORCED = "forced_signout"
    }
}
