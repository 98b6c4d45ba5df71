package com.belvelix.foundation.analytics.usecase

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import javax.inject.Inject

/**
 * Keeps track of at most one running trace. Starting a new trace cancels the current one,
 * and cancel/stop end the current trace if there is one.
 */
class TraceSessionImpl @Inject constructor(
    private val trackerManager: RDCTrackerManager
) : TraceSession {
    private var currentTraceName: String? = null

    override fun start(traceName: String, group: DevAnalyticGroup) {
        if (currentTraceName != null) {
            // Only one trace is tracked, so a trace already running is cancelled before the new
            // one starts.
            cancel()
        }

        currentTraceName = traceName

        trackerManager.startTrace(
            traceName = traceName,
            group = group
        )
    }

    override fun cancel() {
        // Does nothing when no trace is running, so repeated cancel or stop calls reach the
        // tracker only once.
        currentTraceName?.let { traceName ->
            trackerManager.cancelTrace(traceName)
            currentTraceName = null
        }
    }

    override fun stop() {
        currentTraceName?.let { traceName ->
            trackerManager.stopTrace(traceName)
            currentTraceName = null
        }
    }
}
