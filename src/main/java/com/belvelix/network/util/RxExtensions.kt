/*
 * Adds analytics around Rx network requests. trackRequestEvents starts a named trace and logs an
 * optional custom event on each subscription, then stops the trace on completion or error. Errors
 * go through trackHandledError, which logs every error and reports only HTTP or unexpected
 * Retrofit failures to New Relic.
 */
package com.belvelix.network.util

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.foundation.analytics.rxExtensions.AnalyticEventActions
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.adapter.RetrofitException
import com.belvelix.realtor_core.network.tracking.enums.Action
import io.reactivex.rxjava3.core.Observable

fun Throwable.trackHandledError(trackerManager: RDCTrackerManager, action: Action, group: DevAnalyticGroup) {
    val retrofitError = this as? RetrofitException
    // A throwable that is not a RetrofitException gives a null errorType here, so it is only
    // logged, as is a Retrofit error of any other type.
    if (retrofitError?.errorType ==  RetrofitException.ErrorType.HTTP || retrofitError?.errorType == RetrofitException.ErrorType.UNEXPECTED) {
        trackerManager.logEvent(
            TrackingEvent.HandledException(action, this, group = group, severity = SeverityLevel.MAJOR),
            TrackingDestination.NEW_RELIC
        )
    }

    RealtorLog.e(this)
}

fun <T : Any> Observable<T>.trackRequestEvents(
    analyticEventActions: AnalyticEventActions,
    trackerManager: RDCTrackerManager,
    devAnalyticGroup: DevAnalyticGroup = DevAnalyticGroup.AUTHENTICATION
): Observable<T> {
    // doOnTerminate sits before doOnError, so on an error the trace is stopped before the error is
    // tracked. Disposing without a terminal event runs neither.
    return this.doOnSubscribe {
        trackerManager.startTrace(analyticEventActions.traceAction.name, group = devAnalyticGroup)
        analyticEventActions.customAction?.let { action ->
            trackerManager.logEvent(TrackingEvent.Custom(action, group = devAnalyticGroup))
        }
    }
        .doOnTerminate { logTerminated(trackerManager, analyticEventActions) }
        .doOnError { error ->
            error.trackHandledError(trackerManager, analyticEventActions.errorAction, devAnalyticGroup)
        }
}

private fun logTerminated(manager: RDCTrackerManager, actions: AnalyticEventActions) {
    // The trace is keyed by traceAction.name, the same name passed to startTrace.
    manager.stopTrace(actions.traceAction.name)
}
