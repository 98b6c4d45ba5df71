/*
 * Stand-in for the map-layer SDK's tile layer renderer (no registry serves the SDK): only the
 * members that the SDK's tasks and coroutines beside it call. It draws no tiles: its tile bitmap
 * is one blank tile, replacing the overlay does nothing, and every event goes to the callback.
 */
package com.torsazo.sdk.internal

import android.graphics.Bitmap
import com.torsazo.sdk.TorsaZoAnalyticsData
import com.torsazo.sdk.TorsaZoError
import com.torsazo.sdk.TorsaZoMetric
import java.util.concurrent.atomic.AtomicBoolean

class TileLayerManager(val callback: Callback) {

    /** Receives the layer's updates, stops, errors, metrics and view port analytics. */
    interface Callback {
        fun onUpdate(analytics: TorsaZoAnalyticsData?)
        fun onStop()
        fun onError(error: TorsaZoError)
        fun onMetric(metric: TorsaZoMetric)
        fun onViewPortData(analytics: TorsaZoAnalyticsData?)
    }

    val tileSize: Int = 256

    val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888

    val tileBitmap: Bitmap by lazy { Bitmap.createBitmap(tileSize, tileSize, bitmapConfig) }

    /** Set while the view port analytics are loading; cleared when the layer is cleared. */
    val closed = AtomicBoolean(false)

    fun replaceTileOverlay() = Unit
}
