/*
 * Extension helpers that turn an Apollo GraphQL response into tracking data. addLeadAndYmalCounts
 * copies a parameter map and adds the lead id and the number of "you might also like" results from
 * a lead submission. trackResponseOutcome picks a success or failure action, adds error details
 * when the response has errors, and sends one custom event to New Relic through the tracker
 * manager.
 */
package com.belvelix.ldplib.utils

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.network.http.HttpInfo
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor_core.extensions.orZero
import com.belvelix.realtor_core.network.tracking.enums.Action

fun Map<String, Any?>.addLeadAndYmalCounts(data: ApolloResponse<*>): Map<String, Any?> {
    return this.toMutableMap().apply {
        // The cast assumes the response came from SubmitLeadYMALMutation; a null payload still
        // adds both keys, with leadId as an empty string and a count of 0.
        with(data.data as SubmitLeadYMALMutation.Data?) {
            put("leadId", this?.submit_lead?.lead?.id ?: "")
            put(
                "ymalResultsCount",
                this?.submit_lead?.you_might_also_like?.results?.size.orZero()
            )
        }
    }
}

/**
 * Without allowEmptyResponse, the response needs both non-null data and no errors; with it, only
 * the absence of errors counts, so a null-data response passes.
 */
private fun ApolloResponse<*>.isResponseAcceptable(allowEmptyResponse: Boolean): Boolean =
    (!allowEmptyResponse && data != null && !hasErrors()) || (allowEmptyResponse && !hasErrors())

fun ApolloResponse<*>.trackResponseOutcome(
    trackerManager: RDCTrackerManager,
    successAction: Action,
    failureAction: Action,
    devAnalyticGroup: DevAnalyticGroup,
    trackingParams: Map<String, Any?> = emptyMap(),
    allowEmptyResponse: Boolean? = false,
    logFullError: Boolean? = false
) {
    // A null flag is treated as false.
    val isResponseAcceptable = isResponseAcceptable(allowEmptyResponse == true)
    val action: Action = if (isResponseAcceptable)
        successAction
    else failureAction

    val params: MutableMap<String, Any?> = trackingParams.toMutableMap()

    // Error keys are only added when errors exist, so a failure caused by null data alone is
    // tracked without them.
    if (hasErrors()) {
        val errorStr =
            if (logFullError == true) errors?.toString() ?: "" else errors?.firstOrNull()?.message ?: ""
        params += "error" to errorStr

        // The status code comes from the HttpInfo in the execution context; -1 means none was
        // recorded.
        params += "errorStatusCode" to (this.executionContext[HttpInfo]?.statusCode ?: -1)
    }

    trackerManager.trackEvent(
        event = TrackingEvent.Custom(
            action = action,
            params = params,
            devAnalyticGroup = devAnalyticGroup
        ), destination = TrackingDestination.NEW_RELIC
    )
}
