package com.torsazo.sdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Splits a tile down to the layer's maximum data zoom, stores the resulting list
 * in the loader's tile cache and returns that list.
 */
final class TileRenderLambda(val layer: TileLayer, val loader: TileLoader2, val tile: TileZXY) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // Stops before splitting if cancelled, so an abandoned request caches nothing.
        coroutineScope.ensureActive()
        val listQuads: List<*> = OverZoomer.splitTile(tile, layer.config.dataMaxZoom, loader.threshold, ScopeLambda(loader, layer))
        // The layer type in the key keeps the same tile from different layers apart.
        val key: String = tile.withPrefix(layer.config.type)
        loader.tileCache.putAndEmit(key, listQuads)
        return listQuads
    }

}
