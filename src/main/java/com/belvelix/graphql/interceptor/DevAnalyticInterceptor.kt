/*
 * Times each Apollo operation from the moment its callback wrapper is built until a response or
 * failure arrives, and reports the elapsed milliseconds to New Relic under a trace action chosen
 * by operation name. interceptAsync wraps the downstream callback and, after forwarding each
 * result, calls recordLatency. recordLatency looks up the trace action and either tracks a metric
 * or, for a name missing from the table, tracks a handled NotImplementedError of MAJOR severity.
 * Fetch and completion events pass straight through, and nothing is kept between calls.
 */
package com.belvelix.graphql.interceptor

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.belvelix.realtor_core.analytic.DevAnalyticGroup
import com.belvelix.realtor_core.analytic.RDCTrackerManager
import com.belvelix.realtor_core.analytic.SeverityLevel
import com.belvelix.realtor_core.analytic.TrackingDestination
import com.belvelix.realtor_core.analytic.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.TraceAction
import java.util.concurrent.Executor

class DevAnalyticInterceptor(private val trackerManager: RDCTrackerManager) : ApolloInterceptor {

    /**
     * Latency is endTime minus startTime in milliseconds from System.currentTimeMillis. For
     * example, a call started at 1000 and answered at 1250 is tracked as 250 in the GENERAL group.
     */
    private fun recordLatency(operationName: String, startTime: Long, endTime: Long) {
        val traceAction = traceActionFor(operationName)
        // Unmapped names are not dropped silently. Every call to such an operation produces a
        // handled-exception event that names it, so it keeps appearing in New Relic until a
        // matching entry is added to traceActionFor.
        if (traceAction == null) {
            trackerManager.track(
                event = TrackingEvent.HandledException(
                    exception = NotImplementedError("$operationName has not been added into TraceAction for latency monitoring"),
                    severityLevel = SeverityLevel.MAJOR,
                ),
                destination = TrackingDestination.NEW_RELIC
            )
        } else {
            trackerManager.track(
                TrackingEvent.TrackMetric(
                    traceAction,
                    endTime - startTime,
                    DevAnalyticGroup.GENERAL
                ),
                TrackingDestination.NEW_RELIC
            )
        }
    }

