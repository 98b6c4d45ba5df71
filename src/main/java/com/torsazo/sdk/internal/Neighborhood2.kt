/*
 * Region implementation for a neighborhood, carrying its id, lat/lng, polygons, geometry, optional
 * centroid and string data, with a toString that prints it under the name Neighborhood.
 */
package com.torsazo.sdk.internal

import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.Polygon

internal data class Neighborhood2(
    override val id: Long,
    override val lat: Double,
    override val lng: Double,
    override val polygons: List<Polygon>,
    override val geometry: Geometry,
    override val centroid: Centroid?,
    override val data: Map<String, String>
) : Region() {
    override fun toString(): String =
        "Neighborhood(id=$id, lat=$lat, lng=$lng, polygons=$polygons, geometry=$geometry, centroid=$centroid, data=$data)"

    companion object {
        /**
         * Copies a neighborhood with new polygons and geometry, while id, lat, lng, centroid and
         * data stay unchanged.
         */
        internal fun copyWith(
            neighborhood: Neighborhood2,
            polygons: List<Polygon>,
            geometry: Geometry
        ): Neighborhood2 {
            return Neighborhood2(
                id = neighborhood.id,
                lat = neighborhood.lat,
                lng = neighborhood.lng,
                polygons = polygons,
                geometry = geometry,
                centroid = neighborhood.centroid,
                data = neighborhood.data
            )
        }
    }
}
