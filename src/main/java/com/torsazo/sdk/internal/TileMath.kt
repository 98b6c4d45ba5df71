package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.asinh
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan

internal object TileMath {

    /**
     * Tile size in pixels used for the pixel coordinate computations.
     */
    private const val TILE_SIZE = 512
    /**
     * Upper bound checked by tileToLatLngPair.
     */
    private const val MAX_ZOOM = 22


    /**
     * Computes the latitude/longitude of a pixel offset within a tile.
     *
     * This is the inverse of the Mercator projection: given a tile and a pixel offset
     * inside it, it returns the geographic position.
     *
     * @param px Pixel X offset within the tile (scaled by 0.125).
     * @param py Pixel Y offset within the tile (scaled by 0.125).
     * @param tx Tile X coordinate.
     * @param ty Tile Y coordinate.
     * @param zl Zoom level.
     * @return A [LatLng] approximating the geographic position of the pixel.
     */

    fun tileToLatLng(px: Double, py: Double, tx: Int, ty: Int, zl: Int): LatLng {
        // The tile corner is converted back to global pixels at 512px tiles, so px and py can be
        // added as offsets. A px of 4096 moves one full tile (4096 * 0.125 = 512).
        val (tileLatTL, tileLonTL) = tileToLatLngPair(zl, tx, ty)
        val tileXTL = lngToTileX(tileLonTL, zl)
        val tileYTL = latToTileY(tileLatTL, zl)
        val n = 1 shl zl

        val resultX = ((tileXTL + px * 0.125) / TILE_SIZE) * 360.0 / n - 180.0
        val resultY = PI - (tileYTL + py * 0.125) * 2.0 * PI / TILE_SIZE / n
        // atan(sinh(y)) is the inverse Mercator step from projected y to latitude.
        val resultLat = atan(0.5 * (exp(resultY) - exp(-resultY))) * (180.0 / PI)
        return LatLng(resultLat, resultX)
    }

    /**
     * Given a longitude and zoom, calculates the global pixel X coordinate
     * of that longitude at that zoom level, based on 512px tiles.
     */
    fun lngToTileX(lng: Double, zoom: Int): Long {
        val n = (TILE_SIZE shl (zoom - 1)).toDouble()
        // The world is 2 * n pixels wide. For lng 0 at zoom 1, n = 512 and the result is 512, the
        // middle of a 1024px world.
        return floor(lng * n / 180 + n).toLong()
    }

    /**
     * Converts a geographic coordinate (latitude/longitude) into tile coordinates (x, y)
     * at the given zoom level, using the Web Mercator tiling scheme.
     * The result is clamped to the valid tile range.
     *
     * @param latLng The geographic coordinate to convert.
     * @param zoom The zoom level.
     * @return A Pair<Int, Int> representing the (x, y) tile indices.
     */
    fun latLngToTile(latLng: LatLng, zoom: Int): Pair<Int, Int> {
        val latRad = Math.toRadians(latLng.latitude)
        val lonRad = latLng.longitude
        val n = 1 shl zoom

        val x = floor((lonRad + 180.0) / 360.0 * n).toInt()
        // Near the poles, tan grows without bound and y leaves the tile range, so the clamp below
        // keeps both indices in 0..n-1.
        val y = floor((1.0 - asinh(tan(latRad)) / PI) / 2.0 * n).toInt()

        val clampedX = x.coerceIn(0, n - 1)
        val clampedY = y.coerceIn(0, n - 1)
        return Pair(clampedX, clampedY)
    }

    /**
     * Given a latitude and zoom, calculates the global pixel Y coordinate
     * of that latitude at that zoom level, based on 512px tiles.
     */
    fun latToTileY(lat: Double, zoom: Int): Long {
        val n = (TILE_SIZE shl (zoom - 1)).toDouble()
        // Latitude 0 gives ln(1) = 0, so y = n, the vertical middle of the world.
        val y = n - ln((sin(Math.toRadians(lat)) + 1) / (1 - sin(Math.toRadians(lat)))) * (n / PI) / 2
        return floor(y).toLong()
    }

    /**
     * Converts a tile coordinate at the given zoom level into
     * the geographic coordinates of its north-west (top-left) corner.
     */
    fun tileToLatLngPair(zoom: Int, tileX: Int, tileY: Int): Pair<Double, Double> {
        // Zoom must be in 0..22 and both indices in 0..2^zoom-1, otherwise
        // IllegalArgumentException is thrown.
        if (zoom !in 0..MAX_ZOOM) throw IllegalArgumentException("Zoom level value is out of supported range")
        if (tileX !in 0..(2.0.pow(zoom) - 1).toInt()) throw IllegalArgumentException("Tile x value is out of supported range")
        if (tileY !in 0..(2.0.pow(zoom) - 1).toInt()) throw IllegalArgumentException("Tile y value is out of supported range")

        val lon = tileX / 2.0.pow(zoom) * 360.0 - 180.0
        // This is the latitude of the tile's north edge. tileY 0 gives about 85.0511, the Mercator
        // limit.
        val lat = atan(0.5 * (exp(PI - 2 * PI * tileY / 2.0.pow(zoom)) - exp(-(PI - 2 * PI * tileY / 2.0.pow(zoom))))) * (180.0 / PI)

        return Pair(lat, lon)
    }

    /**
     * Computes the paths of all tiles that intersect the user’s visible region.
     *
     * @param visibleRegion The geographic bounds currently visible to the user.
     * @param prefix Optional prefix prepended to each tile path.
     * @param zoom The current zoom level of the map.
     * @param useBounds Whether or not to expand the tile range by one tile on each side.
     * @return A list of "zoom/x/y" tile paths for this region.
     */
    internal fun visibleTileUrls(visibleRegion: VisibleRegion,prefix: String?, zoom: Int,useBounds: Boolean): List<String> {
        // All four corners are used because a rotated or tilted view is not axis-aligned; the tile
        // box spans their extremes.
        val tiles = listOf(
            visibleRegion.farLeft,
            visibleRegion.farRight,
            visibleRegion.nearLeft,
            visibleRegion.nearRight
        ).map { latLngToTile(it, zoom) }

        // With padding, indices can reach -1 or 2^zoom at the world's edges; they are emitted
        // unclamped.
        val paddning = if (useBounds) 1 else 0
        val minTileX = tiles.minOf { it.first } - paddning
        val maxTileX = tiles.maxOf { it.first } + paddning
        val minTileY = tiles.minOf { it.second } - paddning
        val maxTileY = tiles.maxOf { it.second } + paddning

        return buildList {
            // Paths are listed x-major, with (maxX-minX+1) * (maxY-minY+1) entries.
            for (x in minTileX..maxTileX) {
                for (y in minTileY..maxTileY) {
                    val url = "$zoom/$x/$y"
                    add(if (prefix != null) "$prefix/$url" else url)
                }
            }
        }
    }

}
