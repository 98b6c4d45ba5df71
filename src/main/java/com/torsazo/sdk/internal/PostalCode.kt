/*
 * Region subtype that carries an extra latLngPolygon list alongside polygons, with the same
 * element type. Data-class equality and copy include that extra field.
 */
package com.torsazo.sdk.internal

import org.locationtech.jts.geom.Geometry

internal data class PostalCode(
    override val id: Long,
    override val lat: Double,
    override val lng: Double,
    override val polygons: List<List<com.torsazo.sdk.LatLng>>,
    override val geometry: Geometry,
    override val centroid: GeometryPoint?,
    override val data: Map<String, Any>,
    val latLngPolygon: List<List<com.torsazo.sdk.LatLng>>,
) : Region()
