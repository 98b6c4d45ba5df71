/*
 * Measures how long each Apollo GraphQL operation takes and reports it to New Relic. intercept
 * notes a start time, then on every emitted response, and on an upstream failure before
 * rethrowing, passes the elapsed milliseconds to trackLatency. trackLatency maps the operation
 * name to a TraceAction and records a metric under the subclass's analytic group. Names with no
 * mapping are instead reported as a major handled exception, and no latency is recorded for them.
 */
package com.belvelix.network.graphql.interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.TraceAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/**
 * Subclasses only choose the analytics group. The timing, the name mapping and the reporting all
 * live here and go through the one injected trackerManager.
 */
abstract class BaseGqlLatencyAnalyticInterceptor(private val trackerManager: RDCTrackerManager) : ApolloInterceptor {

    /**
     * Takes start and end as wall-clock milliseconds. For example, start 1000 and end 1350 gives a
     * metric of 350.
     */
    private fun trackLatency(operationName: String, startTime: Long, endTime: Long) {
        val traceAction = traceActionFor(operationName)
        // An unmapped operation produces this exception event each time it emits or fails, not
        // just once.
        if (traceAction == null) {
            trackerManager.trackEvent(
                TrackingEvent.HandledException(
                    error = NotImplementedError("$operationName has not been added into TraceAction for latency monitoring"),
                    severityLevel = SeverityLevel.MAJOR,
                ),
                TrackingDestination.NEW_RELIC,
            )
        } else {
            val latency = endTime - startTime
            trackerManager.trackEvent(
                TrackingEvent.TrackMetric(
                    traceAction = traceAction,
                    metric = latency,
                    group = getAnalyticGroup(),
                ),
                TrackingDestination.NEW_RELIC,
            )
        }
    }

