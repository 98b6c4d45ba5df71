/*
 * Updates viewport labels and layer state for a zoom level and visible region. When no layer
 * exists for the zoom, the markers are cleared and the layer is reset on the main thread.
 * Otherwise, while holding the manager's mutex, it removes the markers of the parcel, h3, zipcode
 * and neighborhood layers that are out of range. It then either clears the layer or loads labels
 * for the viewport.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.VisibleRegion
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun TileLayerManager.viewportAnalytics(zoomLevel: Int, viewport: VisibleRegion) {
    val primaryLayer = configStore.layersForZoom(zoomLevel).firstOrNull()
    if (primaryLayer == null) {
        withContext(Dispatchers.Main) { MarkerClearer(labelManager).run() }
        withContext(Dispatchers.Main) { LayerResetTask(this@viewportAnalytics).run() }
        return
    }

    // Visibility and range are read before the lock is taken.
    val visible = primaryLayer.isVisible()
    val inRange = primaryLayer.isInRange(zoomLevel)

    mutex.withLock {
        // listOfNotNull skips any of these types that has no layer in the store.
        val overlappingLayers = listOfNotNull(configStore.layers["parcel"], configStore.layers["h3"], configStore.layers["zipcode"], configStore.layers["neighborhood"])

        // Drop the markers of layers that are out of range at this zoom
        for (tileLayer in overlappingLayers) {
            val type = tileLayer.config.type
            val isInRange = tileLayer.isInRange(zoomLevel)
            val hasMarkers = labelManager.labels[type]?.labels?.isNotEmpty() == true
            if (!isInRange && hasMarkers) {
                withContext(Dispatchers.Main) { RemoveMarkersLambda(labelManager, type).run() }
            }
        }

        // Clearing sets closed back to false, so the next visible pass runs the stop task again.
        if (!inRange && !visible) {
            closed.set(false)
            withContext(Dispatchers.Main) { LayerClearTask(this@viewportAnalytics).run() }
        } else {
            // getAndSet(true) makes the log line and stop task run only once, until closed is set
            // back to false.
            if (visible && !closed.getAndSet(true)) {
                LogInstrumentation.d("TH", "View port analytics are loading")
                withContext(Dispatchers.Main) { LayerStopTask(this@viewportAnalytics).run() }
            }
            coroutineScope { ViewportLabelLoadLambda(viewport, primaryLayer, zoomLevel, layerRenderer).run() }
        }
    }
}
