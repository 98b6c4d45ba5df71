/*
 * Turns cached tile geometries that match a layer, visible region and simplification level into
 * LatLng outlines. loadPolygons reads tiles from the TileCache and skips any tile whose key
 * ShapeRegistry cannot parse, as well as any part that is not a polygon. PolygonSplitter splits
 * each ring into visible parts. The cache's events are exposed as tileFlow.
 */
package com.torsazo.sdk.internal

import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.OkHttpClient
import org.locationtech.jts.geom.Polygon

internal class TileLoader2(configDispatcher: ConfigDispatcher, private val threshold: Float) {
    /**
     * Size is heap bytes divided by 2 MiB, capped at 100: a 256 MiB heap gives 268435456 / 1024 /
     * 2048 = 128, so 100, and a 128 MiB heap gives 64.
     */
    private val tileCache = TileCache(
        maxSize = minOf(Runtime.getRuntime().maxMemory() / 1024 / 2048, 100L).toInt()
    )
    val httpClient = OkHttpClient.Builder().build()
    val polygonIndex = TileDecoder()
    val tileFlow = tileCache.events.asSharedFlow()

    suspend fun loadPolygons(
        key: TileLayer,
        visibleBounds: Region,
        simplificationLevel: Int
    ): List<List<LatLng>> {
        val polygons = mutableListOf<List<LatLng>>()
        val startTime = System.currentTimeMillis()
        val tiles: List<Pair<String, Region>> =
            tileCache.getMatching(key, visibleBounds, simplificationLevel)
        for ((idStr, cachedTile) in tiles) {
            val id = ShapeRegistry.parseTileKey(idStr) ?: continue
            for (i in 0 until cachedTile.geometry.numGeometries) {
                val polygon = cachedTile.geometry.getGeometryN(i) as? Polygon ?: continue
                // Each polygon's interior rings are emitted before its exterior ring, and every
                // ring can yield several visible parts or none.
                for (j in 0 until polygon.numInteriorRing) {
                    val hole = polygon.getInteriorRingN(j).coordinates
                    for (part in PolygonSplitter.splitVisibleParts(hole)) {
                        polygons.add(
                            PolygonSplitter.toLatLngs(
                                id, part
                            )
                        )
                    }
                }

                val exterior = polygon.exteriorRing.coordinates
                for (part in PolygonSplitter.splitVisibleParts(exterior)) {
                    polygons.add(
                        PolygonSplitter.toLatLngs(
                            id, part
                        )
                    )
                }
            }
        }

        val loadTime = System.currentTimeMillis() - startTime
        return polygons.toList()
    }
}