    /**
     * Matching is exact and case-sensitive, so "GetProperties" would return null while
     * "getProperties" matches. Several names share one action, such as getSchools and getSchool or
     * getProperties and getPropertiesById, so their timings land in the same metric. Any name not
     * listed returns null, which recordLatency reports as an error instead of a metric.
     */
    private fun traceActionFor(operationName: String): TraceAction? =
        when (operationName) {
            "GetMortgageCalculationQuery" -> TraceAction.GRAPHQL_GET_MONTHLY_MORTGAGE_CALCULATION_QUERY_PERFORMANCE
            "GetMortgageRate" -> TraceAction.GRAPHQL_GET_FINANCE_RATES_QUERY_PERFORMANCE
            "getProperties" -> TraceAction.GRAPHQL_GET_PROPERTIES_PERFORMANCE
            "getPropertiesById" -> TraceAction.GRAPHQL_GET_PROPERTIES_PERFORMANCE
            "getSchools" -> TraceAction.GRAPHQL_GET_SCHOOL_SEARCH_PERFORMANCE
            "getSchool" -> TraceAction.GRAPHQL_GET_SCHOOL_SEARCH_PERFORMANCE
            "DeletePropertyNote" -> TraceAction.GRAPHQL_DELETE_PROPERTY_NOTE_MUTATION_PERFORMANCE
            "UpdatePropertyNote" -> TraceAction.GRAPHQL_UPDATE_PROPERTY_NOTE_MUTATION_PERFORMANCE
            "CreatePropertyNote" -> TraceAction.GRAPHQL_CREATE_PROPERTY_NOTE_MUTATION_PERFORMANCE
            "getPropertyNotes" -> TraceAction.GRAPHQL_GET_PROPERTY_NOTES_QUERY_PERFORMANCE
            "favoriteProperty" -> TraceAction.GRAPHQL_SAVE_PROPERTY_MUTATION_PERFORMANCE
            "deleteFavoriteProperty" -> TraceAction.GRAPHQL_DELETE_SAVED_PROPERTY_MUTATION_PERFORMANCE
            "hideListing" -> TraceAction.GRAPHQL_HIDE_LISTING_MUTATION_PERFORMANCE
            "getHiddenListings" -> TraceAction.GRAPHQL_GET_HIDDEN_LISTINGS_QUERY_PERFORMANCE
            "unHideListing" -> TraceAction.GRAPHQL_UNHIDE_LISTING_MUTATION_PERFORMANCE
            "getFavoriteProperties" -> TraceAction.GRAPHQL_GET_FAVORITE_PROPERTIES_QUERY_PERFORMANCE
            "contactProperty" -> TraceAction.GRAPHQL_SAVE_CONTACTED_PROPERTY_MUTATION_PERFORMANCE
            "getContactedProperties" -> TraceAction.GRAPHQL_GET_CONTACTED_PROPERTIES_QUERY_PERFORMANCE
            "deleteContactProperty" -> TraceAction.GRAPHQL_DELETE_CONTACTED_PROPERTY_MUTATION_PERFORMANCE
            "deleteDeviceToken" -> TraceAction.GRAPHQL_DELETE_DEVICE_TOKEN_MUTATION_PERFORMANCE
            "addDeviceToken" -> TraceAction.GRAPHQL_ADD_DEVICE_TOKEN_MUTATION_PERFORMANCE
            "sendAppIdToBraze" -> TraceAction.GRAPHQL_SEND_APP_ID_TO_BRAZE_MUTATION_PERFORMANCE
            "getFeedbackLinkCreate" -> TraceAction.GRAPHQL_CREATE_FEEDBACK_LINK_MUTATION_PERFORMANCE
            "getPropertyNotifications" -> TraceAction.GRAPHQL_GET_PROPERTY_NOTIFICATIONS_QUERY_PERFORMANCE
            "savedSearchExists" -> TraceAction.GRAPHQL_SAVED_SEARCH_EXISTS_QUERY_PERFORMANCE
            "deleteSavedSearch" -> TraceAction.GRAPHQL_DELETE_SAVED_SEARCH_MUTATION_PERFORMANCE
            "getSavedSearches" -> TraceAction.GRAPHQL_GET_SAVED_SEARCHES_QUERY_PERFORMANCE
            "createSavedSearch" -> TraceAction.GRAPHQL_CREATE_SAVED_SEARCH_MUTATION_PERFORMANCE
            "getNotificationSettings" -> TraceAction.GRAPHQL_USER_PREFERENCES_QUERY_PERFORMANCE
            "updateNotificationSettings" -> TraceAction.GRAPHQL_USER_PREFERENCES_MUTATION_PERFORMANCE
            "GetSurroundingsCardData" -> TraceAction.GRAPHQL_GET_LOCAL_DATA_QUERY_PERFORMANCE
            "submitMovingLead" -> TraceAction.GRAPHQL_MOVING_LEAD_SUBMISSION_MUTATION_PERFORMANCE
            "initiatePasswordRequest" -> TraceAction.GRAPHQL_RESET_PASSWORD_MUTATION_PERFORMANCE
            "getSchoolDistrict" -> TraceAction.GRAPHQL_GET_SCHOOL_DISTRICT_QUERY_PERFORMANCE
            "GetListingDetailQuery" -> TraceAction.GRAPHQL_GET_HOME_DETAILS_QUERY_PERFORMANCE
            "GetSimilarHomes" -> TraceAction.GRAPHQL_SIMILAR_HOMES_QUERY_PERFORMANCE
            "GetCommuteTime" -> TraceAction.GRAPHQL_GET_COMMUTE_TIME_PERFORMANCE
            "getAgentAssigned" -> TraceAction.GRAPHQL_GET_ASSIGNED_AGENT_QUERY_PERFORMANCE
            "submitLeadYMAL" -> TraceAction.GRAPHQL_LEAD_SUBMISSION_MUTATION_PERFORMANCE
            "GetSpotOffer" -> TraceAction.GRAPHQL_GET_SPOT_OFFER
            "updateNotificationDeviceSettings" -> TraceAction.GRAPHQL_DEVICE_USER_PREFERENCES_MUTATION_PERFORMANCE
            "updateConnection" -> TraceAction.GRAPHQL_CONNECTION_UPDATE_MUTATION_PERFORMANCE
            "inviteCollaborator" -> TraceAction.GRAPHQL_INVITE_COLLABORATOR_MUTATION_PERFORMANCE
            "getConnection" -> TraceAction.GRAPHQL_GET_USER_CONNECTIONS_QUERY_PERFORMANCE
            else -> null
        }

    /**
     * Holds nothing to release, since no state outlives a single call.
     */
    override fun dispose() {
    }

    override fun interceptAsync(
        request: ApolloInterceptor.InterceptorRequest,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: ApolloInterceptor.CallBack
    ) {
        // Read once before proceeding and captured by the callback, so both onFailure and
        // onResponse report under the same name.
        val operationName = request.operation.name().name()
        chain.proceedAsync(
            request,
            dispatcher,
            object : ApolloInterceptor.CallBack {
                // Set when the anonymous callback object is created, just before proceedAsync
                // runs. The measured time therefore covers everything the rest of the chain does
                // before it answers.
                private val startTime: Long = System.currentTimeMillis()

                override fun onCompleted() = callBack.onCompleted()

                override fun onFailure(e: ApolloException) {
                    // The failure is forwarded before latency is recorded, so tracking does not
                    // delay the caller's callback. The end time is taken after callBack.onFailure
                    // returns, so it also includes however long that handler ran.
                    callBack.onFailure(e)
                    recordLatency(operationName, startTime, System.currentTimeMillis())
                }

                override fun onFetch(sourceType: ApolloInterceptor.FetchSourceType) = callBack.onFetch(sourceType)

                override fun onResponse(response: ApolloInterceptor.InterceptorResponse) {
                    // Timed in the same order as onFailure, so failed and successful calls both
                    // yield a metric. If onResponse fires more than once for a call, each firing
                    // records its own latency measured from the same startTime.
                    callBack.onResponse(response)
                    recordLatency(operationName, startTime, System.currentTimeMillis())
                }
            }
        )
    }
}
