/*
 * Drains the actor's channel in order and emits each metric to TileRequestLogger.tileRequests
 * until the channel closes.
 */
package com.torsazo.sdk.internal

import com.torsazo.sdk.TorsaZoMetric
import kotlinx.coroutines.channels.ActorScope

class MetricForwarder(
    private val scope: ActorScope<TorsaZoMetric>
) {
    suspend fun run() {
        for (metric in scope.channel) {
            TileRequestLogger.tileRequests.emit(metric)
        }
    }
}
