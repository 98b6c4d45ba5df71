/*
 * Turns the consumer-profile query result into a Flow that emits one RMNConsumerProfileModel. A
 * missing consumer or profile does not fail: first name and email fall back to empty strings,
 * while last name and phone stay null. Any Exception raised while building or emitting the model
 * is logged to New Relic as a major mapping error and rethrown to the collector.
 */
package com.obdato.functional.agent.domain.internal.mapper

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.queries.GetRMNConsumerProfileQuery
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.mapper.RMNConsumerProfileMapper
import com.obdato.functional.agent.domain.model.ConsumerProfile
import com.obdato.functional.agent.domain.model.RMNConsumerProfileModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class RMNConsumerProfileMapperImpl @Inject constructor(
    private val tracker: RDCTrackerManager,
) : RMNConsumerProfileMapper {

    override fun mapConsumerProfile(
        response: GetRMNConsumerProfileQuery.Data
    ): Flow<RMNConsumerProfileModel> = flow {
        try {
            val profileResponse = response.consumer?.profile

            // firstName and emailAddress are defaulted with orEmpty, but lastName and phoneNumber
            // pass null through. So with a null profile, all four fields are either "" or null.
            val consumerProfile = ConsumerProfile(
                firstName = profileResponse?.first_name.orEmpty(),
                lastName = profileResponse?.last_name,
                phoneNumber = profileResponse?.phone_number,
                emailAddress = profileResponse?.email_address.orEmpty(),
            )

            emit(RMNConsumerProfileModel(profile = consumerProfile))
        } catch (e: Exception) {
            // The same action as in the connections mapper is logged here, so both mappers'
            // failures share one event name.
            trackMappingError(e)
            throw e
        }
    }

    private fun trackMappingError(throwable: Throwable) {
        tracker.logEvent(
            event = TrackingEvent.HandledException(
                action = Action.RMN_AGENT_CONSUMER_MAPPING_ERROR,
                throwable = throwable,
                group = DevAnalyticGroup.GENERAL,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }
}
