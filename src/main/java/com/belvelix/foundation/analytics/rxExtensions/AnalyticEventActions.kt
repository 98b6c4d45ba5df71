/*
 * Bundles a trace action, optional custom and success actions, a required error action, and an
 * optional errorCondition predicate that accepts any value.
 */
package com.belvelix.foundation.analytics.rxExtensions

import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.TraceAction

data class AnalyticEventActions(
    val traceAction: TraceAction,
    val customAction: Action? = null,
    val successAction: Action? = null,
    val errorAction: Action,
    val errorCondition: ((Any) -> Boolean)? = null,
)
