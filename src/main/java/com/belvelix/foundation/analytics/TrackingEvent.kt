/*
 * Defines the closed set of analytics events handed to the tracker manager: custom actions,
 * breadcrumbs, handled exceptions, numeric metrics and user-session key/value pairs.
 */
package com.belvelix.foundation.analytics

import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.TraceAction

sealed class TrackingEvent {
    data class Custom @JvmOverloads constructor(
        val action: Action,
        val attributes: Map<String, Any>? = null,
        val group: DevAnalyticGroup,
    ) : TrackingEvent()

    data class BreadCrumb(val name: String, val attributes: Map<String, Any>?) : TrackingEvent()

    /**
     * Only throwable and severity are required; otherwise the event has no action, no attributes
     * and the GENERAL group.
     */
    data class HandledException(
        val action: Action? = null,
        val throwable: Throwable,
        val attributes: Map<String, Any> = emptyMap(),
        val group: DevAnalyticGroup = DevAnalyticGroup.GENERAL,
        val severity: SeverityLevel,
    ) : TrackingEvent()

    data class TrackMetric(
        val traceAction: TraceAction,
        val value: Double,
        val group: DevAnalyticGroup,
    ) : TrackingEvent()

    data class UserSession(
        val key: String,
        val value: String,
    ) : TrackingEvent()
}
