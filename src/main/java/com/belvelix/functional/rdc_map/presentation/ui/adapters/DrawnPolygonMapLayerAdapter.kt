/*
 * Draws a mask over the map: one polygon spanning nearly the whole globe, filled with
 * backgroundColor, with a hole in the shape of the drawn area. All point lists are merged into a
 * single ring. That ring is replaced by a concave hull when it intersects itself or has more than
 * maxVertices points, and it is then simplified and closed before being cut out as the hole.
 * Marker methods do nothing and clicks return nothing. Removal and visibility updates work on the
 * polygons stored on the properties.
 */
package com.belvelix.functional.rdc_map.presentation.ui.adapters

import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolygonOptions
import com.belvelix.functional.rdc_map.presentation.ui.draw.MarkerPool
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.functional.rdc_map.util.LatLongUtils
import com.belvelix.functional.rdc_map.util.Polygon
import com.belvelix.functional.rdc_map.util.PolygonConcaveHull
import com.belvelix.realtor_core.javalib.model.domain.LatLong

class DrawnPolygonMapLayerAdapter<T>(private val strokeWidth: Float, private val backgroundColor: Int) : IMapLayerAdapter<T> {

    /**
     * Ring covering the whole map, slightly inset from the poles and the antimeridian.
     */
    private fun createOuterBounds(): ArrayList<LatLng> {
        // The 0.01-degree inset keeps the corners off the poles and off ±180. LatLng would
        // otherwise fold longitude 180 onto -180, and the east and west sides would collapse.
        val offset = 0.01
        return object : ArrayList<LatLng>() {
            init {
                add(LatLng(90 - offset, -180 + offset))
                // Points at latitude 0 and longitude 0 split each long side, so no edge spans more
                // than 180 degrees of longitude.
                add(LatLng(0.0, -180 + offset))
                add(LatLng(-90 + offset, -180 + offset))
                add(LatLng(-90 + offset, 0.0))
                add(LatLng(-90 + offset, 180 - offset))
                add(LatLng(0.0, 180 - offset))
                add(LatLng(90 - offset, 180 - offset))
                add(LatLng(90 - offset, 0.0))
                add(LatLng(90 - offset, -180 + offset))
            }
        }
    }

    override fun addMarker(markerProperties: MarkerProperties<T>, pool: MarkerPool?, zoom: Float?, isDetailed: Boolean, isVisible: Boolean?) {
    }

    override fun addPolygon(
            polygonProperties: PolygonProperties<T>,
            map: GoogleMap?) {
        val polygons = ArrayList<com.google.android.gms.maps.model.Polygon>()

        val pointsInArrays = polygonProperties.points

        // Point lists are concatenated in order, so separate shapes become one vertex sequence.
        val unionPoints = arrayListOf<LatLong>()
        pointsInArrays?.forEach { points ->
            points.forEach { point ->
                unionPoints.add(point)
            }
        }
        var unionPolygon = ArrayList<LatLong>(unionPoints)

        Polygon.closeRing(unionPolygon)

        // A self-intersecting or oversized ring cannot serve directly as the hole, so it is first
        // replaced by a concave hull.
        if (PolygonConcaveHull.hasSelfIntersection(unionPolygon) || unionPolygon.count() > maxVertices) {
            unionPolygon = ArrayList<LatLong>(PolygonConcaveHull.concaveHull(unionPolygon, 3))

            // An empty hull falls back to the bounding box of the raw, unclosed union points.
            if (unionPolygon.count() == 0) {
                // If we cannot compute a simplified hull, fall back to the bounding box of the points
                unionPolygon = PolygonConcaveHull.boundingBox(unionPoints) as ArrayList<LatLong>
            }
        }

        // The result is cast back to ArrayList so it can be closed in place below.
        unionPolygon = Polygon.simplify(maxVertices, unionPolygon) as ArrayList<LatLong>

        // The ring is closed again after simplification, before it becomes the hole.
        Polygon.closeRing(unionPolygon)

        val points = createOuterBounds()

        val options = PolygonOptions()
                .fillColor(backgroundColor)
                .addAll(points)
                .strokeWidth(strokeWidth)
                .strokeColor(Color.BLACK)

        val holePoly = ArrayList<LatLng>()

        for (point in unionPolygon) {
            holePoly.add(LatLongUtils.toLatLng(point!!))
        }

        // The drawn area becomes a hole in the world-covering fill, so only the area outside it is
        // shaded.
        options.addHole(holePoly)

        options.visible(true)

        // A null map produces no polygon, and the properties keep whatever polygons they already
        // had.
        val polygon = map?.addPolygon(options)

        if (polygon != null) {
            polygons.add(polygon)
        }

        // Polygons are stored only when one was actually created.
        if (polygons.size > 0) {
            polygonProperties.polygons = polygons.toList()
        }
    }

    override fun onMarkerClick(marker: Marker): MarkerProperties<T>? {
        return null
    }

    override fun onPolygonClick(polygon: com.google.android.gms.maps.model.Polygon?) {
    }

    override fun removeMarker(
            markerProperties: MarkerProperties<T>?,
            pool: MarkerPool?) {
    }

    /**
     * Removes each polygon from the map, then nulls the reference so the properties show none are
     * drawn.
     */
    override fun removePolygon(polygonProperties: PolygonProperties<T>) {
        val polygons = polygonProperties.polygons
        if (polygons != null) {
            polygons.forEach {
                it.remove()
            }
            polygonProperties.polygons = null
        }
    }

    override fun updateMarker(
            markerProperties: MarkerProperties<T>,
            zoom: Float?,
            isDetailed: Boolean,
            isVisible: Boolean?) {
    }

    /**
     * Copies the map layer's visibility onto each stored polygon.
     */
    override fun updatePolygon(polygonProperties: PolygonProperties<T>?, map: GoogleMap?) {
        if (polygonProperties?.polygons != null) {
            val polygons = polygonProperties.polygons

            polygons?.forEach {
                polygonProperties.mapLayer?.let { m ->
                    it.isVisible = m.isVisible
                }
            }
        }
    }

    companion object {
        /**
         * Vertex limit that triggers the hull replacement and is passed to Polygon.simplify.
         */
        private const val maxVertices = 130
    }
}
