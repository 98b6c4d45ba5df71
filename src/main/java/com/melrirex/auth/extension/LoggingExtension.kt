/*
 * Reports Auth0 login failures as handled-exception events. Network errors, cancellations and user
 * skips are dropped first. Others are sent to New Relic with their code and description.
 */
package com.melrirex.auth.extension

import com.auth0.android.authentication.AuthenticationException
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.utils.BrowserUtil
import dagger.Lazy

fun RDCTrackerManager.trackLoginError(browserUtilLazy: Lazy<BrowserUtil>, exception: AuthenticationException){
    // These error cases and user skips are not reported.
    val isExpectedError = exception.isNetworkError || exception.isCanceled || exception.isUserSkipped()
    if (isExpectedError) return
    // browserUtilLazy is resolved only when the browser app is missing, so BrowserUtil is not created for other
    // errors.
    val errorDescription = if (exception.isBrowserAppNotAvailable) "${exception.getDescription()}-Browser: ${browserUtilLazy.get().browserInfo}" else exception.getDescription()

    // Sent only to New Relic at MAJOR severity, with the error code and the possibly
    // browser-extended description as custom properties.
    track(
        event = TrackingEvent.HandledException(
            action = Action.AUTH_AUTH0_LOGIN_ERROR,
            exception = exception,
            customProperties = mapOf("errorCode" to exception.getCode(), "errorDescription" to errorDescription),
            group = DevAnalyticGroup.AUTHENTICATION,
            severityLevel = SeverityLevel.MAJOR
        ),
        trackingDestination = TrackingDestination.NEW_RELIC
    )
}

/**
 * True only for an exact, case-sensitive match of the description to "userskip".
 */
fun AuthenticationException.isUserSkipped() = getDescription() == "userskip"
