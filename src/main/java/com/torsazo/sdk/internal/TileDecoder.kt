/*
 * Turns one vector tile stream into entity objects for the layer's configured type: parseTile
 * decodes the stream into JTS geometries, then dispatches on the type string to one of four
 * companion decoders. Each decoder walks the layer's geometries and skips features that lack a
 * Long id or a Double latitude and longitude. It copies the declared properties through
 * readProperty, converts ring coordinates to scaled points, and attaches a centroid offset only
 * inside the layer's zoom bounds. Value-based layers also drop features without a numeric value
 * and, when hideZero is set, features whose value is zero. Decoding failures are reported to the
 * error bus before being rethrown.
 */
package com.torsazo.sdk.internal

import com.torsazo.sdk.TorsaZoError
import com.torsazo.sdk.TorsaZoMetric
import com.wdtinc.mapbox_vector_tile.adapt.jts.MvtReader
import com.wdtinc.mapbox_vector_tile.adapt.jts.TagKeyValueMapConverter
import com.wdtinc.mapbox_vector_tile.adapt.jts.model.JtsMvt
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.Polygon
import java.io.IOException
import java.io.InputStream

/**
 * Decodes Mapbox Vector Tile data and converts it to map entities.
 */
internal class TileDecoder {
    /**
     * Shared by all tiles parsed by this instance and handed to the reader to build the JTS
     * geometries.
     */
    private val geometryFactory = GeometryFactory()
    /**
     * Configured with "id" as the key for the feature id in each feature's user data, which is the
     * key the decoders read.
     */
    private val tagConverter = TagKeyValueMapConverter(false, "id")

    /**
     * Parses a tile from an MVT input stream into typed map entities.
     * @param inputStream The MVT tile data.
     * @param tileLayer The layer configuration describing the tile layer (provides parameter map and layer names).
     * @param tile The tile coordinates.
     * @param scale The scale applied when converting tile coordinates.
     * @return A list of parsed map entities (List<Any>).
     */
    @Throws(IOException::class)
    fun parseTile(
        inputStream: InputStream,
        tileLayer: TileLayer,
        tile: TileZXY,
        scale: Float
    ): List<Any> {
        // Any exception from decoding or conversion, including a failed cast of a feature's user
        // data, is reported as malformed tile data and then rethrown to the caller.
        try {
            // Timing covers both the MVT decode and the entity conversion, so the metric reflects
            // the whole parse of this tile.
            val startTime = System.currentTimeMillis()
            val type = tileLayer.config.type
            val tileData = MvtReader.loadMvt(inputStream, geometryFactory, tagConverter, MvtReader.a)
            val tileCoordinates = tile.withPrefix(type)

            // Dispatches on the config type string; an unrecognised type yields an empty list
            // rather than an error, e.g. a layer of type "county" returns no entities.
            val result = when (type) {
                "neighborhood" -> neighborhoodFeatures(tileLayer, tile, tileData, scale)
                "h3" -> h3Features(tileLayer, tile, tileData, scale)
                "parcel" -> parcelFeatures(tileLayer, tile, tileData, scale)
                "zipcode" -> zipcodeFeatures(tileLayer, tile, tileData, scale)
                else -> emptyList()
            }

            val endTime = System.currentTimeMillis()
            // The metric is only built and sent while request logging is enabled.
            if (TileRequestLogger.enabled) {
                val event = TorsaZoMetric.TileProcessing(
                    tileLayer.name,
                    tileCoordinates,
                    endTime - startTime
                )
                // trySend does not suspend, so a full or closed channel does not stall tile
                // parsing.
                TileRequestLogger.requestChannel.value.trySend(event).onFailure {
                    event.toString()
                }
            }

            return result
        } catch (e: Exception) {
            // The URL is rebuilt from the layer and tile coordinates so the reported error
            // identifies which tile failed.
            val tileUrl = tileLayer.tileUrl(tile)
            ErrorBus.reportError(TorsaZoError.MalformedTileData(tileUrl))
            // Rethrowing keeps the failure visible to the caller; the bus report is made in
            // addition to it, not instead of it.
            throw e
        }
    }

