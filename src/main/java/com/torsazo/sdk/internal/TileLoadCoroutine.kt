/*
 * Builds one map tile from the layers configured for the given zoom. A visible-tile collector runs
 * first on the main thread, then a request step runs with the same renderedKeys set. Any failure
 * in the request step gives a null tile.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.Tile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun TorsaZoMapLayer.createTile(zoom: Int, x: Int, y: Int): Tile? {
    val renderedKeys = mutableSetOf<Any>()
    val activeLayers = tileLayer.configStore.layersForZoom(zoom)
    // This is null when no layer is configured for the zoom, and that null is passed on to the
    // collector.
    val primaryLayer = activeLayers.firstOrNull()

    // withContext suspends until the collector finishes, so renderedKeys is fully filled before
    // the request step reads it.
    withContext(Dispatchers.Main) {
        VisibleTileCollector(this@createTile, renderedKeys, primaryLayer).run()
    }

    // A failed tile load yields no tile instead of an error
    return try {
        coroutineScope {
            RequestLoggingCoroutine(activeLayers, zoom, x, y, renderedKeys, tileLayer).run()
        }
    } catch (e: Throwable) {
        null
    }
}
