/*
 * Fetches one tile's labels over the network, stores them in the tile cache under the
 * type-prefixed key, and returns them.
 */
package com.torsazo.sdk.internal

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

class TileCacheStore(
    private val source: TileLayer,
    private val repository: TileLoader2,
    private val tile: TileZXY
) {

    suspend fun run(): List<DataLabel> = coroutineScope {
        // Stops before fetching if the job is already cancelled.
        ensureActive()
        val labels = coroutineScope { TileFetcher(source, tile, repository).fetch() }
        val key = tile.withPrefix(source.config.type)
        repository.tileCache.putAndEmit(key, labels)
        labels
    }
}
