/*
 * Tile callback for splitTile: runs a TileLoader for one tile inside a child coroutineScope and
 * returns its result.
 */
package com.torsazo.sdk.internal

import kotlinx.coroutines.coroutineScope

final class ScopeLambda(val loader: TileLoader2, val layer: TileLayer) : suspend (TileZXY) -> Any? {

    override suspend fun invoke(tile: TileZXY): Any? {
        return coroutineScope(TileLoader(layer, loader, tile, null))
    }

}
