package com.torsazo.sdk.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@JvmName("collectMetricFlow")
internal suspend fun TileLayerManager.collectMetricFlow() {
    // collectLatest cancels an unfinished main-thread dispatch when a newer metric arrives.
    TileRequestLogger.tileRequestFlow.collectLatest { metric ->
        val metricDispatchLambda = MetricDispatchLambda(this, metric)
        withContext(Dispatchers.Main) { metricDispatchLambda.dispatch() }
    }
}
