package com.belvelix.realtor.braze

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.notification.BrazeListingAlert
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

/**
 * Braze notification tracking for New Relic analytics.
 */
class BrazeNewRelicNotificationTracker @Inject constructor(
    private val trackerManager: RDCTrackerManager,
    private val gson: Gson,
) {
    companion object {
        private val TAG = BrazeNewRelicNotificationTracker::class.java.simpleName
        private const val IS_PIDS_EMPTY = "isPidsEmpty"
    }

    /**
     * Validates the PIDS JSON string from a push notification payload.
     *
     * @return A [PidsValidationResult] where:
     *   - isValid: true if the JSON parsed without errors (null is treated as failure)
     *   - isEmpty: true if blank or the parsed array contains no items
     */
    private fun validatePids(pids: String): PidsValidationResult {
        // Outcomes: blank gives (false, true); JSON "null" gives (false, true); "[]" gives (true,
        // true); a non-empty array gives (true, false); bad syntax gives (false, false).
        if (pids.isBlank()) return PidsValidationResult(isValid = false, isEmpty = true)

        return try {
            val parsedArray = gson.fromJson(pids, Array<BrazeListingAlert>::class.java)
            val isValid = parsedArray != null
            // Gson returns null for the literal "null" rather than throwing, so this is treated as
            // both invalid and empty.
            val isEmpty = parsedArray == null || parsedArray.isEmpty()
            PidsValidationResult(isValid, isEmpty)
        } catch (e: JsonSyntaxException) {
            RealtorLog.e(TAG, "Failed to parse pids JSON", e)
            // Emptiness is unknown after a parse failure, so it is reported as false.
            PidsValidationResult(isValid = false, isEmpty = false)
        }
    }

    private data class PidsValidationResult(
        val isValid: Boolean,
        val isEmpty: Boolean,
    )

    private fun trackMalformedPayloadIfNeeded(payloadMap: Map<String, String>) {
        /**
         * Copied so that adding isPidsEmpty never changes the caller's map.
         */
        val newPayloadMap = payloadMap.toMutableMap()

        /**
         * A payload without a "pids" key is never reported as malformed.
         */
        payloadMap["pids"]?.let { pids ->
            val result = validatePids(pids)
            // The event fires for any invalid or empty pids, with isPidsEmpty telling the two
            // apart.
            if (!result.isValid || result.isEmpty) {
                newPayloadMap[IS_PIDS_EMPTY] = result.isEmpty.toString()
                trackNewRelicEvent(
                    action = Action.PUSH_NOTIFICATIONS_RECEIVED_WITH_MALFORMED_PAYLOAD,
                    attributes = newPayloadMap,
                )
            }
        }
    }

    /**
     * Track an event to New Relic.
     */
    private fun trackNewRelicEvent(
        action: Action,
        attributes: Map<String, String>,
    ) {
        trackerManager.logEvent(
            event =
                TrackingEvent.Custom(
                    action = action,
                    attributes = attributes,
                    group = DevAnalyticGroup.MARKETING_ANALYTICS,
                ),
            destination = TrackingDestination.NEW_RELIC,
        )
    }

    /**
     * Track a specific notification-related event.
     *
     * @param action Event type
     * @param attributes Event attributes
     */
    fun trackEvent(
        action: Action,
        attributes: Map<String, String>,
    ) {
        trackNewRelicEvent(
            action = action,
            attributes = attributes,
        )

        // after tracking the notification received event, we also check if the payload is malformed
        if (action == Action.NOTIFICATION_RECEIVED) {
            // The malformed-payload check runs only for NOTIFICATION_RECEIVED, and only after the
            // main event is logged.
            trackMalformedPayloadIfNeeded(attributes)
        }
    }
}
