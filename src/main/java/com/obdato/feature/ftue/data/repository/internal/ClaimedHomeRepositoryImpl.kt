/*
 * Decides whether the current user has a claimed home by requesting claimed properties over the
 * network on the IO dispatcher. Inactive users get false without any request. A thrown exception
 * comes back as Result.failure, and any exception other than an Apollo network error is also
 * logged to New Relic as a major handled FTUE exception.
 */
package com.obdato.feature.ftue.data.repository.internal

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.feature.ftue.data.repository.ClaimedHomeRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ClaimedHomeRepositoryImpl @Inject constructor(
  private val userStore: IUserStore,
  private val rdcNetworking: RDCNetworking,
  private val trackerManager: RDCTrackerManager,
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ClaimedHomeRepository {

  override suspend fun fetchClaimedHomeStatusResult(): Result<Boolean> {
    // The activity check runs before the dispatcher switch, so an inactive user never triggers the
    // network call.
    return if (userStore.isActiveUser()) {
      withContext(ioDispatcher) {
        try {
          val response = rdcNetworking.getClaimedProperties()
          // True only when the response has no GraphQL errors, the user is signed in and the total
          // is at least 1. Missing data or a missing total counts as 0, so a total of 2 gives true
          // and null gives false.
          Result.success(
            !(response.hasErrors() || !userStore.isSignedIn() ||
              (response.data?.claimed_properties?.total ?: 0) < 1)
          )
        } catch (e: Exception) {
          trackException(e)
          Result.failure(e)
        }
      }
    } else {
      Result.success(false)
    }
  }

  private fun trackException(exception: Exception) {
    when (exception) {
      is ApolloNetworkException -> {
          // network failures are not reported
      }
      else -> {
        trackerManager.logEvent(
          TrackingEvent.HandledException(
            action = Action.CLAIM_HOME_ERROR,
            throwable = exception,
            group = DevAnalyticGroup.FTUE,
            severity = SeverityLevel.MAJOR
          ),
          TrackingDestination.NEW_RELIC
        )
      }
    }
  }

}
