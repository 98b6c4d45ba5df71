/*
 * Bundles a viewport result: layer, optional analytics, labels and zoom.
 */
package com.torsazo.sdk.internal

internal data class ViewPortData(
    val configHolder: TileLayer,
    val analytics: ViewPortAnalytics?,
    val labels: Set<Any?>?,
    val zoom: Int
)
