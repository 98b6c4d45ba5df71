/*
 * For one zoom level, clears the selections of every non-persistent layer and then runs viewport
 * analytics for the visible region.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.VisibleRegion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

private class LabelRefreshJob(
    private val owner: TorsaZoMapLayer,
    private val zoom: Int,
    private val region: VisibleRegion
) {
    suspend fun run() {
        owner.tileLayer.configStore.layersForZoom(this.zoom).iterator().forEach { f ->
            if (!(f.config.layer.isPersistent)) {
                // Each removal runs on Dispatchers.Default and is awaited before the next layer is
                // checked.
                withContext(Dispatchers.Default) { PolylineRemover(owner, f.config.type).run() }
            }
        }
        // Starts only after all removals have finished.
        coroutineScope { viewportAnalyticsCoroutine(owner.tileLayer, zoom, region) }
    }
}
