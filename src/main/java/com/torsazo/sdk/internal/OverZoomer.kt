/*
 * Rebuilds map features for a tile deeper than a target zoom from the features of its ancestor at
 * that zoom. splitTile recurses up to the ancestor and fetches its features through the block. On
 * the way back down it applies one step per level: subtract the child quadrant's offset and double
 * every coordinate. Pixel outlines use offsets multiplied by scale, while JTS geometries use raw
 * offsets in the 4096-unit tile extent. Features that leave the tile square, or whose transform
 * throws, are dropped.
 */
package com.torsazo.sdk.internal

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Envelope
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.MultiPolygon
import org.locationtech.jts.geom.Polygon

@Instrumented
internal object OverZoomer {
    /**
     * Square of the 4096-unit tile extent; a feature survives a zoom step only if its whole scaled
     * geometry lies inside it.
     */
    internal val WORLD_BOUNDS = GeometryFactory()
        .toGeometry(Envelope(0.0, 4096.0, 0.0, 4096.0))

    internal suspend fun splitTile(
        tile: TileZXY,
        zoom: Int,
        scale: Float,
        block: suspend (TileZXY) -> List<MapFeature>
    ): List<MapFeature> {
        // At or above the target zoom the block supplies the features directly, so the recursion
        // depth is tile.z minus zoom.
        if (tile.z <= zoom) {
            return block(tile)
        }

        // Integer halving gives the ancestor one level up; for example, tile (15, 5, 3) has parent
        // (14, 2, 1).
        val parentTile = TileZXY(
            tile.z - 1,
            tile.x / 2,
            tile.y / 2
        )

        // Offset of this tile inside its parent, in parent tile units
        val xOffset = (tile.x % 2) * 2048
        val yOffset = (tile.y % 2) * 2048
        // Same offset in pixel units: with scale 2, an odd x gives xOffset 2048 and pixelXOffset
        // 4096.
        val pixelXOffset = xOffset * scale
        val pixelYOffset = yOffset * scale

        // Each recursion level doubles coordinates again, so a tile two levels below zoom sees
        // ancestor coordinates scaled by four once its offsets are removed.
        return splitTile(parentTile, zoom, scale, block)
            .mapNotNull { polygon ->
                try {
                    val newEntityPolygons = polygon.coordinates.map { polygon ->
                        EntityPolygon(
                            polygon.points.map { point ->
                                PolygonPoint(
                                    x = (point.x - pixelXOffset) * 2f,
                                    y = (point.y - pixelYOffset) * 2f
                                )
                            }
                        )
                    }
                    // For example, a yOffset of 2048 maps geometry point (1000, 3000) to (2000,
                    // 1904), which is back inside 0..4096.
                    val scaledGeometry = scaleGeometry(polygon.geometry, xOffset, yOffset)
                    val scaledSource: PolygonPoint? = polygon.source?.let { point ->
                        PolygonPoint(
                            x = (point.x - pixelXOffset) * 2f,
                            y = (point.y - pixelYOffset) * 2f
                        )
                    }
                    // Containment needs the whole geometry inside, so features crossing the tile
                    // edge are discarded rather than clipped.
                    if (WORLD_BOUNDS.contains(scaledGeometry)) {
                        when (polygon) {
                            is Parcel2 -> polygon.copy(
                                coords = newEntityPolygons,
                                geometry = scaledGeometry,
                                source = scaledSource
                            )
                            is H3Cell -> polygon.copyWith(
                                coords = newEntityPolygons,
                                geometry = scaledGeometry
                            )
                            is PostalCode -> polygon.copy(
                                coords = newEntityPolygons,
                                geometry = scaledGeometry
                            )
                            is Neighborhood2 -> polygon.copyWith(
                                coords = newEntityPolygons,
                                geometry = scaledGeometry
                            )
                        }
                    } else {
                        null
                    }
                } catch (error: Exception) {
                    // Any failure, such as an unsupported geometry type from scaleGeometry, drops
                    // only this feature.
                    LogInstrumentation.d("TH", "Over zooming error $error")
                    null
                }
            }
    }

    internal fun scaleGeometry(geometry: Geometry, xOffset: Int, yOffset: Int): Geometry {
        return when (geometry) {
            is Polygon -> {
                val factory = geometry.factory
                scalePolygon(geometry, xOffset, yOffset, factory)
            }
            is MultiPolygon -> {
                val factory = geometry.factory
                val polygons = (0 until geometry.numGeometries).map { i ->
                    val poly = geometry.getGeometryN(i) as Polygon
                    scalePolygon(poly, xOffset, yOffset, factory)
                }
                factory.createMultiPolygon(polygons.toTypedArray())
            }
            else -> throw IllegalArgumentException(
                "Unsupported geometry type: " + geometry.javaClass.simpleName
            )
        }
    }

    /**
     * Maps each ring coordinate as (c - offset) * 2, with offsets in tile-extent units.
     */
    internal fun scaleRing(ring: LineString, xOffset: Int, yOffset: Int, factory: GeometryFactory): LinearRing {
        val scaledCoordinates = ring.coordinates.map { coord ->
            Coordinate(
                (coord.x - xOffset) * 2,
                (coord.y - yOffset) * 2
            )
        }.toTypedArray()
        // createLinearRing requires a closed ring, so the last slot is set to the first coordinate
        // object.
        scaledCoordinates[scaledCoordinates.lastIndex] = scaledCoordinates.first()
        return factory.createLinearRing(scaledCoordinates)
    }

    internal fun scalePolygon(polygon: Polygon, xOffset: Int, yOffset: Int, factory: GeometryFactory): Polygon {
        // Scale the outer ring
        val scaledExteriorRing = scaleRing(polygon.exteriorRing, xOffset, yOffset, factory)

        // Scale all interior rings
        val scaledInteriorRings = (0 until polygon.numInteriorRing).map { i ->
            scaleRing(polygon.getInteriorRingN(i), xOffset, yOffset, factory)
        }

        // Create new polygon with scaled rings
        return factory.createPolygon(
            scaledExteriorRing,
            scaledInteriorRings.toTypedArray()
        )
    }
}
