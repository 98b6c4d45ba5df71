/*
 * Extension that reports a caught exception. HTTP and unexpected retrofit failures are first sent
 * to New Relic as major handled exceptions, tagged with the caller's action and group. The error
 * log happens on every call.
 */
package com.belvelix.realtor.tokenmanagement.extenstions

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.adapter.RetrofitException
import com.belvelix.realtor_core.network.tracking.enums.Action

fun Exception.logException(trackerManager: RDCTrackerManager, action: Action, group: DevAnalyticGroup) {
    // Any other error type, and any exception that is not a RetrofitException, skips tracking and
    // is only logged.
    if (this is RetrofitException &&
        (errorType == RetrofitException.ErrorType.HTTP || errorType == RetrofitException.ErrorType.UNEXPECTED)
    ) {
        // The exception itself is attached, so tracking gets its details.
        val trackingEvent = TrackingEvent.HandledException(action, this, group = group, severity = SeverityLevel.MAJOR)
        val trackingDestination = TrackingDestination.NEW_RELIC
        trackerManager.logEvent(trackingEvent, trackingDestination)
    }
    // Runs for every exception, after any tracking above.
    RealtorLog.e(this)
}
