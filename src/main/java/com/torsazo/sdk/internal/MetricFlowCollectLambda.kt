package com.torsazo.sdk.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@JvmName("collectMetricFlow")
internal suspend fun TileLayerManager.collectMetricFlow() {
    // collect finishes each main-thread dispatch before taking the next metric.
    TileRequestLogger.tileRequestFlow.collect { metric ->
        val metricDispatchLambda = MetricDispatchLambda(this, metric)
        withContext(Dispatchers.Main) { metricDispatchLambda.dispatch() }
    }
}
