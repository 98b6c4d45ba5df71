@file:JvmName("RealtorLogExt")

package com.belvelix.foundation.analytics

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Writes the exception to the log and sends it to New Relic as a handled exception (MAJOR unless given), with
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
) = logException(throwable, action, group, message, SeverityLevel.MAJOR, params + extras)

/** The same with the severity given, in the order the Java callers hand it in. */
fun RealtorLog.logException(
    throwable: Throwable,
    action: Action,
    group: DevAnalyticGroup,
    message: String? = null,
    severity: SeverityLevel,
    params: Map<String, Any> = emptyMap(),
) {
    if (message != null) e(message, throwable) else e(throwable)
    RDCTrackerManager.current?.logEvent(
        TrackingEvent.HandledException(
            action = action,
            throwable = throwable,
            attributes = if (message != null) params + ("message" to message) else params,
            group = group,
            severity = severity,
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

/** The same for callers that hand in the exception as e and the action as flow. */
fun RealtorLog.logException(e: Exception, flow: Action, group: DevAnalyticGroup) =
    logException(throwable = e, action = flow, group = group)

/** The same for callers that name the group devAnalyticGroup. */
fun RealtorLog.logException(throwable: Throwable, action: Action, devAnalyticGroup: DevAnalyticGroup) =
    logException(throwable = throwable, action = action, group = devAnalyticGroup)

/** The same for callers that log an error with the action and group named analyticsActions and analyticsDevAnalyticGroups. */
fun RealtorLog.logError(throwable: Throwable, analyticsActions: Action, analyticsDevAnalyticGroups: DevAnalyticGroup) =
    logException(throwable = throwable, action = analyticsActions, group = analyticsDevAnalyticGroups)
