/*
 * Region implementation holding one cell's id, lat/lng, polygons, geometry, optional centroid and
 * string data, with a toString that prints it as H3.
 */
package com.torsazo.sdk.internal

import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.Polygon

data class H3Cell(
    override val id: Long,
    override val lat: Double,
    override val lng: Double,
    override val polygons: List<Polygon>,
    override val geometry: Geometry,
    override val centroid: Centroid?,
    override val data: Map<String, String>
) : Region() {
    override fun toString(): String =
        "H3(id=$id, lat=$lat, lng=$lng, polygons=$polygons, geometry=$geometry, centroid=$centroid, data=$data)"

    companion object {
        /**
         * Returns a copy with the given polygons and geometry, keeping id, lat, lng, centroid and
         * data, so only the shapes change.
         */
        internal fun copyWith(
            cell: H3Cell,
            polygons: List<Polygon>,
            geometry: Geometry
        ): H3Cell {
            return H3Cell(
                id = cell.id,
                lat = cell.lat,
                lng = cell.lng,
                polygons = polygons,
                geometry = geometry,
                centroid = cell.centroid,
                data = cell.data
            )
        }
    }
}
