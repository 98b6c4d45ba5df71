/*
 * Sends authentication analytics to the injected RDCTrackerManager, and every event goes to
 * TrackingDestination.NEW_RELIC. Success milestones become BreadCrumb events, caught errors become
 * HandledException events in the AUTHENTICATION group, and sign-in duration becomes a TrackMetric.
 * Each breadcrumb and exception builds its attributes through buildAttributes, so it carries the
 * configured environment name next to its own keys. Some error methods also add the error's
 * runtime class name or, for an Auth0Exception, its message. The class holds only its two injected
 * values and no mutable state, so no call order is required.
 */
package com.obdato.functional.authentication.domain.observability.internal

import com.auth0.android.Auth0Exception
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.TraceAction
import com.obdato.functional.authentication.domain.model.LogoutReason
import com.obdato.functional.authentication.domain.model.RdcAuthConfig
import com.obdato.functional.authentication.domain.observability.AuthObservability
import javax.inject.Inject

/**
 * Constructed through javax.inject injection; config is read on every attribute build to get the
 * environment name.
 */
internal class AuthObservabilityImpl @Inject constructor(
    private val rdcTrackerManager: RDCTrackerManager,
    private val config: RdcAuthConfig,
) : AuthObservability {

    /**
     * Builds the shared attribute map with environment first and then the caller's pairs in order.
     * Because putAll runs second, a caller pair keyed environment would replace it, and duplicate
     * keys among the pairs keep the last value. Example: buildAttributes("attempt" to 2) gives
     * {environment=<environment name>, attempt=2}. The result is read-only, so methods that add
     * keys later copy it with toMutableMap.
     */
    private fun buildAttributes(vararg additionalAttributes: Pair<String, Any>): Map<String, Any> {
        return buildMap {
            put("environment", config.environment.name)
            putAll(additionalAttributes)
        }
    }

    /**
     * The breadcrumb carries environment and credentials_type, for example a label such as
     * "Email".
     */
    override fun logSignIn(credentialsType: String) {
        rdcTrackerManager.logEvent(
            TrackingEvent.BreadCrumb(
                name = "User successfully signed in",
                attributes = buildAttributes("credentials_type" to credentialsType)
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun logSignUp(credentialsType: String) {
        rdcTrackerManager.logEvent(
            TrackingEvent.BreadCrumb(
                name = "User successfully signed up",
                attributes = buildAttributes("credentials_type" to credentialsType)
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * logout_reason is the subtype's simple class name, for example TokenRefreshFailed; simpleName
     * is null only for anonymous or local classes, and then an empty string is sent.
     */
    override fun logSignOut(reason: LogoutReason) {
        rdcTrackerManager.logEvent(
            TrackingEvent.BreadCrumb(
                name = "User signed out",
                attributes = buildAttributes("logout_reason" to (reason::class.simpleName ?: ""))
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun logAccountDeleted() {
        rdcTrackerManager.logEvent(
            TrackingEvent.BreadCrumb(
                name = "User successfully deleted their account",
                attributes = buildAttributes()
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun logSessionRestored(restoredState: String) {
        rdcTrackerManager.logEvent(
            TrackingEvent.BreadCrumb(
                name = "Session restore succeeded",
                attributes = buildAttributes("restored_state" to restoredState)
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun logSessionRestoreStarted() {
        rdcTrackerManager.logEvent(
            TrackingEvent.BreadCrumb(
                name = "Session restore started on cold launch",
                attributes = buildAttributes()
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun logGuestSessionCreated() {
        rdcTrackerManager.logEvent(
            TrackingEvent.BreadCrumb(
                name = "Guest session created successfully",
                attributes = buildAttributes()
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * attempt goes into the map as an Int rather than a String, which the Any value type allows.
     */
    override fun logGuestRetryAttempt(attempt: Int, errorType: String) {
        rdcTrackerManager.logEvent(
            TrackingEvent.BreadCrumb(
                name = "Guest session creation retry attempt",
                attributes = buildAttributes(
                    "attempt" to attempt,
                    "error_type" to errorType
                )
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun logTokenRefreshed() {
        rdcTrackerManager.logEvent(
            TrackingEvent.BreadCrumb(
                name = "Token refresh succeeded",
                attributes = buildAttributes()
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * error_type is the throwable's runtime simple class name, so an IllegalStateException gives
     * "IllegalStateException", and an anonymous class gives an empty string.
     */
    override fun recordTypedError(error: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = buildAttributes("error_type" to (error::class.simpleName ?: "")),
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun recordTypedFailure(error: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = buildAttributes("error_type" to (error::class.simpleName ?: "")),
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Only the environment attribute is attached; the error's type is carried by the throwable
     * alone.
     */
    override fun recordError(error: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = buildAttributes(),
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Same event shape as recordError but with SeverityLevel.MINOR, the only method in this class
     * that reports below MAJOR.
     */
    override fun recordMinorError(error: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = buildAttributes(),
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MINOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun recordSignInError(error: Throwable, credentialsType: String) {
        // The read-only map from buildAttributes is copied into a mutable one so that
        // error_description can be added afterwards.
        val attributes = buildAttributes("credentials_type" to credentialsType).toMutableMap()
        // Only an Auth0Exception contributes its message. A null message adds no key, and any
        // other throwable type leaves the map with just environment and credentials_type.
        if (error is Auth0Exception) {
            error.message?.let { attributes["error_description"] = it }
        }
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = attributes,
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Follows the same attribute rules as recordSignInError, reported for sign-up instead.
     */
    override fun recordSignUpError(error: Throwable, credentialsType: String) {
        val attributes = buildAttributes("credentials_type" to credentialsType).toMutableMap()
        if (error is Auth0Exception) {
            error.message?.let { attributes["error_description"] = it }
        }
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = attributes,
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * The failure is keyed by listener and event name, with no error_type attribute.
     */
    override fun recordListenerError(listenerName: String, eventName: String, error: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = buildAttributes(
                    "listener" to listenerName,
                    "event" to eventName
                ),
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun recordAuthError(error: Throwable) {
        // Combines both enrichments: error_type from the runtime class name, plus
        // error_description when the error is an Auth0Exception with a non-null message.
        val attributes = buildAttributes("error_type" to (error::class.simpleName ?: "")).toMutableMap()
        if (error is Auth0Exception) {
            error.message?.let { attributes["error_description"] = it }
        }
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = attributes,
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Attaches environment and error_type from the runtime class name, and adds no Auth0
     * description.
     */
    override fun recordUnclassifiedError(error: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = buildAttributes("error_type" to (error::class.simpleName ?: "")),
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun recordFailure(error: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = buildAttributes(),
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * buildMap keeps insertion order, so the keys come out as environment, sync_direction,
     * error_type.
     */
    override fun recordSyncError(error: Throwable, direction: String) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = buildAttributes(
                    "sync_direction" to direction,
                    "error_type" to (error::class.simpleName ?: "")
                ),
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    override fun recordSyncFailure(error: Throwable, direction: String) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = error,
                attributes = buildAttributes(
                    "sync_direction" to direction,
                    "error_type" to (error::class.simpleName ?: "")
                ),
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Sends a TrackMetric under TraceAction.AUTH_SIGN_IN_PERFORMANCE with the duration converted
     * to Double, so 1500 ms becomes 1500.0. It does not go through buildAttributes, so no
     * environment attribute is attached.
     */
    override fun trackSignInPerformance(durationMs: Long, credentialsType: String) {
        rdcTrackerManager.logEvent(
            TrackingEvent.TrackMetric(
                traceAction = TraceAction.AUTH_SIGN_IN_PERFORMANCE,
                value = durationMs.toDouble(),
                group = DevAnalyticGroup.AUTHENTICATION
            ),
            TrackingDestination.NEW_RELIC
        )
    }
}
