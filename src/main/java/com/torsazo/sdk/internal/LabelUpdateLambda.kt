/*
 * Completes a deferred viewport request once every tile it needs is cached. Under the manager's
 * viewport lock it reads the pending request and passes the cached tiles to processViewPortData
 * with the first config for the request's zoom. It then clears the request.
 */
package com.torsazo.sdk.internal

import kotlinx.coroutines.sync.withLock

internal class LabelUpdateLambda(
    private val manager: ViewportDataProcessor,
) {
    suspend fun invoke(tile: String) {
        manager.viewPortLock.withLock {
            val pending = manager.pendingRequest
            if (pending == null) return@withLock

            // If any tile is still missing, the request stays pending and a later call retries it.
            val tilesPresent = manager.tileRepository.tileCache.containsAll(pending.tiles)

            if (!tilesPresent) return@withLock

            pending.tiles.toString()

            val cachedDataTiles =
                manager.tileRepository.tileCache.getAllPresent(pending.tiles)
            val config = manager.configDispatcher.configHoldersForZoom(pending.zoom).firstOrNull()

            // With no config for this zoom, the request is kept rather than cleared.
            if (config == null) {
                pending.tiles.toString()
            } else {
                manager.processViewPortData(
                    configHolder = config,
                    tiles = cachedDataTiles,
                    bounds = pending.bounds,
                    zoomLevel = pending.zoom,
                )

                manager.pendingRequest = null
            }
        }
    }
}
