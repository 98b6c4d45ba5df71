/*
 * Sends handled Auth0 authentication failures to New Relic through RDCTrackerManager as major
 * authentication exceptions. Cancellations and user skips are dropped first. The event carries the
 * error code and description, plus browser details when no browser app is available, and the auth
 * action and connection when they are given.
 */
package com.belvelix.foundation.analytics.extension

import com.auth0.android.authentication.AuthenticationException
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.utils.BrowserUtil

import dagger.Lazy

fun RDCTrackerManager.reportAuthException(
    browserUtilLazy: Lazy<BrowserUtil>,
    action: Action,
    exception: AuthenticationException,
    authAction: String,
    connection: String
) {
    // Cancelled logins and user skips return here without logging any event.
    if (exception.isAuthenticationCanceled || exception.isCanceled || exception.isUserSkip()) {
        return
    }

    // Browser info is appended only when no browser app is available. Because BrowserUtil comes
    // through Lazy, it is resolved only on this path.
    val descriptionPlusBrowser = if (exception.isBrowserAppNotAvailable) {
        "${exception.getDescription()}-Browser: ${browserUtilLazy.get().browserInfo}"
    } else {
        exception.getDescription()
    }
    val errorAttributes = mutableMapOf(
        "errorCode" to exception.getCode(),
        "errorDescription" to descriptionPlusBrowser
    )
    // An empty authAction or connection adds no key, so the map then holds only the code and
    // description.
    if (authAction.isNotEmpty()) {
        errorAttributes["authAction"] = authAction
    }
    if (connection.isNotEmpty()) {
        errorAttributes["authConnection"] = connection
    }

    logEvent(
        event = TrackingEvent.HandledException(
            action = action,
            throwable = exception,
            attributes = errorAttributes,
            group = DevAnalyticGroup.AUTHENTICATION,
            severity = SeverityLevel.MAJOR
        ),
        destination = TrackingDestination.NEW_RELIC
    )
}

/**
 * True only when the error description is exactly "userskip", compared case-sensitively.
 */
fun AuthenticationException.isUserSkip(): Boolean {
    return getDescription() == "userskip"
}