    /**
     * Matches by exact, case-sensitive name, so "getSchool" and "GetSchool" differ. Several names
     * share one action, such as getProperties and getPropertiesById, or getSchools and getSchool.
     */
    private fun traceActionFor(operationName: String): TraceAction? {
        val traceAction = when (operationName) {
            "getProperties" -> TraceAction.GRAPHQL_GET_PROPERTIES_PERFORMANCE
            "getPropertiesById" -> TraceAction.GRAPHQL_GET_PROPERTIES_PERFORMANCE
            "getSchools" -> TraceAction.GRAPHQL_GET_SCHOOL_SEARCH_PERFORMANCE
            "getSchool" -> TraceAction.GRAPHQL_GET_SCHOOL_SEARCH_PERFORMANCE
            "GetSurroundingsCardData" -> TraceAction.GRAPHQL_GET_LOCAL_DATA_QUERY_PERFORMANCE
            "getFavoriteProperties" -> TraceAction.GRAPHQL_GET_FAVORITE_PROPERTIES_QUERY_PERFORMANCE
            "favoriteProperty" -> TraceAction.GRAPHQL_SAVE_PROPERTY_MUTATION_PERFORMANCE
            "deleteFavoriteProperty" -> TraceAction.GRAPHQL_DELETE_SAVED_PROPERTY_MUTATION_PERFORMANCE
            "getPropertyNotifications" -> TraceAction.GRAPHQL_GET_PROPERTY_NOTIFICATIONS_QUERY_PERFORMANCE
            "getFeedbackLinkCreate" -> TraceAction.GRAPHQL_CREATE_FEEDBACK_LINK_MUTATION_PERFORMANCE
            "getNotificationSettings" -> TraceAction.GRAPHQL_USER_PREFERENCES_QUERY_PERFORMANCE
            "updateNotificationSettings" -> TraceAction.GRAPHQL_USER_PREFERENCES_MUTATION_PERFORMANCE
            "updateNotificationDeviceSettings" -> TraceAction.GRAPHQL_DEVICE_USER_PREFERENCES_MUTATION_PERFORMANCE
            "deleteContactProperty" -> TraceAction.GRAPHQL_DELETE_CONTACTED_PROPERTY_MUTATION_PERFORMANCE
            "hideListing" -> TraceAction.GRAPHQL_HIDE_LISTING_MUTATION_PERFORMANCE
            "unHideListing" -> TraceAction.GRAPHQL_UNHIDE_LISTING_MUTATION_PERFORMANCE
            "getHiddenListings" -> TraceAction.GRAPHQL_GET_HIDDEN_LISTINGS_QUERY_PERFORMANCE
            "submitLeadYMAL" -> TraceAction.GRAPHQL_LEAD_SUBMISSION_MUTATION_PERFORMANCE
            "contactProperty" -> TraceAction.GRAPHQL_SAVE_CONTACTED_PROPERTY_MUTATION_PERFORMANCE
            "getContactedProperties" -> TraceAction.GRAPHQL_GET_CONTACTED_PROPERTIES_QUERY_PERFORMANCE
            "deleteSavedSearch" -> TraceAction.GRAPHQL_DELETE_SAVED_SEARCH_MUTATION_PERFORMANCE
            "createSavedSearch" -> TraceAction.GRAPHQL_CREATE_SAVED_SEARCH_MUTATION_PERFORMANCE
            "savedSearchExists" -> TraceAction.GRAPHQL_SAVED_SEARCH_EXISTS_QUERY_PERFORMANCE
            "getAgentAssigned" -> TraceAction.GRAPHQL_GET_ASSIGNED_AGENT_QUERY_PERFORMANCE
            "getSavedSearches" -> TraceAction.GRAPHQL_GET_SAVED_SEARCHES_QUERY_PERFORMANCE
            "UpnestAutomatchAgents" -> TraceAction.GRAPHQL_AGENT_PROFILE_PERFORMANCE
            "submitMovingLead" -> TraceAction.GRAPHQL_MOVING_LEAD_SUBMISSION_MUTATION_PERFORMANCE
            "getConnection" -> TraceAction.GRAPHQL_GET_USER_CONNECTIONS_QUERY_PERFORMANCE
            "updateConnection" -> TraceAction.GRAPHQL_CONNECTION_UPDATE_MUTATION_PERFORMANCE
            "getSchoolDistrict" -> TraceAction.GRAPHQL_GET_SCHOOL_DISTRICT_QUERY_PERFORMANCE
            "GetListingDetailQuery" -> TraceAction.GRAPHQL_GET_HOME_DETAILS_QUERY_PERFORMANCE
            "GetSpotOffer" -> TraceAction.GRAPHQL_GET_SPOT_OFFER
            "UpnestEligibilityQuery" -> TraceAction.GRAPHQL_UPNEST_ELIGIBILITY_PERFORMANCE
            "initiatePasswordRequest" -> TraceAction.GRAPHQL_RESET_PASSWORD_MUTATION_PERFORMANCE
            "addDeviceToken" -> TraceAction.GRAPHQL_ADD_DEVICE_TOKEN_MUTATION_PERFORMANCE
            "deleteDeviceToken" -> TraceAction.GRAPHQL_DELETE_DEVICE_TOKEN_MUTATION_PERFORMANCE
            "AddClaimedProperty" -> TraceAction.GRAPHQL_ADD_CLAIMED_HOME_PERFORMANCE
            "GetClaimedProperties" -> TraceAction.GRAPHQL_GET_CLAIMED_HOMES_PERFORMANCE
            "GetCommuteTime" -> TraceAction.GRAPHQL_GET_COMMUTE_TIME_PERFORMANCE
            "GetMortgageRate" -> TraceAction.GRAPHQL_GET_FINANCE_RATES_QUERY_PERFORMANCE
            "GetMortgageCalculationQuery" -> TraceAction.GRAPHQL_GET_MONTHLY_MORTGAGE_CALCULATION_QUERY_PERFORMANCE
            "DiscoverFeed" -> TraceAction.GRAPHQL_DISCOVER_FEED_PERFORMANCE
            "getPropertyNotes" -> TraceAction.GRAPHQL_GET_PROPERTY_NOTES_QUERY_PERFORMANCE
            "CreatePropertyNote" -> TraceAction.GRAPHQL_CREATE_PROPERTY_NOTE_MUTATION_PERFORMANCE
            "UpdatePropertyNote" -> TraceAction.GRAPHQL_UPDATE_PROPERTY_NOTE_MUTATION_PERFORMANCE
            "DeletePropertyNote" -> TraceAction.GRAPHQL_DELETE_PROPERTY_NOTE_MUTATION_PERFORMANCE
            "inviteCollaborator" -> TraceAction.GRAPHQL_INVITE_COLLABORATOR_MUTATION_PERFORMANCE
            "GetSimilarHomes" -> TraceAction.GRAPHQL_SIMILAR_HOMES_QUERY_PERFORMANCE
            "IdentityGraphMobileVisitorAdd" -> TraceAction.GRAPHQL_IDENTITY_MOBILE_VISITOR_ADD_MUTATION_PERFORMANCE
            "GetGeoStatistics" -> TraceAction.GRAPHQL_GET_GEO_STATISTICS_PERFORMANCE
            else -> return null
        }
        return traceAction
    }

    /**
     * startTime is taken when intercept is called, not when the returned cold flow is collected,
     * so any delay before collection counts toward latency. An operation that emits several
     * responses reports each one against the same start, so later emissions show the total time
     * elapsed so far.
     */
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        // The name is read once, so both the success and failure paths report under the same
        // operation.
        val operationName = request.operation.name()
        val startTime = System.currentTimeMillis()
        return chain.proceed(request)
            .onEach {
                val endTime = System.currentTimeMillis()
                trackLatency(operationName, startTime, endTime)
            }
            .catch {
                val endTime = System.currentTimeMillis()
                trackLatency(operationName, startTime, endTime)
                // The error is rethrown after tracking, so callers still receive the failure.
                throw it
            }
    }

    /**
     * Called on each mapped tracking call, and supplies the group attached to the latency metric.
     */
    abstract fun getAnalyticGroup(): DevAnalyticGroup
}
