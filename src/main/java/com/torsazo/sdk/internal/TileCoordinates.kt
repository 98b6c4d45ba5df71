package com.torsazo.sdk.internal

import org.locationtech.jts.geom.Coordinate

/**
 * Coordinate transforms between geographic positions, tiles and canvas pixels.
 */
internal object TileCoordinates {

    /**
     * Convert a lat/lng position into pixel coordinates relative to the
     * origin of [tileZXY].
     *
     * @param tileZXY    tile used as the reference origin
     * @param lat        target latitude in degrees
     * @param lng        target longitude in degrees
     * @param epr        scale factor applied to the result
     * @return           (x, y) position relative to the tile origin
     */
    fun tileToPixelOffset(
        tileZXY: TileZXY,
        lat: Double,
        lng: Double,
        epr: Float
    ): PolygonPoint {
        // `first` is used as latitude and `second` as longitude.
        val coordinate = TileMath.tileToLatLngPair(
            z = tileZXY.z,
            x = tileZXY.x,
            y = tileZXY.y
        )
        // The top-left corner of tile tileZXY in lat/lng, expressed as
        // tile coordinates.
        val nestedTileLat = coordinate.first.toDouble()
        val nestedTileLng = coordinate.second.toDouble()
        // The tile's corner and the target go through the same conversions, so their difference is
        // in tile units at zoom z.
        val nestedTileX = TileMath.lngToTileX(nestedTileLng, tileZXY.z)
        val nestedTileY = TileMath.latToTileY(nestedTileLat, tileZXY.z)

        // Tile coordinates of the target lat/lng
        val targetTileX = TileMath.lngToTileX(lng, tileZXY.z)
        val targetTileY = TileMath.latToTileY(lat, tileZXY.z)

        // Tile units times 8 times [epr]. For example, a target half a tile right of the corner
        // gives x = 0.5 * 8 * epr = 4 * epr.
        val x = (targetTileX - nestedTileX) * 8f * epr
        val y = (targetTileY - nestedTileY) * 8f * epr
        return PolygonPoint(x, y)
    }

    /**
     * Convert a JTS [org.locationtech.jts.geom.Coordinate]
     * into a [PolygonPoint] given a scale factor [scale].
     */
    fun coordinateToPoint(coordinate: Coordinate, scale: Float): PolygonPoint {
        // Multiplied in Double, then narrowed to Float.
        return PolygonPoint(
            x = (coordinate.x * scale).toFloat(),
            y = (coordinate.y * scale).toFloat()
        )
    }

    /**
     * Convert a value that may be an Int, Long, Double or Float into a `Float`.
     * Returns `null` for unrecognised types.
     */
    fun Any?.tryToFloat(): Float? = when (this) {
        is Float  -> this
        is Double -> this.toFloat()
        is Long   -> this.toFloat()
        is Int    -> this.toFloat()
        else      -> null
    }
}
