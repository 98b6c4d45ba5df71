/*
 * Holds one metric and hands it to the reporter's callback on dispatch.
 */
package com.torsazo.sdk.internal

import com.torsazo.sdk.TorsaZoMetric

internal class MetricDispatchLambda(

    private val reporter: TileLayerManager,

    private val metric: TorsaZoMetric

) {

    fun dispatch() = reporter.callback.onMetric(metric)

}