    companion object {
        /**
         * Decodes neighborhood polygons from a tile.
         */
        internal fun neighborhoodFeatures(
            tileLayer: TileLayer,
            tile: TileZXY,
            tileData: JtsMvt,
            scale: Float
        ): List<Neighborhood2> {
            val neighborhoods = mutableListOf<Neighborhood2>()
            val startTime = System.currentTimeMillis()
            val type = tileLayer.config.type
            val layerName = tileLayer.layers
            val paramMap = tileLayer.toParamMap()
            // A layer name absent from the tile gives a null layer, so the result is an empty
            // list.
            val jtsLayer = tileData.getLayer(layerName)
            jtsLayer?.geometries?.forEach { feature ->
                val userData = feature.userData as Map<*, *>
                // Features without a Long id or a Double latitude and longitude are skipped
                // silently, not reported.
                val id = userData["id"] as? Long ?: return@forEach
                val h3Lat = getLatitude(userData) ?: return@forEach
                val h3Lng = getLongitude(userData) ?: return@forEach
                val userProperties = mutableMapOf<String, Any>()
                // Only keys declared in the layer's parameter map are copied, and null reads are
                // left out, so absent or mismatched properties simply do not appear.
                paramMap.forEach { (key, type) ->
                    val value = readProperty(userData, key, type)
                    if (value != null) userProperties[key] = value
                }
                val properties = userProperties.toMap()
                val polygons = mutableListOf<EntityPolygon>()
                val coords = mutableListOf<LatLng>()
                // Parts of a multi-geometry that are not polygons are skipped.
                for (i in 0 until feature.numGeometries) {
                    val geom = feature.getGeometryN(i) as? Polygon ?: continue
                    // Interior rings come first and the exterior ring last, so each polygon's
                    // entries end with its outer boundary; a polygon with two holes gives three
                    // EntityPolygons.
                    val rings = (0 until geom.numInteriorRing).map { geom.getInteriorRingN(it) } + geom.exteriorRing
                    rings.forEach { ring ->
                        val points = mutableListOf<Point>()
                        ring.coordinates.forEach { coordinate ->
                            points.add(TileCoordinates.coordinateToPoint(coordinate, scale))
                            val l = TileMath.tileToLatLng(coordinate.x, coordinate.y, tile.x, tile.y, tile.z)
                            coords.add(l)
                        }
                        polygons.add(EntityPolygon(points))
                    }
                }
                val polygon = polygons.toList()
                // The centroid offset is computed from the feature's own latitude and longitude,
                // not from its rings, and is null outside the layer's zoom bounds.
                val centroid = if (tileLayer.isInZoomBounds(tile.z)) {
                    TileCoordinates.tileToPixelOffset(tile, h3Lat, h3Lng, scale)
                } else null
                neighborhoods.add(
                    Neighborhood2(
                        id, h3Lat, h3Lng, polygon, feature, centroid, properties
                    )
                )
            }
            tile.withPrefix(type)
            return neighborhoods.toList()
        }

        /**
         * Decodes parcel polygons from a tile.
         */
        internal fun parcelFeatures(
            tileLayer: TileLayer,
            tile: TileZXY,
            tileData: JtsMvt,
            scale: Float
        ): List<Parcel2> {
            val parcels = mutableListOf<Parcel2>()
            val startTime = System.currentTimeMillis()
            val type = tileLayer.config.type
            val layerName = tileLayer.layers
            val valuePropertyName = tileLayer.name
            // Optional second property name; when meta or its metric is absent, the lookup finds
            // nothing and only the main value decides.
            val relativePropertyName = tileLayer.config.meta?.metric
            val paramMap = tileLayer.toParamMap()
            val hideZero = tileLayer.config.options.hideZero
            val jtsLayer = tileData.getLayer(layerName)
            jtsLayer?.geometries?.forEach { feature ->
                val userData = feature.userData as Map<*, *>
                val id = userData["id"] as? Long ?: return@forEach
                val h3Lat = getLatitude(userData) ?: return@forEach
                val h3Lng = getLongitude(userData) ?: return@forEach
                val userProperties = mutableMapOf<String, Any>()
                paramMap.forEach { (key, type) ->
                    val value = readProperty(userData, key, type)
                    if (value != null) userProperties[key] = value
                }
                val properties = userProperties.toMap()

                val value = TileCoordinates.toFloat(properties[valuePropertyName])
                val relativeValue = TileCoordinates.toFloat(properties[relativePropertyName])
                // A parcel is kept when at least one of the two values converts to a float; e.g.
                // main value absent but relative value 3.5 still keeps it.
                if (value == null && relativeValue == null) {
                    return@forEach
                }
                // hideZero looks only at the main value, so a parcel whose main value is absent
                // passes this check.
                if (hideZero && value == 0f) {
                    return@forEach
                }
                val polygons = mutableListOf<EntityPolygon>()
                for (i in 0 until feature.numGeometries) {
                    val geom = feature.getGeometryN(i) ?: continue
                    // Within each polygon the interior rings are added before the exterior ring,
                    // the same ordering the other decoders use.
                    if (geom is Polygon) {
                        for (j in 0 until geom.numInteriorRing) {
                            val ring = geom.getInteriorRingN(j)
                            val points = mutableListOf<Point>()
                            ring.coordinates.forEach { coordinate ->
                                points.add(TileCoordinates.coordinateToPoint(coordinate, scale))
                            }
                            polygons.add(EntityPolygon(points))
                        }
                        val exterior = geom.exteriorRing
                        val points = mutableListOf<Point>()
                        exterior.coordinates.forEach { coordinate ->
                            points.add(TileCoordinates.coordinateToPoint(coordinate, scale))
                        }
                        polygons.add(EntityPolygon(points))
                    }
                }
                val polygon = polygons.toList()
                val centroid = if (tileLayer.isInZoomBounds(tile.z)) {
                    TileCoordinates.tileToPixelOffset(tile, h3Lat, h3Lng, scale)
                } else null
                parcels.add(
                    Parcel2(
                        id, h3Lat, h3Lng, polygon, feature, centroid, properties
                    )
                )
            }
            tile.withPrefix(type)
            return parcels.toList()
        }

        /**
         * Decodes postal code polygons from a tile.
         */
        internal fun zipcodeFeatures(
            tileLayer: TileLayer,
            tile: TileZXY,
            tileData: JtsMvt,
            scale: Float
        ): List<PostalCode> {
            val zipcodes = mutableListOf<PostalCode>()
            val startTime = System.currentTimeMillis()
            val type = tileLayer.config.type
            var layerName = tileLayer.layers
            val valuePropertyName = tileLayer.name
            val paramMap = tileLayer.toParamMap()
            val hideZero = tileLayer.config.options.hideZero
            var jtsLayer = tileData.getLayer(layerName)
            // Falls back to a layer named "postal_code" when the configured layer name is not in
            // the tile.
            if (jtsLayer == null) {
                layerName = "postal_code"
                jtsLayer = tileData.getLayer(layerName)
            }
            jtsLayer?.geometries?.forEach { feature ->
                val userData = feature.userData as Map<*, *>
                val id = userData["id"] as? Long ?: return@forEach
                val h3Lat = getLatitude(userData) ?: return@forEach
                val h3Lng = getLongitude(userData) ?: return@forEach
                val userProperties = mutableMapOf<String, Any>()
                paramMap.forEach { (key, type) ->
                    val value = readProperty(userData, key, type)
                    if (value != null) userProperties[key] = value
                }
                val properties = userProperties.toMap()
                // A feature whose value property is missing or not convertible to a float is
                // dropped.
                val value = TileCoordinates.toFloat(properties[valuePropertyName]) ?: return@forEach
                if (hideZero && value == 0f) {
                    return@forEach
                }
                val polygons = mutableListOf<EntityPolygon>()
                val coords = mutableListOf<LatLng>()
                for (i in 0 until feature.numGeometries) {
                    val geom = feature.getGeometryN(i) as? Polygon ?: continue
                    val rings = (0 until geom.numInteriorRing).map { geom.getInteriorRingN(it) } + geom.exteriorRing
                    rings.forEach { ring ->
                        val points = mutableListOf<Point>()
                        ring.coordinates.forEach { coordinate ->
                            points.add(TileCoordinates.coordinateToPoint(coordinate, scale))
                            // Each vertex is also converted to latitude and longitude from the
                            // tile's x, y and z; these points from all rings are passed to
                            // PostalCode as one flat list.
                            val l = TileMath.tileToLatLng(coordinate.x, coordinate.y, tile.x, tile.y, tile.z)
                            coords.add(l)
                        }
                        polygons.add(EntityPolygon(points))
                    }
                }
                val polygon = polygons.toList()
                val centroid = if (tileLayer.isInZoomBounds(tile.z)) {
                    TileCoordinates.tileToPixelOffset(tile, h3Lat, h3Lng, scale)
                } else null
                zipcodes.add(
                    PostalCode(
                        id, h3Lat, h3Lng, polygon, feature, centroid, properties, coords
                    )
                )
            }
            tile.withPrefix(type)
            return zipcodes.toList()
        }

        /**
         * Decodes H3 hexagon cells from a tile.
         */
        internal fun h3Features(
            tileLayer: TileLayer,
            tile: TileZXY,
            tileData: JtsMvt,
            scale: Float
        ): List<H3Cell> {
            val cells = mutableListOf<H3Cell>()
            val startTime = System.currentTimeMillis()
            val type = tileLayer.config.type
            val layerName = tileLayer.layers
            val valuePropertyName = tileLayer.name
            val paramMap = tileLayer.toParamMap()
            val hideZero = tileLayer.config.options.hideZero
            val jtsLayer = tileData.getLayer(layerName)
            jtsLayer?.geometries?.forEach { feature ->
                val userData = feature.userData as Map<*, *>
                val id = userData["id"] as? Long ?: return@forEach
                val h3Lat = getLatitude(userData) ?: return@forEach
                val h3Lng = getLongitude(userData) ?: return@forEach
                val userProperties = mutableMapOf<String, Any>()
                paramMap.forEach { (key, type) ->
                    val value = readProperty(userData, key, type)
                    if (value != null) userProperties[key] = value
                }
                val properties = userProperties.toMap()
                val value = TileCoordinates.toFloat(properties[valuePropertyName]) ?: return@forEach
                if (hideZero && value == 0f) {
                    return@forEach
                }
                val points = mutableListOf<Point>()
                // All coordinates of the feature geometry are taken as a single ring, giving
                // exactly one EntityPolygon per cell.
                feature.coordinates.forEach { coordinate ->
                    points.add(TileCoordinates.coordinateToPoint(coordinate, scale))
                }
                val polygon = listOf(EntityPolygon(points))
                val centroid = if (tileLayer.isInZoomBounds(tile.z)) {
                    TileCoordinates.tileToPixelOffset(tile, h3Lat, h3Lng, scale)
                } else null
                cells.add(
                    H3Cell(
                        id, h3Lat, h3Lng, polygon, feature, centroid, properties
                    )
                )
            }
            tile.withPrefix(type)
            return cells.toList()
        }

        /**
         * Falls back to lon only when h3_lon is absent or null; if h3_lon holds a non-Double such
         * as a Long, lon is not tried and the result is null.
         */
        private fun getLongitude(userData: Map<*, *>): Double? {
            return (userData["h3_lon"] ?: userData["lon"]) as? Double
        }

        /**
         * Same lookup order for latitude: h3_lat first, then lat.
         */
        private fun getLatitude(userData: Map<*, *>): Double? {
            return (userData["h3_lat"] ?: userData["lat"]) as? Double
        }

        /**
         * Numeric values are returned whatever the declared type, so a key declared "string"
         * holding 42 yields 42; all other values must match the declared type or yield null.
         */
        private fun readProperty(userData: Map<*, *>, name: String, type: String): Any? {
            try {
                val value = userData[name]
                if (value is Long || value is Double || value is Int || value is Float) {
                    return value
                }
                return when (type) {
                    "boolean" -> if (value is Boolean) {
                        value
                    } else null

                    "string" -> if (value is String) {
                        value
                    } else null

                    "strings" -> if (value is String) {
                        // The whole string is trimmed once before splitting on commas, so " a, b "
                        // becomes ["a", " b"] and items keep their inner spaces.
                        value.trim().split(",")
                    } else null

                    else -> null
                }
            } catch (e: Exception) {
                // Any exception during the read yields null, so that key is omitted from the
                // feature's properties.
                return null
            }
        }
    }
}
