/*
 * Sends consumer preferences in a network request on the injected I/O dispatcher and reports the
 * outcome as a Result instead of throwing. The request is built from the domain object plus member
 * ID, platform, timestamp and tracking visitor ID. If the response succeeds with no error message,
 * a success event is tracked, the sent flag is set and the stored copy is cleared. Every other
 * outcome goes through one failure handler that stores the preferences as JSON, clears the sent
 * flag, tracks a handled exception and returns a failure.
 */
package com.belvelix.realtor.firsttimeuser.data.repository.internal

import com.google.gson.Gson
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.RDCNetworking
import com.belvelix.network.rest.consumer_profile_service.domain.SaveConsumerPreferencesRequest
import com.belvelix.realtor.firsttimeuser.data.repository.MobileConsumerPrefRepository
import com.belvelix.realtor.firsttimeuser.domain.model.ConsumerPreferencesDomain
import com.belvelix.realtor.firsttimeuser.domain.model.xMapToNetworkData
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.DateUtils
import com.belvelix.repositories.mobileconsumerpref.ConsumerPrefDataException
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MobileConsumerPrefRepositoryImpl(

    private val rdcNetworking: RDCNetworking,
    private val trackerManager: RDCTrackerManager,
    private val appConfig: AppConfig,
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val gson: Gson,
    private val ioDispatcher: CoroutineDispatcher
) : MobileConsumerPrefRepository {

    override suspend fun saveConsumerPreferences(consumerPreferencesDomain: ConsumerPreferencesDomain): Result<Unit> {
        return withContext(ioDispatcher) {
            try {
                val api = appConfig.c()
                // A missing member ID is sent as an empty string rather than failing.
                val memberId = userStore.memberId.orEmpty()
                val consumerPreferences = xMapToNetworkData(consumerPreferencesDomain)
                val source = consumerPreferencesDomain.source
                // The timestamp is taken when the request is built and formatted as an ISO 8601
                // UTC string.
                val receivedDate = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(Date())
                val adobeId = settings.trackingVisitorId
                val saveRequest = SaveConsumerPreferencesRequest(
                    api = api,
                    memberId = memberId,
                    consumerPreferences = consumerPreferences,
                    platform = CPS_PLATFORM_ANDROID,
                    source = source,
                    receivedDate = receivedDate,
                    adobeId = adobeId
                )
                val response = rdcNetworking.m0(saveRequest)
                if (response.isSuccessful) {
                    // A successful response can still carry an error message
                    val error = response.body()?.response?.error
                    // Only a non-empty message counts as an error, so a missing body or an empty
                    // string is treated as success.
                    if (!error.isNullOrEmpty()) {
                        handleConsumerPrefDataSendingFailure(
                            ConsumerPrefDataException(error),
                            consumerPreferencesDomain
                        )
                    } else {
                        trackApiSuccess()
                        // The sent flag is set and the saved JSON copy is cleared only after a
                        // clean response; the failure handler does the reverse.
                        userStore.consumerPrefSent = true
                        userStore.setConsumerPref(null)
                        Result.success(Unit)
                    }
                } else {
                    handleConsumerPrefDataSendingFailure(
                        ConsumerPrefDataException("Consumer Preference data sending failed with message: ${response.code()}"),
                        consumerPreferencesDomain
                    )
                }
            } catch (exception: Exception) {
                // Failures from mapping, request building and the call itself all reach the same
                // handler here.
                handleConsumerPrefDataSendingFailure(exception, consumerPreferencesDomain)
            }
        }
    }

    /**
     * All three failure paths share this handler, and it always returns Result.failure wrapping
     * the given exception, so callers can return its value directly.
     */
    private fun handleConsumerPrefDataSendingFailure(
        exception: Exception,
        consumerPreferencesDomain: ConsumerPreferencesDomain
    ): Result<Unit> {
        userStore.consumerPrefSent = false
        // Stores the whole domain object serialized with gson, so the data is kept when sending
        // fails.
        userStore.setConsumerPref(gson.toJson(consumerPreferencesDomain))
        trackerManager.e(
            trackingEvent = TrackingEvent.HandledException(
                action = Action.CONSUMER_PREF_DATA_SENT_FAILURE,
                cause = exception,
                devAnalyticGroup = DevAnalyticGroup.CONSUMER_PREFERENCES,
                severityLevel = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC,
        )
        return Result.failure(exception)
    }

    private fun trackApiSuccess() {
        trackerManager.e(
            trackingEvent = TrackingEvent.Custom(
                action = Action.CONSUMER_PREF_DATA_SENT_SUCCESS,
                devAnalyticGroup = DevAnalyticGroup.CONSUMER_PREFERENCES,
            ),
            TrackingDestination.NEW_RELIC,
        )
    }

    companion object {
        private const val CPS_PLATFORM_ANDROID = "Android"
    }
}
