/*
 * Cuts vector-tile geometry to the tile square and turns tile-local points into map coordinates.
 * splitVisibleParts walks a path in the 0..4096 tile extent and keeps each run of inside points,
 * calling clipSegment to add where the path enters and leaves. toLatLngs maps points to latitude
 * and longitude by the inverse Web Mercator formula, using the tile's z/x/y.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.sinh
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Envelope
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.Point

internal object GeometryClipper {

    fun clipSegment(
        inBound: Coordinate,
        outOfBound: Coordinate,
        min: Double,
        max: Double,
    ): Coordinate? {

        val bounds = Envelope(min, max, min, max)
        val boundsPolygon = GeometryFactory().toGeometry(bounds)

        val segmentGeom = GeometryFactory().createLineString(
            arrayOf(outOfBound, inBound)
        )

        // The line runs from the outside point to the inside one; a line result yields its first
        // coordinate, a point its only one, anything else null.
        val result = segmentGeom.intersection(boundsPolygon)

        val finalCoordinate = when (result) {
            is LineString -> {
                if (result.coordinates.isEmpty())
                    return null
                result.coordinates.first()
            }

            is Point -> result.coordinate
            else -> null
        }

        // Null when the found point equals inBound, so callers never add a copy of a point they
        // already hold.
        return finalCoordinate?.takeIf { it != inBound }
    }

    fun toLatLngs(tile: TileZXY, coords: List<Coordinate>): ArrayList<LatLng> {

        val latLngs = ArrayList<LatLng>(coords.size)

        coords.forEach { coord ->

            val x = tile.x;
            val y = tile.y;
            val zoom = tile.z;

            val xt = coord.x;
            val yt = coord.y;

            // Example: z 0, tile 0/0, point (2048, 2048) gives n 1, nx and ny 0.5, so lat
            // atan(sinh(0)) = 0 and lng 0.5 * 360 - 180 = 0.
            val n = 2.0.pow(zoom);
            val nx = x + (xt / 4096)
            val ny = y + (yt / 4096)

            val latRad = atan(sinh(PI * (1 - 2 * ny / n)))
            val lat = Math.toDegrees(latRad)

            val lng = (nx / n) * 360 - 180

            latLngs.add(LatLng(lat, lng))

        }

        return latLngs

    }

    // Slices geometry at tile boundary
    fun splitVisibleParts(coordinates: Array<Coordinate>): List<List<Coordinate>> {

        val result = mutableListOf<List<Coordinate>>()

        var inside = mutableListOf<Coordinate>()
        var outside = true


        // Bounds are inclusive, so a point on an edge counts as inside; a segment with both ends
        // outside adds nothing.
        coordinates.forEachIndexed { index, coordinate ->
            if (coordinate.x in 0.0..4096.0 && coordinate.y in 0.0..4096.0) {

                if (outside) {

                    inside.clear()

                    if (index > 0 && inside.isEmpty())
                        // Entry point, carrying the current point's z.
                        clipSegment(
                            coordinate,
                            coordinates[index - 1],
                            0.0,
                            4096.0
                        )?.let { inside.add(Coordinate(it.x, it.y, coordinate.z)) }

                    inside.add(coordinate)

                    outside = false

                    return@forEachIndexed

                }

                inside.add(coordinate)

                return@forEachIndexed

            } else {

                if (!outside && inside.isNotEmpty()) {
                    // Exit point, carrying the outside coordinate's z.
                    clipSegment(
                        inBound = inside.last(),
                        outOfBound = coordinate,
                        min = 0.0,
                        max = 4096.0
                    )?.let { inside.add(Coordinate(it.x, it.y, coordinate.z)) }
                }

                if (inside.isNotEmpty()) {
                    // Copied because inside is cleared and reused for the next run.
                    result.add(inside.toList())
                    inside.clear()
                }

                outside = true

            }

        }

        if (inside.isNotEmpty()) result.add(inside)

        return result
    }

}
