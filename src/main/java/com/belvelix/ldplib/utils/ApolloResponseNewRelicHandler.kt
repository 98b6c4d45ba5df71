package com.belvelix.ldplib.utils

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.ldplib.model.SubmitLeadResult
import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Tracks events (success/failure) from an ApolloResponse to New Relic.
 */
interface ApolloResponseNewRelicHandler {

    /**
     *  Checks for query/mutation errors and data returned in the ApolloResponse and emits
     *  appropriate events to New Relic
     *
     *  @param response The ApolloResponse to check for errors/data
     *  @param trackerManager Tracker to send event to
     *  @param successAction Action for no errors and data
     *  @param failureAction Action for other conditions
     *  @param trackingParams Additional parameters to track, e.g. leadId, listingId...
     *  @param allowEmptyResponse Some API calls don't return a data object, set true to capture and track as a successful call
     */
    fun trackSuccessAndFailureOnNewRelic(
        response: ApolloResponse<*>,
        trackerManager: RDCTrackerManager,
        successAction: Action,
        failureAction: Action,
        devAnalyticGroup: DevAnalyticGroup,
        trackingParams: Map<String, Any?> = mapOf(),
        allowEmptyResponse: Boolean? = false,
        logFullError: Boolean? = false
    )

    /**
     * Logs an already-parsed SubmitLeadResult. Error details and code are added to the params only
     * when the result is not successful.
     */
    fun trackLeadResult(
        trackerManager: RDCTrackerManager,
        successAction: Action,
        failureAction: Action,
        devAnalyticGroup: DevAnalyticGroup,
        submitLeadResult: SubmitLeadResult,
        trackingParams: Map<String, Any?>,
    )

    /**
     * Builds a result from a YMAL lead submission, which is successful only when a lead id comes
     * back.
     */
    fun parseYmalLeadResult(response: ApolloResponse<*>): SubmitLeadResult

    /**
     * Like parseYmalLeadResult, but the id comes from the first inquiry's consent.
     */
    fun parseInquiryConsentResult(response: ApolloResponse<*>): SubmitLeadResult

    /**
     * Adds the YMAL lead id and results count to a copy of the params.
     */
    fun addYmalParams(trackingParams: Map<String, Any?>, data: ApolloResponse<*>): Map<String, Any?>

    /**
     * Adds the first inquiry's id under the lead-id key. Missing data gives an empty string.
     */
    fun addInquiryIdParam(
        trackingParams: Map<String, Any?>,
        data: ApolloResponse<*>
    ): Map<String, Any?>
}
