/*
 * Runs a TileLoader for one tile, built from the layer, the target key and the holder's
 * tileRepository, inside coroutineScope.
 */
package com.torsazo.sdk.internal

import kotlinx.coroutines.coroutineScope

internal class PageLoadLaunchLambda(
    private val source: TileLayer,
    private val target: ShapeKey,
    private val holder: ViewportDataProcessor,
    private val key: String
) {

    suspend fun invoke() = coroutineScope { TileLoader(source, holder.tileRepository, target).run() }
}
