package com.belvelix.foundation.analytics

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Writes the exception to the log and sends it to New Relic as a MAJOR handled exception, with
 * the message (if any) and the given params and extras as attributes. Before the application has built its
 * RDCTrackerManager the exception is only written to the log.
 */
fun RealtorLog.logException(
    throwable: Throwable,
    action: Action,
    group: DevAnalyticGroup,
    message: String? = null,
    params: Map<String, Any> = emptyMap(),
    extras: Map<String, Any> = emptyMap(),
) {
    if (message != null) e(message, throwable) else e(throwable)
    RDCTrackerManager.current?.logEvent(
        TrackingEvent.HandledException(
            action = action,
            throwable = throwable,
            attributes = if (message != null) params + extras + ("message" to message) else params + extras,
            group = group,
            severity = SeverityLevel.MAJOR,
        ),
        TrackingDestination.NEW_RELIC,
    )
}

/** The same for callers that hand in an Exception named ex. */
fun RealtorLog.logException(
    ex: Exception,
    action: Action,
    group: DevAnalyticGroup,
    message: String? = null,
    params: Map<String, Any> = emptyMap(),
) = logException(throwable = ex, action = action, group = group, message = message, params = params)
