/*
 * Decides whether the current user has a claimed home by fetching their claimed properties.
 * Inactive users get success(false) at once. For other users the request runs on the injected IO
 * dispatcher, and the answer combines the response errors, the signed-in state and the
 * claimed-property total. Any exception thrown during the request is passed to trackException and
 * then returned as Result.failure, so callers get the failure instead of catching it.
 */
package com.belvelix.realtor.firsttimeuser.data.repository.internal

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.firsttimeuser.data.repository.ClaimedHomeRepository
import com.belvelix.realtor.queries.GetClaimedPropertiesQuery
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ClaimedHomeRepositoryImpl(
    private val userStore: IUserStore,
    private val rdcNetworking: RDCNetworking,
    private val trackerManager: RDCTrackerManager,
    private val ioDispatcher: CoroutineDispatcher
) : ClaimedHomeRepository {

    /**
     * Apollo network exceptions are not reported. Every other exception is sent to New Relic as a
     * major FTUE claim-home error.
     */
    private fun trackException(exception: Exception) {
        if (exception !is ApolloNetworkException) {
            trackerManager.e(
                event = TrackingEvent.HandledException(
                    action = Action.CLAIM_HOME_ERROR,
                    exception = exception,
                    devGroup = DevAnalyticGroup.FTUE,
                    severityLevel = SeverityLevel.MAJOR
                ),
                trackingDestination = TrackingDestination.NEW_RELIC
            )
        }
    }

    override suspend fun fetchClaimedHomeStatusResult(): Result<Boolean> {
        // Inactive users get success(false) without any request and without switching dispatchers.
        if (userStore.isActiveUser().not()) {
            return Result.success(false)
        }

        return withContext(ioDispatcher) {
            try {
                val result = rdcNetworking.getClaimedProperties()
                // A claimed home requires an error-free response, a signed-in user and at least one claimed property
                Result.success(
                    !(result.hasErrors() || userStore.isSignedIn() == false || (result.data?.claimed_properties?.total
                        ?: 0) < 1)
                )
            } catch (e: Exception) {
                // The exception is reported before it is wrapped, so the caller receives the same
                // exception inside the failure.
                trackException(e)
                Result.failure(e)
            }
        }
    }
}
