/*
 * Reports a handled cryptography failure twice: as a debug log with the given tag, message and
 * error, then as a major-severity handled-exception event in the cryptography group sent to New
 * Relic.
 */
package com.obdato.foundation.cryptography.domain.errorHandling

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action

class CryptographyErrorHandler(
    private val rdcTrackerManager: RDCTrackerManager,
) {
    fun reportError(
        tag: String,
        message: String,
        error: Throwable,
        action: Action,
    ) {
        RealtorLog.d(tag, message, error)
        // Only the action and throwable reach the tracking event; tag and message go to the log
        // alone.
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                action = action,
                throwable = error,
                group = DevAnalyticGroup.CRYPTOGRAPHY,
                severity = SeverityLevel.MAJOR,
            ),
            TrackingDestination.NEW_RELIC,
        )
    }
}
