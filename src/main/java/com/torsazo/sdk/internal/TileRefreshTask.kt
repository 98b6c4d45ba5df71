package com.torsazo.sdk.internal

import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.coroutineScope

/**
 * Replaces the tile overlay, resets the controller state and reloads data for the visible region of [map].
 *
 * @property controller Owning [TileLayerManager].
 * @property map Current Google map, or null.
 */
class TileRefreshTask(
  private val controller: TileLayerManager,
  private val map: GoogleMap?,
) {

    suspend fun run(): Unit? {
        controller.replaceTileOverlay()
        controller.callback.onUpdate(null)
        controller.closed.set(false)
        // The overlay swap, empty update and reopening still run without a map; only the reload is
        // skipped, returning null.
        val googleMap = map ?: return null
        val bounds = googleMap.projection.visibleRegion
        val zoom = googleMap.cameraPosition.zoom.toInt()
        // coroutineScope keeps run suspended until the viewport load finishes.
        coroutineScope {
            ViewportAnalyticsCoroutine(
                controller = controller,
                zoom = zoom,
                bounds = bounds
            ).run()
        }
        return Unit
    }
}
