/*
 * Returns a tile's cached labels if present. Otherwise the tile's zoom chooses between fetching
 * and caching, TileRenderLambda above the data range, or a cached empty list below it.
 */
package com.torsazo.sdk.internal

import kotlinx.coroutines.coroutineScope

class TileLoader(
    private val tile: TileZXY,
    private val source: TileLayer,
    private val repository: TileLoader2
) {
    suspend fun load(): List<DataLabel> {
        val key = tile.withPrefix(source.config.type)
        repository.tileCache.getList(key)?.let {
            return it
        }
        val zoom = source.config
        val z = tile.z
        return when {
            (z in zoom.dataMinZoom..zoom.dataMaxZoom) -> TileCacheStore(source, repository, tile).run()
            z > zoom.dataMaxZoom -> TileRenderLambda(source, repository, tile).run()
            // Below the data zoom range: cache an empty result for the tile.
            else -> emptyList<DataLabel>().also {
                repository.tileCache.putAndEmit(key, it)
            }
        }
    }
}
