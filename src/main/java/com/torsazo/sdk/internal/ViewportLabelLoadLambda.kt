/*
 * Checks whether the tiles covering the current visible region and zoom are all cached. It works
 * out the required tile URLs and checks them against the repository cache. If all are cached, it
 * clears the holder's pending request and processes the cached data. Otherwise it stores a
 * ViewPortDataRequest on the holder and starts a background load for each missing tile.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.VisibleRegion
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Instrumented
internal class ViewportLabelLoadLambda(
    private val region: VisibleRegion,
    private val source: TileLayer,
    private val zoom: Int,
    private val holder: ViewportDataProcessor
) {

    // Serves cached tiles when all are present; otherwise records a pending request and loads the missing ones.
    suspend fun CoroutineScope.invoke() {
        val required = TileMath.visibleTileUrls(
            region,
            source.config.type,
            zoom,
            false
        )
        val cached = holder.tileRepository.tileCache
        val bounds = region.latLngBounds

        if (!cached.containsAll(required)) {
            holder.pendingRequest =
                ViewPortDataRequest(required, bounds, zoom)

            val missingTile = cached.findMissing(required.map { it })
            LogInstrumentation.d("TH", "Pending view port request for $missingTile")

            missingTile.forEach { tile ->
                val key = TileKeyParser.parseTileKey(tile) ?: return@forEach
                // Each missing tile gets its own child coroutine of the receiver scope on
                // Dispatchers.Default, so the loads run side by side.
                launch(Dispatchers.Default) {
                    RegionLoadLaunchLambda(source, key, holder, tile).apply { invoke() }
                }
            }
        } else {
            holder.pendingRequest = null
            holder.processViewPortData(source, cached.getAllPresent(required), bounds, zoom)
        }
    }
}
